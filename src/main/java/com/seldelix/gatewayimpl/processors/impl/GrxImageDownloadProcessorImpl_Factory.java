/*
 * Supplies GrxImageDownloadProcessorImpl objects without inputs: create() always returns the same
 * factory, and each get() builds a new processor through newInstance.
 */
package com.seldelix.gatewayimpl.processors.impl;

import dagger.internal.Factory;

public final class GrxImageDownloadProcessorImpl_Factory implements Factory<GrxImageDownloadProcessorImpl> {
  @Override
  public GrxImageDownloadProcessorImpl get() {
    return newInstance();
  }

  public static GrxImageDownloadProcessorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GrxImageDownloadProcessorImpl newInstance() {
    return new GrxImageDownloadProcessorImpl();
  }

  /**
   * The holder class is loaded on first use, so the shared factory is created lazily and exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final GrxImageDownloadProcessorImpl_Factory INSTANCE = new GrxImageDownloadProcessorImpl_Factory();
  }
}
