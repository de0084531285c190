/*
 * Dagger members injector for SupportVpnActivity. It first runs the Activity supertype injector,
 * then assigns the listener field from a VpnPrepareListener provider. The static create factory
 * and the constructor build identical injectors.
 */
package com.zentetro.vpn.view.activity;

import android.app.Activity;

import com.zentetro.vpn.model.client.VpnPrepareListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportVpnActivity_MembersInjector implements MembersInjector<SupportVpnActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<VpnPrepareListener> listenerProvider;

  public SupportVpnActivity_MembersInjector(
      MembersInjector<Activity> supertypeInjector,
      Provider<VpnPrepareListener> listenerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public void injectMembers(SupportVpnActivity instance) {
    // Null is rejected explicitly, before either injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, so the subclass field is assigned last.
    supertypeInjector.injectMembers(instance);
    // The provider is called once per injection. Whether it returns a shared instance depends on
    // how it is bound.
    instance.listener = listenerProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, including the same null assertions.
   */
  public static MembersInjector<SupportVpnActivity> create(
      MembersInjector<Activity> supertypeInjector,
      Provider<VpnPrepareListener> listenerProvider) {
    return new SupportVpnActivity_MembersInjector(supertypeInjector, listenerProvider);
  }
}
