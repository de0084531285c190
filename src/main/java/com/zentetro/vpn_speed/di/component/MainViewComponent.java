/*
 * Declares the Dagger component that injects MainActivity. It is @PerView scoped and draws on
 * ApplicationComponent bindings plus the presenter from MainViewModule.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn_speed.di.module.MainViewModule;
import com.zentetro.vpn_speed.view.activity.MainActivity;

import dagger.Component;

@PerView
@Component(dependencies=ApplicationComponent.class, modules=MainViewModule.class)
public interface MainViewComponent
{
    void inject(MainActivity mainActivity);
}
