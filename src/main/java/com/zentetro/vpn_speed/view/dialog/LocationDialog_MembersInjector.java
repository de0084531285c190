/*
 * Dagger MembersInjector for LocationDialog. It throws on a null instance, runs the BasicDialog
 * injector for the inherited fields first, and then sets the dialog's presenter from its provider.
 */
package com.zentetro.vpn_speed.view.dialog;

import com.zentetro.vpn.presenter.ILocationPresenter;
import com.zentetro.vpn.view.dialog.BasicDialog;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationDialog_MembersInjector implements MembersInjector<LocationDialog> {
  private final MembersInjector<BasicDialog> supertypeInjector;
  private final Provider<ILocationPresenter> presenterProvider;

  public LocationDialog_MembersInjector(
      MembersInjector<BasicDialog> supertypeInjector,
      Provider<ILocationPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LocationDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base dialog's fields come first; if that injector throws, the presenter field below is
    // never assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injected dialog, so reusing a dialog instance across
    // injections replaces the presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LocationDialog> create(
      MembersInjector<BasicDialog> supertypeInjector,
      Provider<ILocationPresenter> presenterProvider) {
    return new LocationDialog_MembersInjector(supertypeInjector, presenterProvider);
  }
}
