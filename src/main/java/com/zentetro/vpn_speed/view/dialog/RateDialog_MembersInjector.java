/*
 * Dagger MembersInjector for RateDialog. It refuses a null instance, runs the BasicDialog injector
 * for the inherited fields, and then assigns the presenter from its provider.
 */
package com.zentetro.vpn_speed.view.dialog;

import com.zentetro.vpn.presenter.IRatePresenter;
import com.zentetro.vpn.view.dialog.BasicDialog;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RateDialog_MembersInjector implements MembersInjector<RateDialog> {
  private final MembersInjector<BasicDialog> supertypeInjector;
  private final Provider<IRatePresenter> presenterProvider;

  public RateDialog_MembersInjector(
      MembersInjector<BasicDialog> supertypeInjector, Provider<IRatePresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RateDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected before the subclass field, so an error in the base injection
    // leaves the presenter unset.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RateDialog> create(
      MembersInjector<BasicDialog> supertypeInjector, Provider<IRatePresenter> presenterProvider) {
    return new RateDialog_MembersInjector(supertypeInjector, presenterProvider);
  }
}
