/*
 * Dagger factory that builds SeldeLixNotificationProviderImpl around the Context from its
 * provider.
 */
package com.calriro.timesrecipes.notification.seldelix;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SeldeLixNotificationProviderImpl from a provided Context.
 */
public final class SeldeLixNotificationProviderImpl_Factory implements Factory<SeldeLixNotificationProviderImpl> {
  private final Provider<Context> contextProvider;

  public SeldeLixNotificationProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SeldeLixNotificationProviderImpl get() {
    // Creates a new instance on every get, with a fresh provider lookup.
    return new SeldeLixNotificationProviderImpl(contextProvider.get());
  }

  public static SeldeLixNotificationProviderImpl_Factory create(
      Provider<Context> contextProvider) {
    return new SeldeLixNotificationProviderImpl_Factory(contextProvider);
  }

  /**
   * Builds from an explicit Context and skips the provider completely.
   */
  public static SeldeLixNotificationProviderImpl newInstance(Context context) {
    return new SeldeLixNotificationProviderImpl(context);
  }
}
