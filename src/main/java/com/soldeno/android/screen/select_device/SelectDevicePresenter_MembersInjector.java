/*
 * Fills the injected fields of a SelectDevicePresenter. It first lets the base presenter's
 * injector fill the fields declared in BaseViewPresenter, then sets roku and jsonPrefRepo from
 * their providers. The presenter factory calls it right after the constructor.
 */
package com.soldeno.android.screen.select_device;

import com.soldeno.android.model.RokuManager;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDevicePresenter_MembersInjector
    implements MembersInjector<SelectDevicePresenter> {
  private final MembersInjector<BaseViewPresenter<SelectDeviceView>> supertypeInjector;
  private final Provider<RokuManager> rokuProvider;
  private final Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider;

  public SelectDevicePresenter_MembersInjector(
      MembersInjector<BaseViewPresenter<SelectDeviceView>> supertypeInjector,
      Provider<RokuManager> rokuProvider,
      Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rokuProvider != null;
    this.rokuProvider = rokuProvider;
    assert jsonPrefRepoProvider != null;
    this.jsonPrefRepoProvider = jsonPrefRepoProvider;
  }

  @Override
  public void injectMembers(SelectDevicePresenter instance) {
    // A null instance fails fast with an explicit message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, so the superclass state is in place before the subclass
    // fields.
    supertypeInjector.injectMembers(instance);
    // The fields are package-private, which lets this class in the same package assign them
    // directly; each provider is asked anew for every instance.
    instance.roku = rokuProvider.get();
    instance.jsonPrefRepo = jsonPrefRepoProvider.get();
  }

  public static MembersInjector<SelectDevicePresenter> create(
      MembersInjector<BaseViewPresenter<SelectDeviceView>> supertypeInjector,
      Provider<RokuManager> rokuProvider,
      Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider) {
    return new SelectDevicePresenter_MembersInjector(supertypeInjector, rokuProvider, jsonPrefRepoProvider);
  }
}
