/*
 * Fills a VpnPremiumFragment's injected members. It first applies whatever the VpnFragment
 * supertype injector sets, then sets the presenter field from the provider. Arguments are checked
 * only by assert statements, which run only when the JVM has assertions enabled.
 */
package com.zentetro.vpn_speed.view.fragment;

import com.zentetro.vpn.presenter.IVpnPremiumPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VpnPremiumFragment_MembersInjector
    implements MembersInjector<VpnPremiumFragment> {
  private final MembersInjector<VpnFragment> supertypeInjector;
  private final Provider<IVpnPremiumPresenter> presenterProvider;

  public VpnPremiumFragment_MembersInjector(
      MembersInjector<VpnFragment> supertypeInjector,
      Provider<IVpnPremiumPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VpnPremiumFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields go first, following the order of the class hierarchy, before the subclass's
    // own field.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; with the scoped provider from the premium view
    // component, this returns the same presenter each time.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<VpnPremiumFragment> create(
      MembersInjector<VpnFragment> supertypeInjector,
      Provider<IVpnPremiumPresenter> presenterProvider) {
    return new VpnPremiumFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
