/*
 * Builds the app's dependency graph from the TimesRecipe instance and injects members into the
 * application, BaseActivity and FCMNotificationService. factory().create makes a module and passes
 * it, with the application, to initialize. initialize chains the providers from the application:
 * first the Context from the module, then the gateway, notification provider and action listener
 * built on that Context. Those three are DoubleCheck-wrapped, so each is built once per component,
 * and every injection target gets the same instances.
 */
package com.calriro.timesrecipes.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.application.TimesRecipe_MembersInjector;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.BaseActivity_MembersInjector;
import com.calriro.timesrecipes.notification.seldelix.FCMNotificationService;
import com.calriro.timesrecipes.notification.seldelix.FCMNotificationService_MembersInjector;
import com.calriro.timesrecipes.notification.seldelix.SeldeLixNotificationActionListener;
import com.calriro.timesrecipes.notification.seldelix.SeldeLixNotificationActionListener_Factory;
import com.calriro.timesrecipes.notification.seldelix.SeldeLixNotificationProviderImpl;
import com.calriro.timesrecipes.notification.seldelix.SeldeLixNotificationProviderImpl_Factory;
import com.calriro.timesrecipes.notification.seldelix.gateway.SeldeLixGateway;
import com.calriro.timesrecipes.notification.seldelix.gateway.impl.SeldeLixGatewayImpl;
import com.calriro.timesrecipes.notification.seldelix.gateway.impl.SeldeLixGatewayImpl_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Written by hand in the shape of Dagger 2.22 output, since annotation processing is off. No
 * class uses @ContributesAndroidInjector, so every dispatching injector has empty maps.
 */
public final class DaggerTimesRecipeAppComponent implements TimesRecipeAppComponent {
  /**
   * Holds the application passed to create; InstanceFactory returns that same object on every get.
   */
  private Provider<TimesRecipe> arg0Provider;

  private Provider<Context> contextProvider;

  /**
   * Unscoped, so each get builds a new SeldeLixGatewayImpl. It is read only through the
   * DoubleCheck-wrapped seldeLixTrackerGatewayProvider, so only one is ever built.
   */
  private Provider<SeldeLixGatewayImpl> seldeLixGatewayImplProvider;

  /**
   * The gateway under its interface type, produced by a module method from the concrete
   * implementation.
   */
  private Provider<SeldeLixGateway> seldeLixTrackerGatewayProvider;

  private Provider<SeldeLixNotificationProviderImpl> seldeLixNotificationProviderImplProvider;

  private Provider<SeldeLixNotificationActionListener> seldeLixNotificationActionListenerProvider;

  private DaggerTimesRecipeAppComponent(TimesRecipeAppModule timesRecipeAppModuleParam,
      TimesRecipe arg0Param) {
    // All providers are wired here, before any inject call can use them.
    initialize(timesRecipeAppModuleParam, arg0Param);
  }

  /**
   * Returns the Factory type itself so that create gives a TimesRecipeAppComponent, as
   * TimesRecipe.onCreate expects.
   */
  public static Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new injector on each call; T only fixes the target type for the field it fills.
   */
  private <T> DispatchingAndroidInjector<T> getDispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TimesRecipeAppModule timesRecipeAppModuleParam,
      final TimesRecipe arg0Param) {
    this.arg0Provider = InstanceFactory.create(arg0Param);
    // Order matters: each provider is built from ones created above it, so contextProvider must
    // exist before the three that use it.
    this.contextProvider = TimesRecipeAppModule_ContextFactory.create(timesRecipeAppModuleParam, arg0Provider);
    this.seldeLixGatewayImplProvider = SeldeLixGatewayImpl_Factory.create(contextProvider);
    // DoubleCheck keeps the first result, so every later get returns the same gateway.
    this.seldeLixTrackerGatewayProvider = DoubleCheck.provider(TimesRecipeAppModule_SeldeLixTrackerGatewayFactory.create(timesRecipeAppModuleParam, seldeLixGatewayImplProvider));
    this.seldeLixNotificationProviderImplProvider = DoubleCheck.provider(SeldeLixNotificationProviderImpl_Factory.create(contextProvider));
    this.seldeLixNotificationActionListenerProvider = DoubleCheck.provider(SeldeLixNotificationActionListener_Factory.create(contextProvider));
  }

  @Override
  public void inject(TimesRecipe arg0) {
    // Each public inject method passes its target to a private method that sets the members and
    // returns the instance.
    injectTimesRecipe(arg0);
  }

  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
    injectBaseActivity2(baseActivity);
  }

  @Override
  public void inject(FCMNotificationService fcmNotificationService) {
    injectFCMNotificationService(fcmNotificationService);
  }

  private TimesRecipe injectTimesRecipe(TimesRecipe instance) {
    // Fills the DaggerApplication injector fields, one for each Android component type.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, this.<Activity>getDispatchingAndroidInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, this.<BroadcastReceiver>getDispatchingAndroidInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, this.<Fragment>getDispatchingAndroidInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, this.<Service>getDispatchingAndroidInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, this.<ContentProvider>getDispatchingAndroidInjector());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support variant also needs an injector for androidx fragments, which it sets through its
    // own members injector.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, this.<androidx.fragment.app.Fragment>getDispatchingAndroidInjector());
    // This is the same gateway instance that BaseActivity and FCMNotificationService receive,
    // because its provider is DoubleCheck-wrapped.
    TimesRecipe_MembersInjector.injectSeldeLixGateway(instance, seldeLixTrackerGatewayProvider.get());
    TimesRecipe_MembersInjector.injectGrxNotificationProvider(instance, seldeLixNotificationProviderImplProvider.get());
    TimesRecipe_MembersInjector.injectSeldeLixPushActionsListener(instance, seldeLixNotificationActionListenerProvider.get());
    return instance;
  }

  private BaseActivity injectBaseActivity2(BaseActivity instance) {
    // The only member set on BaseActivity is the shared gateway.
    BaseActivity_MembersInjector.injectSeldeLixGateway(instance, seldeLixTrackerGatewayProvider.get());
    return instance;
  }

  private FCMNotificationService injectFCMNotificationService(FCMNotificationService instance) {
    // The service gets the same shared gateway as the application and activities.
    FCMNotificationService_MembersInjector.injectSeldeLixGateway(instance, seldeLixTrackerGatewayProvider.get());
    return instance;
  }

  public static final class Factory implements TimesRecipeAppComponent.Builder {
    @Override
    public TimesRecipeAppComponent create(TimesRecipe arg0) {
      // A null application fails here with NullPointerException, not later inside a provider.
      Preconditions.checkNotNull(arg0);
      // Each component gets its own new module instance.
      return new DaggerTimesRecipeAppComponent(new TimesRecipeAppModule(), arg0);
    }
  }
}
