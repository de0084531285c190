/*
 * Declares the Dagger component that injects a VpnPremiumFragment. It is @PerView scoped and draws
 * bindings from ApplicationComponent plus those in VpnPremiumViewModule.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn_speed.di.module.VpnPremiumViewModule;
import com.zentetro.vpn_speed.view.fragment.VpnPremiumFragment;

import dagger.Component;

@PerView
@Component(dependencies=ApplicationComponent.class, modules=VpnPremiumViewModule.class)
public interface VpnPremiumViewComponent
{
  void inject(VpnPremiumFragment vpnPremiumFragment);
}
