/*
 * Fills the injected field of VpnMasterService. injectMembers rejects a null instance, lets the
 * OpenVPNService injector handle base-class members first, then sets userUseCase from its
 * provider.
 */
package com.zentetro.vpn_speed.service;

import com.zentetro.vpn.interactor.IUserUseCase;

import dagger.MembersInjector;

import de.blinkt.openvpn.core.OpenVPNService;

import javax.inject.Provider;

public final class VpnMasterService_MembersInjector implements MembersInjector<VpnMasterService> {
  private final MembersInjector<OpenVPNService> supertypeInjector;
  private final Provider<IUserUseCase> userUseCaseProvider;
  public VpnMasterService_MembersInjector(MembersInjector<OpenVPNService> supertypeInjector, Provider<IUserUseCase> userUseCaseProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override 
  public void injectMembers(VpnMasterService instance) {
    // Without this check, a null instance would fail later inside the supertype injector or on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Base-class members are injected first, so this subclass's own field is assigned last.
    supertypeInjector.injectMembers(instance);
    instance.userUseCase = userUseCaseProvider.get();
  }

  /**
   * Static shortcut equivalent to the constructor with the same two arguments.
   */
  public static MembersInjector<VpnMasterService> create(MembersInjector<OpenVPNService> supertypeInjector, Provider<IUserUseCase> userUseCaseProvider) {  
    return new VpnMasterService_MembersInjector(supertypeInjector, userUseCaseProvider);
  }
}
