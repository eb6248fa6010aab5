/*
 * Builds the SDK's object graph from one Context. SeldeLixComponent.Factory creates the component,
 * and its constructor runs initialize to fill nine providers. Each provider is a SwitchingProvider
 * that builds one interactor chosen by its numeric id. Providers wrapped in DoubleCheck build
 * their object once and then return it, while the others build a new one on every get().
 * trackerFactory() hands these providers to TrackerFactory, so interactors are built only when it
 * asks for them; grxPushProcessor() wires the push path, including a builder for the push
 * subcomponent, which uses the same Context to display notifications.
 */
package com.seldelix.component;

import android.content.Context;

import com.seldelix.flatbuffer.preference.Object.SeldeLixPreferenceObject;
import com.seldelix.gatewayimpl.ResourceGatewayImpl;
import com.seldelix.gatewayimpl.autoEvents.AppInstallationStatusGatewayImpl_Factory;
import com.seldelix.gatewayimpl.flatbuffer.NetworkFlatBufferGatewayImpl_Factory;
import com.seldelix.gatewayimpl.flatbuffer.PreferenceGatewayImpl;
import com.seldelix.gatewayimpl.flatbuffer.PreferenceGatewayImpl_Factory;
import com.seldelix.gatewayimpl.flatbuffer.UserProfileBufferGatewayImpl;
import com.seldelix.gatewayimpl.flatbuffer.UserProfileBufferGatewayImpl_Factory;
import com.seldelix.gatewayimpl.processors.impl.GrxImageDownloadProcessorImpl_Factory;
import com.seldelix.gatewayimpl.processors.impl.MoshiProcessor_Factory;
import com.seldelix.gatewayimpl.sharedpreference.SharePreferenceGatewayImpl;
import com.seldelix.gatewayimpl.sharedpreference.SharePreferenceGatewayImpl_Factory;
import com.seldelix.growthrxcontroller.TrackerFactory;
import com.seldelix.growthrxcontroller.TrackerFactory_Factory;
import com.seldelix.interactor.NetworkInteractor;
import com.seldelix.interactor.RequestAddEventInteractor;
import com.seldelix.interactor.SeldeLixUserIdInteractor;
import com.seldelix.interactor.SessionIdInteractor;
import com.seldelix.interactor.autoEvents.AppInstallationEventInteractor;
import com.seldelix.interactor.communicator.Configuration;
import com.seldelix.interactor.dedupe.DedupeEventInteractor;
import com.seldelix.interactor.profile.MergeQueuedProfileEventsToSingleEventInteractor;
import com.seldelix.interactor.profile.QueueProfileInteractor;
import com.seldelix.library.di.SeldeLixPushComponent;
import com.seldelix.library.interactors.GrxFirebasePushPayloadParser;
import com.seldelix.library.interactors.GrxPushConfigValidationInteractor;
import com.seldelix.library.interactors.GrxPushPayloadResponseTransformer;
import com.seldelix.library.notifications.GrxNotificationButtonExtender_Factory;
import com.seldelix.library.notifications.GrxNotificationProviderImpl;
import com.seldelix.library.notifications.GrxNotificationProviderImpl_Factory;
import com.seldelix.library.notifications.GrxNotificationStyleExtender_Factory;
import com.seldelix.library.notifications.entities.GrxPushConfigOptions;
import com.seldelix.library.notifications.processors.GrxFirebasePushProcessor_Factory;
import com.seldelix.library.notifications.processors.GrxNotificationDisplayer;
import com.seldelix.library.notifications.processors.GrxNotificationDisplayer_Factory;
import com.seldelix.library.notifications.processors.GrxPushProcessor;
import com.seldelix.library.notifications.processors.GrxPushProcessor_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written by hand in the shape of Dagger's fast-init output, since annotation processing is off.
 * Scoped bindings are held in DoubleCheck providers.
 */
public final class DaggerSeldeLixComponent implements SeldeLixComponent {
  /**
   * Set once by the factory and never null, since create checks it. It is read by the gateway
   * helpers, by SwitchingProvider and by the push subcomponent.
   */
  private final Context context;

