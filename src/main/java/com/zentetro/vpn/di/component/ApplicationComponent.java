/*
 * Defines the application-wide Dagger object graph, built from nine modules. Its three inject
 * methods fill the fields of the application class, the support activity and the boot receiver.
 * Seven getters hand shared objects to callers outside field injection. Marking it @PerApp lets
 * bindings with that scope be cached once per component instance.
 */
package com.zentetro.vpn.di.component;

import com.zentetro.vpn.BasicApplication;
import com.zentetro.vpn.di.PerApp;
import com.zentetro.vpn.di.module.AdsModule;
import com.zentetro.vpn.di.module.ApplicationModule;
import com.zentetro.vpn.di.module.ClientModule;
import com.zentetro.vpn.di.module.ConfigModule;
import com.zentetro.vpn.di.module.ContextModule;
import com.zentetro.vpn.di.module.CryptModule;
import com.zentetro.vpn.di.module.EventModule;
import com.zentetro.vpn.di.module.SettingsModule;
import com.zentetro.vpn.di.module.UserModule;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IAdsFactory;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.receiver.BootReceiver;
import com.zentetro.vpn.view.activity.SupportVpnActivity;

import dagger.Component;

@PerApp
@Component(modules = {ContextModule.class, CryptModule.class, AdsModule.class, EventModule.class,
        ApplicationModule.class, ConfigModule.class, UserModule.class, SettingsModule.class, ClientModule.class})
public interface ApplicationComponent {
    void inject(BasicApplication basicApplication);

    void inject(SupportVpnActivity supportVpnActivity);

    void inject(BootReceiver bootReceiver);

    // Each getter returns what the component's provider for that type supplies, so a scoped
    // binding gives the same object on every call.
    IAdsFactory getAdsFactory();

    IEventManager getEventManager();

    IApplicationUseCase getApplicationUseCase();

    IConfigUseCase getConfigUseCase();

    IUserUseCase getUserUseCase();

    SettingsDelegate getSettingsDelegate();

    ClientDelegate getClientDelegate();
}
