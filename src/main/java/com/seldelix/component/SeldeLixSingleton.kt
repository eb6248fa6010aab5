/*
 * Scope for bindings held once per SeldeLixComponent instance.
 */
package com.seldelix.component

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SeldeLixSingleton
