/*
 * Declares the Dagger component that injects a SettingsFragment. It is @PerView scoped and takes
 * bindings from ApplicationComponent and the presenter provided by SettingsViewModule.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn_speed.di.module.SettingsViewModule;
import com.zentetro.vpn_speed.view.fragment.SettingsFragment;

import dagger.Component;

@PerView
@Component(dependencies=ApplicationComponent.class, modules=SettingsViewModule.class)
public interface SettingsViewComponent
{
    void inject(SettingsFragment settingsFragment);
}
