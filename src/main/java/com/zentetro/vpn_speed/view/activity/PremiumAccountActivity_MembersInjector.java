/*
 * Dagger MembersInjector for PremiumAccountActivity. It rejects a null instance, lets the
 * BasicActivity injector set the inherited fields, and then assigns the presenter from its
 * provider.
 */
package com.zentetro.vpn_speed.view.activity;

import com.zentetro.vpn.presenter.IPremiumAccountPresenter;
import com.zentetro.vpn.view.activity.BasicActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PremiumAccountActivity_MembersInjector
    implements MembersInjector<PremiumAccountActivity> {
  private final MembersInjector<BasicActivity> supertypeInjector;
  private final Provider<IPremiumAccountPresenter> presenterProvider;

  public PremiumAccountActivity_MembersInjector(
      MembersInjector<BasicActivity> supertypeInjector,
      Provider<IPremiumAccountPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PremiumAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype fields are filled before the subclass field, and this order holds for every
    // subclass injector of this kind.
    supertypeInjector.injectMembers(instance);
    // A fresh get() per injection; the activity reads this field in onCreate right after
    // injecting, so a provider that fails makes onCreate fail.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PremiumAccountActivity> create(
      MembersInjector<BasicActivity> supertypeInjector,
      Provider<IPremiumAccountPresenter> presenterProvider) {
    return new PremiumAccountActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
