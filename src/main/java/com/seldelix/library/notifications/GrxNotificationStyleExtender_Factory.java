/*
 * Builds GrxNotificationStyleExtender for Dagger from a GrxImageDownloadProcessor and a Context.
 * get pulls one value from each provider and forwards them to newInstance, which calls the
 * constructor with the image processor first and the context second. This order differs from the
 * other notification factories, where Context comes first.
 */
package com.seldelix.library.notifications;

import android.content.Context;

import com.seldelix.gatewayimpl.processors.GrxImageDownloadProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrxNotificationStyleExtender_Factory implements Factory<GrxNotificationStyleExtender> {
  private final Provider<GrxImageDownloadProcessor> grxImageDownloadProcessorProvider;

  private final Provider<Context> contextProvider;

  public GrxNotificationStyleExtender_Factory(
      Provider<GrxImageDownloadProcessor> grxImageDownloadProcessorProvider,
      Provider<Context> contextProvider) {
    this.grxImageDownloadProcessorProvider = grxImageDownloadProcessorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GrxNotificationStyleExtender get() {
    // Each call yields a new extender; nothing is stored between calls.
    return newInstance(
        grxImageDownloadProcessorProvider.get(), contextProvider.get());
  }

  public static GrxNotificationStyleExtender_Factory create(
      Provider<GrxImageDownloadProcessor> grxImageDownloadProcessorProvider,
      Provider<Context> contextProvider) {
    return new GrxNotificationStyleExtender_Factory(
        grxImageDownloadProcessorProvider, contextProvider);
  }

  public static GrxNotificationStyleExtender newInstance(
      GrxImageDownloadProcessor grxImageDownloadProcessor, Context context) {
    return new GrxNotificationStyleExtender(grxImageDownloadProcessor, context);
  }
}
