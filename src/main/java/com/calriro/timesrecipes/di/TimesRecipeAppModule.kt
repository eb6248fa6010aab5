/*
 * Supplies the app-wide bindings for the component: the application as Context and the
 * SeldeLixGateway interface backed by SeldeLixGatewayImpl.
 */
package com.calriro.timesrecipes.di

import android.content.Context
import com.calriro.timesrecipes.application.TimesRecipe
import com.calriro.timesrecipes.notification.seldelix.gateway.SeldeLixGateway
import com.calriro.timesrecipes.notification.seldelix.gateway.impl.SeldeLixGatewayImpl
import dagger.Module
import dagger.Provides

@Module
class TimesRecipeAppModule {

    /**
     * The SeldeLix listener and provider classes get this application Context through constructor
     * injection, so they never hold an activity.
     */
    @Provides
    fun context(app: TimesRecipe): Context = app

    /**
     * AppScope makes every SeldeLixGateway consumer share one SeldeLixGatewayImpl for each
     * component.
     */
    @Provides
    @AppScope
    fun seldeLixTrackerGateway(seldeLixGatewayImpl: SeldeLixGatewayImpl):SeldeLixGateway =seldeLixGatewayImpl
}
