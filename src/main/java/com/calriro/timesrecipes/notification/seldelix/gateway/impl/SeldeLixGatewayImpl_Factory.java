/*
 * Dagger factory for SeldeLixGatewayImpl, which needs only a Context.
 */
package com.calriro.timesrecipes.notification.seldelix.gateway.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SeldeLixGatewayImpl from a provided Context.
 */
public final class SeldeLixGatewayImpl_Factory implements Factory<SeldeLixGatewayImpl> {
  private final Provider<Context> contextProvider;

  public SeldeLixGatewayImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SeldeLixGatewayImpl get() {
    // Returns a new gateway on every call, and the provider decides which Context it gets.
    return new SeldeLixGatewayImpl(contextProvider.get());
  }

  public static SeldeLixGatewayImpl_Factory create(Provider<Context> contextProvider) {
    return new SeldeLixGatewayImpl_Factory(contextProvider);
  }

  /**
   * Direct constructor path for when a Context is already at hand.
   */
  public static SeldeLixGatewayImpl newInstance(Context context) {
    return new SeldeLixGatewayImpl(context);
  }
}
