/*
 * Sets a BaseActivity's SeldeLixGateway field from a Provider, taking one instance per
 * injectMembers call and passing it to the static setter.
 */
package com.calriro.timesrecipes.common;

import com.calriro.timesrecipes.notification.seldelix.gateway.SeldeLixGateway;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SeldeLixGateway> seldeLixGatewayProvider;

  public BaseActivity_MembersInjector(Provider<SeldeLixGateway> seldeLixGatewayProvider) {
    this.seldeLixGatewayProvider = seldeLixGatewayProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SeldeLixGateway> seldeLixGatewayProvider) {
    return new BaseActivity_MembersInjector(seldeLixGatewayProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectSeldeLixGateway(instance, seldeLixGatewayProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares BaseActivity's
   * package.
   */
  public static void injectSeldeLixGateway(BaseActivity instance,
      SeldeLixGateway seldeLixGateway) {
    instance.seldeLixGateway = seldeLixGateway;
  }
}
