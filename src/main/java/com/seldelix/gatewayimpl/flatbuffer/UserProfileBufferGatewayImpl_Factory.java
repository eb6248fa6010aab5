/*
 * Supplies UserProfileBufferGatewayImpl objects without inputs: create() returns a single shared
 * factory, and each get() calls newInstance for a new gateway.
 */
package com.seldelix.gatewayimpl.flatbuffer;

import dagger.internal.Factory;

public final class UserProfileBufferGatewayImpl_Factory implements Factory<UserProfileBufferGatewayImpl> {
  @Override
  public UserProfileBufferGatewayImpl get() {
    return newInstance();
  }

  public static UserProfileBufferGatewayImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserProfileBufferGatewayImpl newInstance() {
    return new UserProfileBufferGatewayImpl();
  }

  /**
   * INSTANCE is built when this holder is first loaded, which happens on the first create() call.
   */
  private static final class InstanceHolder {
    private static final UserProfileBufferGatewayImpl_Factory INSTANCE = new UserProfileBufferGatewayImpl_Factory();
  }
}
