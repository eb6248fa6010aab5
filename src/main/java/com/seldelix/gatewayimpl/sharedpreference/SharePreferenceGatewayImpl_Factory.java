/*
 * Builds SharePreferenceGatewayImpl objects from a single Context provider. That provider is read
 * anew on each get() and its value passed to newInstance; nothing is cached, so each call returns
 * a distinct gateway.
 */
package com.seldelix.gatewayimpl.sharedpreference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePreferenceGatewayImpl_Factory implements Factory<SharePreferenceGatewayImpl> {
  private final Provider<Context> contextProvider;

  public SharePreferenceGatewayImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharePreferenceGatewayImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SharePreferenceGatewayImpl_Factory create(Provider<Context> contextProvider) {
    return new SharePreferenceGatewayImpl_Factory(contextProvider);
  }

  /**
   * Takes the Context directly, for callers that do not go through the provider.
   */
  public static SharePreferenceGatewayImpl newInstance(Context context) {
    return new SharePreferenceGatewayImpl(context);
  }
}
