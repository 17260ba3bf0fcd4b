/*
 * Adapts AppModule.provideApplicationHelper to a Dagger Factory. Each get pulls the Application
 * from its provider, calls the module, and rejects a null result with an exception.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.media.util.ThemePreferences;

public final class AppModule_ProvideApplicationHelperFactory
    implements Factory<ThemePreferences> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_ProvideApplicationHelperFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThemePreferences get() {
    // Nothing is cached here; DaggerAppComponent wraps this factory in DoubleCheck so that one
    // ThemePreferences is shared.
    return Preconditions.checkNotNull(
        module.provideApplicationHelper(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThemePreferences> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideApplicationHelperFactory(module, applicationProvider);
  }
}
