/*
 * Dagger MembersInjector that fills MainActivity's injected fields. It first runs the
 * BasicActivity injector for the inherited fields, then sets the presenter field from its
 * provider. It refuses a null instance before touching any field.
 */
package com.zentetro.vpn_speed.view.activity;

import com.zentetro.vpn.presenter.IMainPresenter;
import com.zentetro.vpn.view.activity.BasicActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BasicActivity> supertypeInjector;
  private final Provider<IMainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BasicActivity> supertypeInjector,
      Provider<IMainPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so the inherited fields are set before the subclass field. A
    // failure there leaves presenter unset.
    supertypeInjector.injectMembers(instance);
    // Calls get() once per injection, so the provider's scope decides whether activities share a
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BasicActivity> supertypeInjector,
      Provider<IMainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
