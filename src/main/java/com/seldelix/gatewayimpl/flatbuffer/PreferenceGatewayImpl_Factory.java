/*
 * Builds PreferenceGatewayImpl objects from a SeldeLixPreferenceObject and a Context. Both
 * providers are kept unread at construction. Each get() pulls one value from each, preference
 * object first, and passes them to newInstance, which calls the constructor, so no gateway is
 * cached here.
 */
package com.seldelix.gatewayimpl.flatbuffer;

import android.content.Context;

import com.seldelix.flatbuffer.preference.Object.SeldeLixPreferenceObject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceGatewayImpl_Factory implements Factory<PreferenceGatewayImpl> {
  private final Provider<SeldeLixPreferenceObject> seldeLixPreferenceObjectProvider;

  private final Provider<Context> contextProvider;

  public PreferenceGatewayImpl_Factory(
      Provider<SeldeLixPreferenceObject> seldeLixPreferenceObjectProvider,
      Provider<Context> contextProvider) {
    this.seldeLixPreferenceObjectProvider = seldeLixPreferenceObjectProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceGatewayImpl get() {
    return newInstance(seldeLixPreferenceObjectProvider.get(), contextProvider.get());
  }

  public static PreferenceGatewayImpl_Factory create(
      Provider<SeldeLixPreferenceObject> seldeLixPreferenceObjectProvider,
      Provider<Context> contextProvider) {
    return new PreferenceGatewayImpl_Factory(seldeLixPreferenceObjectProvider, contextProvider);
  }

  /**
   * Static path that takes the values directly and bypasses both providers; argument order matches
   * the gateway constructor.
   */
  public static PreferenceGatewayImpl newInstance(
      SeldeLixPreferenceObject seldeLixPreferenceObject, Context context) {
    return new PreferenceGatewayImpl(seldeLixPreferenceObject, context);
  }
}
