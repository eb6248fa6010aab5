/*
 * Dagger factory that builds a SeldeLixNotificationActionListener from the Context its provider
 * supplies.
 */
package com.calriro.timesrecipes.notification.seldelix;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SeldeLixNotificationActionListener from a provided Context.
 */
public final class SeldeLixNotificationActionListener_Factory implements Factory<SeldeLixNotificationActionListener> {
  private final Provider<Context> contextProvider;

  public SeldeLixNotificationActionListener_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SeldeLixNotificationActionListener get() {
    // Each call builds a new listener and asks the provider for a Context each time.
    return new SeldeLixNotificationActionListener(contextProvider.get());
  }

  public static SeldeLixNotificationActionListener_Factory create(
      Provider<Context> contextProvider) {
    return new SeldeLixNotificationActionListener_Factory(contextProvider);
  }

  /**
   * Builds directly from a given Context, without the provider, for callers that already have one.
   */
  public static SeldeLixNotificationActionListener newInstance(Context context) {
    return new SeldeLixNotificationActionListener(context);
  }
}
