/*
 * Supplies the Context binding by calling TimesRecipeAppModule.context with the application from
 * appProvider. get asks appProvider again on every call, and nothing is cached here.
 */
package com.calriro.timesrecipes.di;

import android.content.Context;

import com.calriro.timesrecipes.application.TimesRecipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimesRecipeAppModule_ContextFactory implements Factory<Context> {
  private final TimesRecipeAppModule module;

  private final Provider<TimesRecipe> appProvider;

  public TimesRecipeAppModule_ContextFactory(TimesRecipeAppModule module,
      Provider<TimesRecipe> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return context(module, appProvider.get());
  }

  public static TimesRecipeAppModule_ContextFactory create(TimesRecipeAppModule module,
      Provider<TimesRecipe> appProvider) {
    return new TimesRecipeAppModule_ContextFactory(module, appProvider);
  }

  public static Context context(TimesRecipeAppModule instance, TimesRecipe app) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.context(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
