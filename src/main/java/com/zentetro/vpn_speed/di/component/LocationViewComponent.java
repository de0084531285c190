/*
 * Declares the Dagger component that injects a LocationDialog. It is scoped @PerView and combines
 * bindings from ApplicationComponent with LocationViewModule.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn_speed.di.module.LocationViewModule;
import com.zentetro.vpn_speed.view.dialog.LocationDialog;

import dagger.Component;

@PerView
@Component(dependencies=ApplicationComponent.class, modules=LocationViewModule.class)
public interface LocationViewComponent
{
    void inject(LocationDialog locationDialog);
}
