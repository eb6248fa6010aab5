/*
 * Creates Tracker objects that combine eight injected interactor and configuration providers with
 * a caller-supplied id. The providers are fixed when the factory is injected, while create() reads
 * each one afresh and appends the id, so one factory can produce many trackers that differ by id.
 * Nulls are rejected at both steps through checkNotNull, whose index reports which argument
 * failed.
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

import javax.inject.Inject;
import javax.inject.Provider;

public final class TrackerFactory {
  private final Provider<RequestAddEventInteractor> requestAddEventInteractorProvider;

  private final Provider<QueueProfileInteractor> queueProfileInteractorProvider;

  private final Provider<DedupeEventInteractor> dedupeEventInteractorProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<AppInstallationEventInteractor> appInstallationEventInteractorProvider;

  private final Provider<SeldeLixUserIdInteractor> userIdInteractorProvider;

  private final Provider<SessionIdInteractor> sessionIdInteractorProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * These null checks fail at injection time, before any Tracker exists. Indices 1 to 8 follow
   * parameter order and are reused in create() for the values the providers return.
   */
  @Inject
  public TrackerFactory(Provider<RequestAddEventInteractor> requestAddEventInteractorProvider,
      Provider<QueueProfileInteractor> queueProfileInteractorProvider,
      Provider<DedupeEventInteractor> dedupeEventInteractorProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<AppInstallationEventInteractor> appInstallationEventInteractorProvider,
      Provider<SeldeLixUserIdInteractor> userIdInteractorProvider,
      Provider<SessionIdInteractor> sessionIdInteractorProvider,
      Provider<Configuration> configurationProvider) {
    this.requestAddEventInteractorProvider = checkNotNull(requestAddEventInteractorProvider, 1);
    this.queueProfileInteractorProvider = checkNotNull(queueProfileInteractorProvider, 2);
    this.dedupeEventInteractorProvider = checkNotNull(dedupeEventInteractorProvider, 3);
    this.networkInteractorProvider = checkNotNull(networkInteractorProvider, 4);
    this.appInstallationEventInteractorProvider =
        checkNotNull(appInstallationEventInteractorProvider, 5);
    this.userIdInteractorProvider = checkNotNull(userIdInteractorProvider, 6);
    this.sessionIdInteractorProvider = checkNotNull(sessionIdInteractorProvider, 7);
    this.configurationProvider = checkNotNull(configurationProvider, 8);
  }

  /**
   * Java evaluates the arguments left to right, so all eight get() calls run before id is checked:
   * create(null) still asks every provider for a value, then throws with index 9. Whether those
   * values are shared or new depends on each provider.
   */
  public Tracker create(String id) {
    return new Tracker(
        checkNotNull(requestAddEventInteractorProvider.get(), 1),
        checkNotNull(queueProfileInteractorProvider.get(), 2),
        checkNotNull(dedupeEventInteractorProvider.get(), 3),
        checkNotNull(networkInteractorProvider.get(), 4),
        checkNotNull(appInstallationEventInteractorProvider.get(), 5),
        checkNotNull(userIdInteractorProvider.get(), 6),
        checkNotNull(sessionIdInteractorProvider.get(), 7),
        checkNotNull(configurationProvider.get(), 8),
        checkNotNull(id, 9));
  }

  /**
   * Returns the reference unchanged so it can be used inline in assignments and argument lists.
   * The index only feeds the exception message; for example, a null configuration value gives a
   * message ending in "Argument index: 8".
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked "
          + "@Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
