/*
 * Produces a JsonSharedPreferencesRepository by passing a Gson builder and SharedPreferences,
 * resolved from their providers, to the module's provideSharedPreferenceRepository. The dependency
 * providers are stored at construction but only resolved when get() runs. The static create() is
 * how the component obtains this factory.
 */
package com.soldeno.android.wear;

import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WearApplicationModule_ProvideSharedPreferenceRepositoryFactory
    implements Factory<JsonSharedPreferencesRepository> {
  private final WearApplicationModule module;

  private final Provider<GsonBuilder> gsonBuilderProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public WearApplicationModule_ProvideSharedPreferenceRepositoryFactory(
      WearApplicationModule module,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts only run with assertions enabled; otherwise null arguments are stored and fail
    // later inside get().
    assert module != null;
    this.module = module;
    assert gsonBuilderProvider != null;
    this.gsonBuilderProvider = gsonBuilderProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public JsonSharedPreferencesRepository get() {
    // Both providers are resolved on every get(); this factory caches nothing. Single-instance
    // behaviour comes only from the ScopedProvider wrapper the component puts around it.
    JsonSharedPreferencesRepository provided =
        module.provideSharedPreferenceRepository(
            gsonBuilderProvider.get(), sharedPreferencesProvider.get());
    // Enforces the non-null contract, so a module returning null fails here on first lookup
    // instead of deeper in a caller.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<JsonSharedPreferencesRepository> create(
      WearApplicationModule module,
      Provider<GsonBuilder> gsonBuilderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WearApplicationModule_ProvideSharedPreferenceRepositoryFactory(
        module, gsonBuilderProvider, sharedPreferencesProvider);
  }
}
