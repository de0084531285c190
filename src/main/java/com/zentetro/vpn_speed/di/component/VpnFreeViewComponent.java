/*
 * Declares the Dagger component that injects a VpnFreeFragment. It is @PerView scoped and resolves
 * what it needs from ApplicationComponent plus VpnFreeViewModule.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn_speed.di.module.VpnFreeViewModule;
import com.zentetro.vpn_speed.view.fragment.VpnFreeFragment;

import dagger.Component;

@PerView
@Component(dependencies=ApplicationComponent.class, modules=VpnFreeViewModule.class)
public interface VpnFreeViewComponent
{
  void inject(VpnFreeFragment vpnFreeFragment);
}
