/*
 * Produces a JsonSharedPreferencesRepository by calling the module's
 * provideSharedPreferenceRepository with a GsonBuilder and a SharedPreferences, both pulled from
 * their providers at the moment get runs.
 */
package com.soldeno.android;

import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileApplicationModule_ProvideSharedPreferenceRepositoryFactory
    implements Factory<JsonSharedPreferencesRepository> {
  private final MobileApplicationModule module;
  private final Provider<GsonBuilder> gsonBuilderProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MobileApplicationModule_ProvideSharedPreferenceRepositoryFactory(
      MobileApplicationModule module,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // later in get.
    assert module != null;
    this.module = module;
    assert gsonBuilderProvider != null;
    this.gsonBuilderProvider = gsonBuilderProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each call runs the module method again with fresh values from both providers. The single
   * shared repository comes from the ScopedProvider that wraps this factory in the component, not
   * from here.
   */
  @Override
  public JsonSharedPreferencesRepository get() {
    JsonSharedPreferencesRepository provided =
        module.provideSharedPreferenceRepository(
            gsonBuilderProvider.get(), sharedPreferencesProvider.get());
    // A null result stops here with a NullPointerException rather than reaching consumers.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<JsonSharedPreferencesRepository> create(
      MobileApplicationModule module,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MobileApplicationModule_ProvideSharedPreferenceRepositoryFactory(
        module, gsonBuilderProvider, sharedPreferencesProvider);
  }
}
