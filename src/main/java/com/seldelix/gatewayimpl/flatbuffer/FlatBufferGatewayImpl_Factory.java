/*
 * Supplies FlatBufferGatewayImpl objects: with no inputs, create() returns one shared factory
 * while each get() builds a new gateway.
 */
package com.seldelix.gatewayimpl.flatbuffer;

import dagger.internal.Factory;

public final class FlatBufferGatewayImpl_Factory implements Factory<FlatBufferGatewayImpl> {
  @Override
  public FlatBufferGatewayImpl get() {
    return newInstance();
  }

  public static FlatBufferGatewayImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlatBufferGatewayImpl newInstance() {
    return new FlatBufferGatewayImpl();
  }

  /**
   * The nested holder class is initialized on the first create() call, so INSTANCE is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final FlatBufferGatewayImpl_Factory INSTANCE = new FlatBufferGatewayImpl_Factory();
  }
}
