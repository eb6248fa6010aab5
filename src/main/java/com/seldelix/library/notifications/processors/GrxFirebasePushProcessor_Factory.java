/*
 * Supplies GrxFirebasePushProcessor to Dagger, built from a single GrxFirebasePushPayloadParser
 * provider. get resolves the parser again on each call and passes it to newInstance, so each call
 * returns a separate processor.
 */
package com.seldelix.library.notifications.processors;

import com.seldelix.library.interactors.GrxFirebasePushPayloadParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrxFirebasePushProcessor_Factory implements Factory<GrxFirebasePushProcessor> {
  private final Provider<GrxFirebasePushPayloadParser> payloadParserProvider;

  public GrxFirebasePushProcessor_Factory(
      Provider<GrxFirebasePushPayloadParser> payloadParserProvider) {
    this.payloadParserProvider = payloadParserProvider;
  }

  @Override
  public GrxFirebasePushProcessor get() {
    return newInstance(payloadParserProvider.get());
  }

  public static GrxFirebasePushProcessor_Factory create(
      Provider<GrxFirebasePushPayloadParser> payloadParserProvider) {
    return new GrxFirebasePushProcessor_Factory(payloadParserProvider);
  }

  /**
   * Builds the processor straight from a parser, without any provider.
   */
  public static GrxFirebasePushProcessor newInstance(
      GrxFirebasePushPayloadParser payloadParser) {
    return new GrxFirebasePushProcessor(payloadParser);
  }
}
