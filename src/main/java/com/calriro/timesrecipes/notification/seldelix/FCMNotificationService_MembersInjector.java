/*
 * Dagger members injector for FCMNotificationService. It gets a SeldeLixGateway from a provider
 * and assigns it to the service's field. FCMNotificationService.onCreate reaches it through the
 * application injector.
 */
package com.calriro.timesrecipes.notification.seldelix;

import com.calriro.timesrecipes.notification.seldelix.gateway.SeldeLixGateway;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected seldeLixGateway field of FCMNotificationService.
 */
public final class FCMNotificationService_MembersInjector implements MembersInjector<FCMNotificationService> {
  /**
   * The provider is queried again on every injectMembers call. Whether each call gives a new
   * gateway depends on how the provider is bound.
   */
  private final Provider<SeldeLixGateway> seldeLixGatewayProvider;

  public FCMNotificationService_MembersInjector(Provider<SeldeLixGateway> seldeLixGatewayProvider) {
    this.seldeLixGatewayProvider = seldeLixGatewayProvider;
  }

  /**
   * Static entry point the component uses in place of the constructor.
   */
  public static MembersInjector<FCMNotificationService> create(
      Provider<SeldeLixGateway> seldeLixGatewayProvider) {
    return new FCMNotificationService_MembersInjector(seldeLixGatewayProvider);
  }

  @Override
  public void injectMembers(FCMNotificationService instance) {
    injectSeldeLixGateway(instance, seldeLixGatewayProvider.get());
  }

  /**
   * Writes the field directly, so seldeLixGateway must stay non-private in FCMNotificationService.
   */
  public static void injectSeldeLixGateway(FCMNotificationService instance,
      SeldeLixGateway seldeLixGateway) {
    instance.seldeLixGateway = seldeLixGateway;
  }
}
