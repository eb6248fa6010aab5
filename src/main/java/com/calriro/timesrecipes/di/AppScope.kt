/*
 * A Dagger scope annotation, kept at runtime.
 */
package com.calriro.timesrecipes.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
