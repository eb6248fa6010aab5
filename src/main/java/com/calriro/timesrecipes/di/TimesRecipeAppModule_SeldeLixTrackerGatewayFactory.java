/*
 * Dagger provider for the SeldeLixGateway binding. Each get() takes a SeldeLixGatewayImpl from the
 * injected provider and hands it to the module's seldeLixTrackerGateway method, then returns that
 * method's result. A null result is rejected by Preconditions.checkNotNull and is never passed on.
 */
package com.calriro.timesrecipes.di;

import com.calriro.timesrecipes.notification.seldelix.gateway.SeldeLixGateway;
import com.calriro.timesrecipes.notification.seldelix.gateway.impl.SeldeLixGatewayImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimesRecipeAppModule_SeldeLixTrackerGatewayFactory implements Factory<SeldeLixGateway> {
  private final TimesRecipeAppModule module;

  private final Provider<SeldeLixGatewayImpl> seldeLixGatewayImplProvider;

  public TimesRecipeAppModule_SeldeLixTrackerGatewayFactory(TimesRecipeAppModule module,
      Provider<SeldeLixGatewayImpl> seldeLixGatewayImplProvider) {
    this.module = module;
    this.seldeLixGatewayImplProvider = seldeLixGatewayImplProvider;
  }

  @Override
  public SeldeLixGateway get() {
    // The impl is fetched from the provider on every call, so whether instances are shared depends
    // on that provider's scoping, not on this factory.
    return seldeLixTrackerGateway(module, seldeLixGatewayImplProvider.get());
  }

  public static TimesRecipeAppModule_SeldeLixTrackerGatewayFactory create(
      TimesRecipeAppModule module, Provider<SeldeLixGatewayImpl> seldeLixGatewayImplProvider) {
    return new TimesRecipeAppModule_SeldeLixTrackerGatewayFactory(module, seldeLixGatewayImplProvider);
  }

  public static SeldeLixGateway seldeLixTrackerGateway(TimesRecipeAppModule instance,
      SeldeLixGatewayImpl seldeLixGatewayImpl) {
    // Fails at injection time with the given message if the module method returns null.
    return Preconditions.checkNotNull(instance.seldeLixTrackerGateway(seldeLixGatewayImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
