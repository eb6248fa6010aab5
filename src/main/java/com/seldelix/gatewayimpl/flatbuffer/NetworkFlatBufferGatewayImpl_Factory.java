/*
 * Supplies NetworkFlatBufferGatewayImpl objects; the factory holds no state, so create() reuses
 * one instance while every get() constructs a fresh gateway.
 */
package com.seldelix.gatewayimpl.flatbuffer;

import dagger.internal.Factory;

public final class NetworkFlatBufferGatewayImpl_Factory implements Factory<NetworkFlatBufferGatewayImpl> {
  @Override
  public NetworkFlatBufferGatewayImpl get() {
    return newInstance();
  }

  public static NetworkFlatBufferGatewayImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkFlatBufferGatewayImpl newInstance() {
    return new NetworkFlatBufferGatewayImpl();
  }

  /**
   * The holder class defers building INSTANCE until create() first touches it, and the JVM builds
   * it once.
   */
  private static final class InstanceHolder {
    private static final NetworkFlatBufferGatewayImpl_Factory INSTANCE = new NetworkFlatBufferGatewayImpl_Factory();
  }
}