  /**
   * Every provider field is assigned in initialize before the constructor returns.
   * SwitchingProvider reads these fields only at get() time, so one provider may depend on another
   * that is declared later.
   */
  private Provider<RequestAddEventInteractor> requestAddEventInteractorProvider;

  private Provider<MergeQueuedProfileEventsToSingleEventInteractor>
      mergeQueuedProfileEventsToSingleEventInteractorProvider;

  private Provider<QueueProfileInteractor> queueProfileInteractorProvider;

  private Provider<DedupeEventInteractor> dedupeEventInteractorProvider;

  private Provider<NetworkInteractor> networkInteractorProvider;

  private Provider<AppInstallationEventInteractor> appInstallationEventInteractorProvider;

  private Provider<SeldeLixUserIdInteractor> seldeLixUserIdInteractorProvider;

  private Provider<SessionIdInteractor> sessionIdInteractorProvider;

  private Provider<Configuration> configurationProvider;

  /**
   * Private: instances come only from factory().create, which rejects a null Context.
   */
  private DaggerSeldeLixComponent(Context contextParam) {
    this.context = contextParam;
    initialize();
  }

  public static SeldeLixComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Not cached: every call asks the factory for a new instance, so case 1 of SwitchingProvider
   * receives two distinct gateway objects.
   */
  private UserProfileBufferGatewayImpl getUserProfileBufferGatewayImpl() {
    return UserProfileBufferGatewayImpl_Factory.newInstance();
  }

  private SharePreferenceGatewayImpl getSharePreferenceGatewayImpl() {
    return SharePreferenceGatewayImpl_Factory.newInstance(context);
  }

