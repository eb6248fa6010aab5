/*
 * Supplies GrxNotificationDisplayer to Dagger from providers of a GrxNotificationProvider,
 * GrxPushConfigOptions and a Context. get resolves all three in that order and passes them to
 * newInstance, which calls the displayer's constructor in the same order. create and the public
 * constructor are interchangeable ways to obtain the factory.
 */
package com.seldelix.library.notifications.processors;

import android.content.Context;

import com.seldelix.library.notifications.GrxNotificationProvider;
import com.seldelix.library.notifications.entities.GrxPushConfigOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrxNotificationDisplayer_Factory implements Factory<GrxNotificationDisplayer> {
  /**
   * Holds a provider of GrxNotificationProvider, not the notification provider itself. The value
   * is fetched only inside get.
   */
  private final Provider<GrxNotificationProvider> notificationProvider;

  private final Provider<GrxPushConfigOptions> grxPushConfigOptionsProvider;

  private final Provider<Context> appContextProvider;

  public GrxNotificationDisplayer_Factory(
      Provider<GrxNotificationProvider> notificationProvider,
      Provider<GrxPushConfigOptions> grxPushConfigOptionsProvider,
      Provider<Context> appContextProvider) {
    this.notificationProvider = notificationProvider;
    this.grxPushConfigOptionsProvider = grxPushConfigOptionsProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GrxNotificationDisplayer get() {
    // A new displayer is built on each call. If any provider throws, the exception reaches the
    // caller of get.
    return newInstance(
        notificationProvider.get(), grxPushConfigOptionsProvider.get(), appContextProvider.get());
  }

  public static GrxNotificationDisplayer_Factory create(
      Provider<GrxNotificationProvider> notificationProvider,
      Provider<GrxPushConfigOptions> grxPushConfigOptionsProvider,
      Provider<Context> appContextProvider) {
    return new GrxNotificationDisplayer_Factory(
        notificationProvider, grxPushConfigOptionsProvider, appContextProvider);
  }

  public static GrxNotificationDisplayer newInstance(
      GrxNotificationProvider notificationProvider,
      GrxPushConfigOptions grxPushConfigOptions,
      Context appContext) {
    return new GrxNotificationDisplayer(
        notificationProvider, grxPushConfigOptions, appContext);
  }
}
