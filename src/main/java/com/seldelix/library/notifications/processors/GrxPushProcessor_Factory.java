/*
 * Supplies GrxPushProcessor to Dagger from four providers: a Firebase push processor, a
 * SeldeLixPushComponent builder, a config validation interactor and a payload response
 * transformer. get resolves each provider once per call, in that fixed order, and passes the
 * values to newInstance. newInstance forwards them by position to the GrxPushProcessor
 * constructor. No instance is cached, so repeated get calls give distinct processors.
 */
package com.seldelix.library.notifications.processors;

import com.seldelix.library.di.SeldeLixPushComponent;
import com.seldelix.library.interactors.GrxPushConfigValidationInteractor;
import com.seldelix.library.interactors.GrxPushPayloadResponseTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrxPushProcessor_Factory implements Factory<GrxPushProcessor> {
  private final Provider<GrxFirebasePushProcessor> firebasePushProcessorProvider;

  /**
   * A builder, not a component, is injected, and the provider is asked for one builder per get
   * call.
   */
  private final Provider<SeldeLixPushComponent.Builder> pushComponentBuilderProvider;

  private final Provider<GrxPushConfigValidationInteractor> configValidationInteractorProvider;

  private final Provider<GrxPushPayloadResponseTransformer> payloadResponseTransformerProvider;

  public GrxPushProcessor_Factory(
      Provider<GrxFirebasePushProcessor> firebasePushProcessorProvider,
      Provider<SeldeLixPushComponent.Builder> pushComponentBuilderProvider,
      Provider<GrxPushConfigValidationInteractor> configValidationInteractorProvider,
      Provider<GrxPushPayloadResponseTransformer> payloadResponseTransformerProvider) {
    this.firebasePushProcessorProvider = firebasePushProcessorProvider;
    this.pushComponentBuilderProvider = pushComponentBuilderProvider;
    this.configValidationInteractorProvider = configValidationInteractorProvider;
    this.payloadResponseTransformerProvider = payloadResponseTransformerProvider;
  }

  @Override
  public GrxPushProcessor get() {
    // If any provider throws, no processor is made and the exception reaches the caller of get.
    return newInstance(
        firebasePushProcessorProvider.get(),
        pushComponentBuilderProvider.get(),
        configValidationInteractorProvider.get(),
        payloadResponseTransformerProvider.get());
  }

  public static GrxPushProcessor_Factory create(
      Provider<GrxFirebasePushProcessor> firebasePushProcessorProvider,
      Provider<SeldeLixPushComponent.Builder> pushComponentBuilderProvider,
      Provider<GrxPushConfigValidationInteractor> configValidationInteractorProvider,
      Provider<GrxPushPayloadResponseTransformer> payloadResponseTransformerProvider) {
    return new GrxPushProcessor_Factory(
        firebasePushProcessorProvider,
        pushComponentBuilderProvider,
        configValidationInteractorProvider,
        payloadResponseTransformerProvider);
  }

  /**
   * All four values are passed by position, so reordering these parameters needs matching changes
   * in get, create and the GrxPushProcessor constructor.
   */
  public static GrxPushProcessor newInstance(
      GrxFirebasePushProcessor firebasePushProcessor,
      SeldeLixPushComponent.Builder pushComponentBuilder,
      GrxPushConfigValidationInteractor configValidationInteractor,
      GrxPushPayloadResponseTransformer payloadResponseTransformer) {
    return new GrxPushProcessor(
        firebasePushProcessor,
        pushComponentBuilder,
        configValidationInteractor,
        payloadResponseTransformer);
  }
}
