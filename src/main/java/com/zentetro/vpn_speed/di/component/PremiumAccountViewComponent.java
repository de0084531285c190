/*
 * Declares the Dagger component that injects PremiumAccountActivity. It is @PerView scoped and
 * resolves its dependencies from ApplicationComponent together with the presenter binding in
 * PremiumAccountModule.
 */
package com.zentetro.vpn_speed.di.component;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn_speed.di.module.PremiumAccountModule;
import com.zentetro.vpn_speed.view.activity.PremiumAccountActivity;

import dagger.Component;

@PerView
@Component(dependencies=ApplicationComponent.class, modules=PremiumAccountModule.class)
public interface PremiumAccountViewComponent
{
    void inject(PremiumAccountActivity premiumAccountActivity);
}
