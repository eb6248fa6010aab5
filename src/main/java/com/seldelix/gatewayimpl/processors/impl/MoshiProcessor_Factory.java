/*
 * Supplies MoshiProcessor objects; create() hands out one stateless factory, and each get()
 * returns a new processor from newInstance.
 */
package com.seldelix.gatewayimpl.processors.impl;

import dagger.internal.Factory;

public final class MoshiProcessor_Factory implements Factory<MoshiProcessor> {
  @Override
  public MoshiProcessor get() {
    return newInstance();
  }

  public static MoshiProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoshiProcessor newInstance() {
    return new MoshiProcessor();
  }

  /**
   * Lazy, once-only holder for the shared factory.
   */
  private static final class InstanceHolder {
    private static final MoshiProcessor_Factory INSTANCE = new MoshiProcessor_Factory();
  }
}
