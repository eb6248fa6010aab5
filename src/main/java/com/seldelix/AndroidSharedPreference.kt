package com.seldelix

import javax.inject.Qualifier

/**
 * Marks the PreferenceGateway backed by Android SharedPreferences.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AndroidSharedPreference
