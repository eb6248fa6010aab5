/*
 * Declares the app-scoped Dagger component that injects the TimesRecipe application, BaseActivity
 * and FCMNotificationService, using Android injection support modules plus TimesRecipeAppModule
 * for app bindings.
 */
package com.calriro.timesrecipes.di

import com.calriro.timesrecipes.application.TimesRecipe
import com.calriro.timesrecipes.common.BaseActivity
import com.calriro.timesrecipes.notification.seldelix.FCMNotificationService
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

@AppScope
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AndroidInjectionModule::class,
        TimesRecipeAppModule::class
    ]
)

interface TimesRecipeAppComponent : AndroidInjector<TimesRecipe> {

    fun injectBaseActivity(baseActivity: BaseActivity)

    fun inject(fcmNotificationService: FCMNotificationService)

    /**
     * Dagger generates this factory; its create call takes the TimesRecipe instance as a bound
     * instance, which TimesRecipeAppModule then exposes as Context.
     */
    @Component.Factory
    interface Builder : AndroidInjector.Factory<TimesRecipe>
}
