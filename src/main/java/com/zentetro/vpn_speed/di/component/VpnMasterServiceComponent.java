/*
 * Declares the Dagger component that injects VpnMasterService. It is @PerService scoped, and with
 * no module of its own, everything comes from ApplicationComponent.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.PerService;
import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn_speed.service.VpnMasterService;

import dagger.Component;

@PerService
@Component(dependencies=ApplicationComponent.class)
public interface VpnMasterServiceComponent
{
    void inject(VpnMasterService vpnMasterService);
}
