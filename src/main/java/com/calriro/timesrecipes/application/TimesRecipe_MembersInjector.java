/*
 * Fills the injected members of a TimesRecipe from a set of Providers. injectMembers first hands
 * six dispatching injectors to their DaggerApplication setters: activity, broadcast receiver,
 * framework fragment, service, content provider and support fragment. It also marks the instance
 * injected, then writes the three SeldeLix dependencies straight into TimesRecipe's fields through
 * the static helpers. Each provider's get is called once per injectMembers call, so whether
 * instances are shared depends on the providers passed in.
 */
package com.calriro.timesrecipes.application;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.calriro.timesrecipes.notification.seldelix.SeldeLixNotificationActionListener;
import com.calriro.timesrecipes.notification.seldelix.SeldeLixNotificationProviderImpl;
import com.calriro.timesrecipes.notification.seldelix.gateway.SeldeLixGateway;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TimesRecipe_MembersInjector implements MembersInjector<TimesRecipe> {
  /**
   * Providers for the framework components DaggerApplication dispatches injection to; each yields
   * the injector stored on the matching DaggerApplication field.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>>
      contentProviderInjectorProvider;

  /**
   * Uses the AndroidX Fragment type, distinct from the android.app.Fragment one above, and feeds
   * the support DaggerApplication setter.
   */
  private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<SeldeLixGateway> seldeLixGatewayProvider;

  private final Provider<SeldeLixNotificationProviderImpl> grxNotificationProvider;

  private final Provider<SeldeLixNotificationActionListener> seldeLixPushActionsListenerProvider;

  /**
   * Parameter order must match create() and the field assignments, with the three SeldeLix
   * providers last.
   */
  public TimesRecipe_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
          supportFragmentInjectorProvider,
      Provider<SeldeLixGateway> seldeLixGatewayProvider,
      Provider<SeldeLixNotificationProviderImpl> grxNotificationProvider,
      Provider<SeldeLixNotificationActionListener> seldeLixPushActionsListenerProvider) {
    // Stores the providers without calling them; nothing is resolved until injectMembers.
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.seldeLixGatewayProvider = seldeLixGatewayProvider;
    this.grxNotificationProvider = grxNotificationProvider;
    this.seldeLixPushActionsListenerProvider = seldeLixPushActionsListenerProvider;
  }

  /**
   * Static factory with the same argument order that forwards to the constructor.
   */
  public static MembersInjector<TimesRecipe> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
          supportFragmentInjectorProvider,
      Provider<SeldeLixGateway> seldeLixGatewayProvider,
      Provider<SeldeLixNotificationProviderImpl> grxNotificationProvider,
      Provider<SeldeLixNotificationActionListener> seldeLixPushActionsListenerProvider) {
    return new TimesRecipe_MembersInjector(
        activityInjectorProvider,
        broadcastReceiverInjectorProvider,
        fragmentInjectorProvider,
        serviceInjectorProvider,
        contentProviderInjectorProvider,
        supportFragmentInjectorProvider,
        seldeLixGatewayProvider,
        grxNotificationProvider,
        seldeLixPushActionsListenerProvider);
  }

  @Override
  public void injectMembers(TimesRecipe instance) {
    // Everything here, the SeldeLix fields included, is written during super.onCreate, before
    // TimesRecipe.onCreate goes on to use them.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverInjectorProvider.get());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderInjectorProvider.get());
    // Called once the five framework injectors above are stored and before the support fragment
    // injector is set.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Uses the setter from the support package, whose DaggerApplication holds the AndroidX
    // fragment injector.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    // initSeldeLix reads these three fields in onCreate, so they must be set before it runs.
    injectSeldeLixGateway(instance, seldeLixGatewayProvider.get());
    injectGrxNotificationProvider(instance, grxNotificationProvider.get());
    injectSeldeLixPushActionsListener(instance, seldeLixPushActionsListenerProvider.get());
  }

  /**
   * Writes the field directly, which compiles only while TimesRecipe keeps the field non-private
   * and in this package.
   */
  public static void injectSeldeLixGateway(TimesRecipe instance, SeldeLixGateway seldeLixGateway) {
    instance.seldeLixGateway = seldeLixGateway;
  }

  /**
   * Same direct write; the parameter name matches TimesRecipe's grxNotificationProvider field.
   */
  public static void injectGrxNotificationProvider(
      TimesRecipe instance, SeldeLixNotificationProviderImpl grxNotificationProvider) {
    instance.grxNotificationProvider = grxNotificationProvider;
  }

  /**
   * Same direct write for the action listener field.
   */
  public static void injectSeldeLixPushActionsListener(
      TimesRecipe instance, SeldeLixNotificationActionListener seldeLixPushActionsListener) {
    instance.seldeLixPushActionsListener = seldeLixPushActionsListener;
  }
}
