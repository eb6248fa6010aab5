/*
 * Supplies GrxNotificationProviderImpl to Dagger, wiring in a Context, a style extender and a
 * button extender. The three providers are kept as given. get resolves them in the order context,
 * style extender, button extender and hands the results to newInstance. newInstance can also build
 * the object directly, without providers.
 */
package com.seldelix.library.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrxNotificationProviderImpl_Factory implements Factory<GrxNotificationProviderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<GrxNotificationStyleExtender> notificationStyleExtenderProvider;

  private final Provider<GrxNotificationButtonExtender> notificationActionButtonExtenderProvider;

  public GrxNotificationProviderImpl_Factory(
      Provider<Context> contextProvider,
      Provider<GrxNotificationStyleExtender> notificationStyleExtenderProvider,
      Provider<GrxNotificationButtonExtender> notificationActionButtonExtenderProvider) {
    this.contextProvider = contextProvider;
    this.notificationStyleExtenderProvider = notificationStyleExtenderProvider;
    this.notificationActionButtonExtenderProvider = notificationActionButtonExtenderProvider;
  }

  @Override
  public GrxNotificationProviderImpl get() {
    // No value is cached here, so every get builds a fresh object from whatever its three
    // providers return at that moment.
    return newInstance(
        contextProvider.get(),
        notificationStyleExtenderProvider.get(),
        notificationActionButtonExtenderProvider.get());
  }

  /**
   * Static create returns a factory that behaves exactly like one built through the public
   * constructor.
   */
  public static GrxNotificationProviderImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<GrxNotificationStyleExtender> notificationStyleExtenderProvider,
      Provider<GrxNotificationButtonExtender> notificationActionButtonExtenderProvider) {
    return new GrxNotificationProviderImpl_Factory(
        contextProvider,
        notificationStyleExtenderProvider,
        notificationActionButtonExtenderProvider);
  }

  /**
   * Parameters are passed to the constructor by position, so their order must match
   * GrxNotificationProviderImpl's constructor.
   */
  public static GrxNotificationProviderImpl newInstance(
      Context context,
      GrxNotificationStyleExtender notificationStyleExtender,
      GrxNotificationButtonExtender notificationActionButtonExtender) {
    return new GrxNotificationProviderImpl(
        context,
        notificationStyleExtender,
        notificationActionButtonExtender);
  }
}
