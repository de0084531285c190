/*
 * Fills the injectable fields of a SettingsFragment. It first runs the BasicPreferenceFragment
 * injector for the inherited fields and then sets the fragment's presenter from the provider it
 * was built with.
 */
package com.zentetro.vpn_speed.view.fragment;

import com.zentetro.vpn.presenter.ISettingsPresenter;
import com.zentetro.vpn.view.fragment.BasicPreferenceFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final MembersInjector<BasicPreferenceFragment> supertypeInjector;
  private final Provider<ISettingsPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(
      MembersInjector<BasicPreferenceFragment> supertypeInjector,
      Provider<ISettingsPresenter> presenterProvider) {
    // These asserts check only when assertions are enabled, and otherwise a null argument is kept
    // and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are injected before the subclass field, so BasicPreferenceFragment's
    // dependencies are in place first.
    supertypeInjector.injectMembers(instance);
    // Each injection takes a new get() from the provider, and the provider's binding decides
    // whether that is the same presenter or a new one.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SettingsFragment> create(
      MembersInjector<BasicPreferenceFragment> supertypeInjector,
      Provider<ISettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