  private PreferenceGatewayImpl getPreferenceGatewayImpl() {
    // Each call makes a new SeldeLixPreferenceObject, so every PreferenceGatewayImpl starts with
    // its own empty value map.
    return PreferenceGatewayImpl_Factory.newInstance(new SeldeLixPreferenceObject(), context);
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    // Ids 0, 1, 2, 7 and 8 are wrapped in DoubleCheck, so each keeps one instance for the life of
    // this component. Ids 3 to 6 are bare and build a new object on every get().
    this.requestAddEventInteractorProvider = DoubleCheck.provider(new SwitchingProvider<RequestAddEventInteractor>(0));
    this.mergeQueuedProfileEventsToSingleEventInteractorProvider = DoubleCheck.provider(new SwitchingProvider<MergeQueuedProfileEventsToSingleEventInteractor>(1));
    this.queueProfileInteractorProvider = DoubleCheck.provider(new SwitchingProvider<QueueProfileInteractor>(2));
    // Unscoped: for example, two get() calls give two DedupeEventInteractor objects, and both
    // share the single RequestAddEventInteractor from id 0.
    this.dedupeEventInteractorProvider = new SwitchingProvider<>(3);
    this.networkInteractorProvider = new SwitchingProvider<>(4);
    this.appInstallationEventInteractorProvider = new SwitchingProvider<>(5);
    this.seldeLixUserIdInteractorProvider = new SwitchingProvider<>(6);
    this.sessionIdInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SessionIdInteractor>(7));
    this.configurationProvider = DoubleCheck.provider(new SwitchingProvider<Configuration>(8));
  }

  @Override
  public TrackerFactory trackerFactory() {
    // Makes a new TrackerFactory on each call. Because every one receives the same providers,
    // scoped interactors such as the session id one are shared by all TrackerFactory objects of
    // this component.
    return TrackerFactory_Factory.newInstance(requestAddEventInteractorProvider, queueProfileInteractorProvider, dedupeEventInteractorProvider, networkInteractorProvider, appInstallationEventInteractorProvider, seldeLixUserIdInteractorProvider, sessionIdInteractorProvider, configurationProvider);
  }

  @Override
  public GrxPushProcessor grxPushProcessor() {
    // Built fresh on every call. The processor gets a new builder, from which a push subcomponent
    // can be built once a GrxPushConfigOptions is set.
    return GrxPushProcessor_Factory.newInstance(
        GrxFirebasePushProcessor_Factory.newInstance(new GrxFirebasePushPayloadParser()),
        new SeldeLixPushComponentBuilder(),
        new GrxPushConfigValidationInteractor(),
        new GrxPushPayloadResponseTransformer());
  }

  @Override
  public Configuration configuration() {
    // Scoped by DoubleCheck, so every call returns the same Configuration, built on first use.
    return configurationProvider.get();
  }

  private static final class Factory implements SeldeLixComponent.Factory {
    @Override
    public SeldeLixComponent create(Context context) {
      // A null Context fails here with NullPointerException instead of failing later inside a
      // gateway.
      Preconditions.checkNotNull(context);
      return new DaggerSeldeLixComponent(context);
    }
  }

  /**
   * Inner, non-static class, so the subcomponent it builds shares the parent's context.
   */
  private final class SeldeLixPushComponentBuilder implements SeldeLixPushComponent.Builder {
    private GrxPushConfigOptions pushConfiguration;

    @Override
    public SeldeLixPushComponentBuilder pushConfiguration(GrxPushConfigOptions grxPushConfigOptions) {
      // Null is rejected at once, and calling this again replaces the earlier options.
      this.pushConfiguration = Preconditions.checkNotNull(grxPushConfigOptions);
      return this;
    }

    @Override
    public SeldeLixPushComponent build() {
      // Throws if pushConfiguration was never called, so pushConfiguration must come before build.
      Preconditions.checkBuilderRequirement(pushConfiguration, GrxPushConfigOptions.class);
      return new SeldeLixPushComponentImpl(pushConfiguration);
    }
  }

  private final class SeldeLixPushComponentImpl implements SeldeLixPushComponent {
    private final GrxPushConfigOptions pushConfiguration;

    private SeldeLixPushComponentImpl(GrxPushConfigOptions pushConfigurationParam) {
      this.pushConfiguration = pushConfigurationParam;
    }

    /**
     * Rebuilt on every notificationDisplayProcessor call, with a new image download processor,
     * style extender, button extender and ResourceGatewayImpl each time.
     */
    private GrxNotificationProviderImpl getGrxNotificationProviderImpl() {
      return GrxNotificationProviderImpl_Factory.newInstance(
          context,
          GrxNotificationStyleExtender_Factory.newInstance(GrxImageDownloadProcessorImpl_Factory.newInstance(), context),
          GrxNotificationButtonExtender_Factory.newInstance(context, new ResourceGatewayImpl(context)));
    }

    @Override
    public GrxPushConfigOptions pushConfiguration() {
      return pushConfiguration;
    }

    @Override
    public GrxNotificationDisplayer notificationDisplayProcessor() {
      // Each call returns a new displayer bound to this subcomponent's options and the parent
      // Context.
      return GrxNotificationDisplayer_Factory.newInstance(getGrxNotificationProviderImpl(), pushConfiguration, context);
    }
  }

  private final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Chooses what get() builds; initialize only ever assigns ids 0 to 8.
     */
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Cases that need another interactor call that provider's get() here. Dependencies are
      // therefore resolved lazily, and scoped ones are shared.
      switch (id) {
        case 0: return (T) new RequestAddEventInteractor();
        case 1: return (T) new MergeQueuedProfileEventsToSingleEventInteractor(getUserProfileBufferGatewayImpl(), getUserProfileBufferGatewayImpl(), getSharePreferenceGatewayImpl());
        // Gets the id 1 instance through its DoubleCheck provider, which builds it on first use.
        case 2: return (T) new QueueProfileInteractor(getUserProfileBufferGatewayImpl(), mergeQueuedProfileEventsToSingleEventInteractorProvider.get());
        case 3: return (T) new DedupeEventInteractor(requestAddEventInteractorProvider.get());
        case 4: return (T) new NetworkInteractor(MoshiProcessor_Factory.newInstance(), NetworkFlatBufferGatewayImpl_Factory.newInstance());
        case 5: return (T) new AppInstallationEventInteractor(AppInstallationStatusGatewayImpl_Factory.newInstance(context, getPreferenceGatewayImpl()));
        case 6: return (T) new SeldeLixUserIdInteractor(getSharePreferenceGatewayImpl());
        case 7: return (T) new SessionIdInteractor();
        case 8: return (T) new Configuration();
        // Reached only for an id outside 0 to 8, and initialize never passes such an id.
        default: throw new AssertionError(id);
      }
    }
  }
}
