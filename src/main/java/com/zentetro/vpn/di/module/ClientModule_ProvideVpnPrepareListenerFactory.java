/*
 * Adapts ClientModule.provideVpnPrepareListener to a Factory: each get() resolves a ClientDelegate
 * from its provider and passes it to the module, which casts it.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.model.client.VpnPrepareListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientModule_ProvideVpnPrepareListenerFactory
    implements Factory<VpnPrepareListener> {
  private final ClientModule module;

  private final Provider<ClientDelegate> delegateProvider;

  public ClientModule_ProvideVpnPrepareListenerFactory(
      ClientModule module, Provider<ClientDelegate> delegateProvider) {
    assert module != null;
    this.module = module;
    assert delegateProvider != null;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public VpnPrepareListener get() {
    VpnPrepareListener provided = module.provideVpnPrepareListener(delegateProvider.get());
    // The module returns null when the delegate does not implement VpnPrepareListener, so that
    // case ends here with a NullPointerException instead of an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VpnPrepareListener> create(
      ClientModule module, Provider<ClientDelegate> delegateProvider) {
    return new ClientModule_ProvideVpnPrepareListenerFactory(module, delegateProvider);
  }
}
