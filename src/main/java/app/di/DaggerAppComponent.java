/*
 * Builds and holds the object graph behind AppComponent. The Builder collects the Application and
 * the default modules. The constructor runs initialize once to link the providers and member
 * injectors, and each inject method hands its target to the injector made there. ThemePreferences
 * and the database are created lazily on first use and then shared by every injector in this
 * component.
 */
package app.di;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.favorites.db.DatabaseModule;
import app.favorites.db.DatabaseModuleFactory;
import vn.com.ralvefen.singandrecord.favorite.repository.FavoriteVideoRepository;
import vn.com.ralvefen.singandrecord.favorite.repository.FavoriteVideoRepositoryFactory;
import app.recorded.FavoriteFragment;
import app.recorded.FavoriteFragmentMembersInjector;
import app.recorded.SearchFragmentMembersInjector;
import app.recorded.RecordActivityMembersInjector;
import app.recorded.SearchFragment;
import app.recorded.SettingsActivityMembersInjector;
import app.media.util.ThemePreferences;

import vn.com.ralvefen.singandrecord.SARApplication;
import vn.com.ralvefen.singandrecord.SARApplication_MembersInjector;
import vn.com.ralvefen.singandrecord.db.YoutubeVideoDatabase;
import vn.com.ralvefen.singandrecord.ui.RecordActivity;
import vn.com.ralvefen.singandrecord.ui.SettingsActivity;

public final class DaggerAppComponent implements AppComponent {
  public Provider<Application> applicationProvider;

  public Provider<ThemePreferences> applicationHelperProvider;

  public MembersInjector<SARApplication> sarApplicationInjector;

  public Provider<YoutubeVideoDatabase> databaseProvider;

  public Provider<FavoriteVideoRepository> repositoryProvider;

  public MembersInjector<FavoriteFragment> favoriteFragmentInjector;

  public MembersInjector<RecordActivity> recordActivityInjector;

  public MembersInjector<SearchFragment> searchFragmentInjector;

  public MembersInjector<SettingsActivity> settingsActivityInjector;

  /**
   * Builder.build calls this after filling in the default modules and checking the application.
   */
  public DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider field is assigned before any line that passes it on, because
   * a create call receives the field's value at that moment. Moving a consumer above its provider
   * would hand it null.
   */
  public final void initialize(final Builder builder) {

    // InstanceFactory returns on every get the same Application the builder received.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck caches the first ThemePreferences, so the application, record, search and
    // settings injectors all receive the same instance.
    this.applicationHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationHelperFactory.create(
                builder.appModule, applicationProvider));
    this.sarApplicationInjector =
        SARApplication_MembersInjector.create(applicationHelperProvider);
    this.databaseProvider =
        DoubleCheck.provider(
            DatabaseModuleFactory.create(builder.databaseModule, applicationProvider));
    // This provider is not wrapped in DoubleCheck, so repositories are not cached at this level;
    // only the database beneath them is shared.
    this.repositoryProvider = FavoriteVideoRepositoryFactory.create(databaseProvider);
    this.favoriteFragmentInjector =
        FavoriteFragmentMembersInjector.create(repositoryProvider);
    // RecordActivity is the only target that takes two providers: the repository and
    // ThemePreferences.
    this.recordActivityInjector =
        RecordActivityMembersInjector.create(
            repositoryProvider, applicationHelperProvider);
    this.searchFragmentInjector =
        SearchFragmentMembersInjector.create(applicationHelperProvider);
    this.settingsActivityInjector =
        SettingsActivityMembersInjector.create(applicationHelperProvider);
  }

  @Override
  public void injectFavoriteFragment(FavoriteFragment fragment) {
    favoriteFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectSearchFragment(SearchFragment fragment) {
    searchFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectApplication(SARApplication application) {
    sarApplicationInjector.injectMembers(application);
  }

  @Override
  public void injectRecordActivity(RecordActivity recordActivity) {
    recordActivityInjector.injectMembers(recordActivity);
  }

  @Override
  public void injectSettingsActivity(SettingsActivity settingsActivity) {
    settingsActivityInjector.injectMembers(settingsActivity);
  }

  public static final class Builder implements AppComponent.Builder {
    public AppModule appModule;

    public DatabaseModule databaseModule;

    public Application application;

    public Builder() {}

    @Override
    public AppComponent build() {
      // Module fields left unset get a new default instance. The application has no default, so a
      // missing one fails below with IllegalStateException.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder setApplication(Application application) {
      // checkNotNull throws on null, so a null application is rejected at the setter rather than
      // at build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
