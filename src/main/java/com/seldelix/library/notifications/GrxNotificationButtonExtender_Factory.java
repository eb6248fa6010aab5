/*
 * Builds GrxNotificationButtonExtender objects for Dagger from a Context provider and a
 * ResourceGateway provider. Each call to get resolves both providers and passes their values to
 * newInstance, so the factory keeps no extender between calls.
 */
package com.seldelix.library.notifications;

import android.content.Context;

import com.seldelix.gateway.ResourceGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrxNotificationButtonExtender_Factory implements Factory<GrxNotificationButtonExtender> {
  private final Provider<Context> contextProvider;

  private final Provider<ResourceGateway> resourceGatewayProvider;

  public GrxNotificationButtonExtender_Factory(Provider<Context> contextProvider,
      Provider<ResourceGateway> resourceGatewayProvider) {
    this.contextProvider = contextProvider;
    this.resourceGatewayProvider = resourceGatewayProvider;
  }

  @Override
  public GrxNotificationButtonExtender get() {
    // Arguments are resolved in constructor order, context first. A new extender is made on every
    // call rather than cached.
    return newInstance(contextProvider.get(), resourceGatewayProvider.get());
  }

  public static GrxNotificationButtonExtender_Factory create(
      Provider<Context> contextProvider, Provider<ResourceGateway> resourceGatewayProvider) {
    return new GrxNotificationButtonExtender_Factory(contextProvider, resourceGatewayProvider);
  }

  public static GrxNotificationButtonExtender newInstance(
      Context context, ResourceGateway resourceGateway) {
    return new GrxNotificationButtonExtender(context, resourceGateway);
  }
}
