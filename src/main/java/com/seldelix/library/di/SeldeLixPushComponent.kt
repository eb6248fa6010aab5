/*
 * Declares a Dagger subcomponent that takes a push configuration instance when built and exposes
 * it together with a notification displayer. Its module binds the SDK's own provider as the
 * GrxNotificationProvider.
 */
package com.seldelix.library.di

import com.seldelix.library.notifications.GrxNotificationProvider
import com.seldelix.library.notifications.GrxNotificationProviderImpl
import com.seldelix.library.notifications.entities.GrxPushConfigOptions
import com.seldelix.library.notifications.processors.GrxNotificationDisplayer
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Subcomponent

/**
 * One per registered project, holding that project's push configuration.
 */
@Subcomponent(modules = [SeldeLixPushModule::class])
interface SeldeLixPushComponent {

    fun pushConfiguration(): GrxPushConfigOptions

    fun notificationDisplayProcessor(): GrxNotificationDisplayer

    @Subcomponent.Builder
    interface Builder {
        /**
         * BindsInstance makes the given options injectable within this subcomponent, so the
         * objects it builds can receive them.
         */
        @BindsInstance
        fun pushConfiguration(grxPushConfigOptions: GrxPushConfigOptions): Builder

        fun build(): SeldeLixPushComponent
    }
}

@Module
abstract class SeldeLixPushModule {
    @Binds
    abstract fun notificationProvider(impl: GrxNotificationProviderImpl): GrxNotificationProvider
}
