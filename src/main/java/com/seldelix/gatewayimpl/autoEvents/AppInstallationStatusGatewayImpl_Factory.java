/*
 * Builds AppInstallationStatusGatewayImpl objects for the injection graph. The two providers are
 * only stored when the factory is made. Each get() call reads a Context, then a PreferenceGateway,
 * from them and hands both to newInstance, so every call yields a new gateway unless a caller
 * keeps it.
 */
package com.seldelix.gatewayimpl.autoEvents;

import android.content.Context;

import com.seldelix.gateway.PreferenceGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInstallationStatusGatewayImpl_Factory implements Factory<AppInstallationStatusGatewayImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceGateway> preferenceGatewayProvider;

  public AppInstallationStatusGatewayImpl_Factory(Provider<Context> contextProvider,
      Provider<PreferenceGateway> preferenceGatewayProvider) {
    this.contextProvider = contextProvider;
    this.preferenceGatewayProvider = preferenceGatewayProvider;
  }

  @Override
  public AppInstallationStatusGatewayImpl get() {
    return newInstance(contextProvider.get(), preferenceGatewayProvider.get());
  }

  public static AppInstallationStatusGatewayImpl_Factory create(
      Provider<Context> contextProvider, Provider<PreferenceGateway> preferenceGatewayProvider) {
    return new AppInstallationStatusGatewayImpl_Factory(contextProvider, preferenceGatewayProvider);
  }

  /**
   * Static entry that skips the providers, for callers that already hold both values; argument
   * order matches the gateway constructor.
   */
  public static AppInstallationStatusGatewayImpl newInstance(Context context,
      PreferenceGateway preferenceGateway) {
    return new AppInstallationStatusGatewayImpl(context, preferenceGateway);
  }
}
