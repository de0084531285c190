/*
 * Declares the Dagger component that injects a RateDialog. It is @PerView scoped and uses
 * ApplicationComponent bindings plus those in RateViewModule.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn_speed.di.module.RateViewModule;
import com.zentetro.vpn_speed.view.dialog.RateDialog;

import dagger.Component;

@PerView
@Component(dependencies=ApplicationComponent.class, modules=RateViewModule.class)
public interface RateViewComponent
{
  void inject(RateDialog rateDialog);
}
