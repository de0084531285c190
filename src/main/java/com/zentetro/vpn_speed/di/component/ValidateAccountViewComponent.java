/*
 * Declares the Dagger component that injects a ValidateAccountDialog. It is @PerView scoped and
 * combines ApplicationComponent bindings with the presenter binding from
 * ValidateAccountViewModule.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn_speed.di.module.ValidateAccountViewModule;
import com.zentetro.vpn_speed.view.dialog.ValidateAccountDialog;

import dagger.Component;

@PerView
@Component(dependencies=ApplicationComponent.class, modules=ValidateAccountViewModule.class)
public interface ValidateAccountViewComponent
{
    void inject(ValidateAccountDialog validateAccountDialog);
}
