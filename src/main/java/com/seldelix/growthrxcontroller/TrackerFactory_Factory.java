/*
 * Supplies TrackerFactory instances to the injection graph. It holds the eight providers a
 * TrackerFactory needs and, on get(), passes the providers themselves, not values read from them,
 * into a new TrackerFactory. No interactor or Configuration is obtained here; that waits until
 * TrackerFactory.create() is called with an id. The providers appear in the same order in every
 * constructor and method here, and that order must match the TrackerFactory constructor, whose
 * null-check indices depend on it.
 */
package com.seldelix.growthrxcontroller;

import com.seldelix.interactor.SeldeLixUserIdInteractor;
import com.seldelix.interactor.NetworkInteractor;
import com.seldelix.interactor.RequestAddEventInteractor;
import com.seldelix.interactor.SessionIdInteractor;
import com.seldelix.interactor.autoEvents.AppInstallationEventInteractor;
import com.seldelix.interactor.communicator.Configuration;
import com.seldelix.interactor.dedupe.DedupeEventInteractor;
import com.seldelix.interactor.profile.QueueProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerFactory_Factory implements Factory<TrackerFactory> {
  /**
   * Fields are stored unchecked. A null provider only surfaces when get() builds a TrackerFactory,
   * whose constructor throws with that provider's index.
   */
  private final Provider<RequestAddEventInteractor> requestAddEventInteractorProvider;

  private final Provider<QueueProfileInteractor> queueProfileInteractorProvider;

  private final Provider<DedupeEventInteractor> dedupeEventInteractorProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<AppInstallationEventInteractor> appInstallationEventInteractorProvider;

  private final Provider<SeldeLixUserIdInteractor> userIdInteractorProvider;

  private final Provider<SessionIdInteractor> sessionIdInteractorProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Plain field assignment with no provider calls, so building this factory has no effect on the
   * interactors.
   */
  public TrackerFactory_Factory(Provider<RequestAddEventInteractor> requestAddEventInteractorProvider,
      Provider<QueueProfileInteractor> queueProfileInteractorProvider,
      Provider<DedupeEventInteractor> dedupeEventInteractorProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<AppInstallationEventInteractor> appInstallationEventInteractorProvider,
      Provider<SeldeLixUserIdInteractor> userIdInteractorProvider,
      Provider<SessionIdInteractor> sessionIdInteractorProvider,
      Provider<Configuration> configurationProvider) {
    this.requestAddEventInteractorProvider = requestAddEventInteractorProvider;
    this.queueProfileInteractorProvider = queueProfileInteractorProvider;
    this.dedupeEventInteractorProvider = dedupeEventInteractorProvider;
    this.networkInteractorProvider = networkInteractorProvider;
    this.appInstallationEventInteractorProvider = appInstallationEventInteractorProvider;
    this.userIdInteractorProvider = userIdInteractorProvider;
    this.sessionIdInteractorProvider = sessionIdInteractorProvider;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Each call returns a new TrackerFactory sharing the same eight provider objects, so every
   * TrackerFactory obtained here reads from the same sources.
   */
  @Override
  public TrackerFactory get() {
    return newInstance(requestAddEventInteractorProvider, queueProfileInteractorProvider, dedupeEventInteractorProvider, networkInteractorProvider, appInstallationEventInteractorProvider, userIdInteractorProvider, sessionIdInteractorProvider, configurationProvider);
  }

  /**
   * Static constructor wrapper; it performs no checks and returns a distinct factory on every
   * call.
   */
  public static TrackerFactory_Factory create(Provider<RequestAddEventInteractor> requestAddEventInteractorProvider,
      Provider<QueueProfileInteractor> queueProfileInteractorProvider,
      Provider<DedupeEventInteractor> dedupeEventInteractorProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<AppInstallationEventInteractor> appInstallationEventInteractorProvider,
      Provider<SeldeLixUserIdInteractor> userIdInteractorProvider,
      Provider<SessionIdInteractor> sessionIdInteractorProvider,
      Provider<Configuration> configurationProvider) {
    return new TrackerFactory_Factory(requestAddEventInteractorProvider, queueProfileInteractorProvider, dedupeEventInteractorProvider, networkInteractorProvider, appInstallationEventInteractorProvider, userIdInteractorProvider, sessionIdInteractorProvider, configurationProvider);
  }

  /**
   * Bypasses this factory's fields and builds a TrackerFactory from the given providers. A null
   * argument makes TrackerFactory throw NullPointerException; for example, a null
   * sessionIdInteractorProvider reports index 7.
   */
  public static TrackerFactory newInstance(
      Provider<RequestAddEventInteractor> requestAddEventInteractorProvider,
      Provider<QueueProfileInteractor> queueProfileInteractorProvider,
      Provider<DedupeEventInteractor> dedupeEventInteractorProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<AppInstallationEventInteractor> appInstallationEventInteractorProvider,
      Provider<SeldeLixUserIdInteractor> userIdInteractorProvider,
      Provider<SessionIdInteractor> sessionIdInteractorProvider,
      Provider<Configuration> configurationProvider) {
    return new TrackerFactory(requestAddEventInteractorProvider, queueProfileInteractorProvider, dedupeEventInteractorProvider, networkInteractorProvider, appInstallationEventInteractorProvider, userIdInteractorProvider, sessionIdInteractorProvider, configurationProvider);
  }
}
