/*
 * Adds free-tier behaviour to the shared VPN screen presenter. After the base setup, create
 * subscribes to config updates and free-session updates. It then shows or hides the banner ad from
 * the current config. If the client is already connected, it also asks for the free-session status
 * to be sent to the view. Each successful config load checks the banner again. destroy removes
 * both registrations after the base cleanup.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IBannerAd;
import com.zentetro.vpn.model.IConfig;
import com.zentetro.vpn.model.IEvent;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.view.IVpnFreeView;

public final class VpnFreePresenter extends VpnPresenter<IVpnFreeView>
        implements IVpnFreePresenter, IConfigUseCase.Listener {

    public VpnFreePresenter(@NonNull IVpnFreeView view,
                            @NonNull IEventManager eventManager,
                            @NonNull IApplicationUseCase applicationUseCase,
                            @NonNull IConfigUseCase configUseCase,
                            @NonNull IUserUseCase userUseCase,
                            @NonNull ClientDelegate clientDelegate) {
        super(view, eventManager, applicationUseCase, configUseCase, userUseCase, clientDelegate);
    }

    @Override
    public void create() {
        // The base create runs first, so the location, client listeners and status are in place
        // before the free-tier parts.
        super.create();

        configUseCase.addListener(this);
        clientDelegate.addFreeSessionListener(view);

        // Sets the banner state from whatever config is present now, without waiting for a config
        // callback.
        updateBannerAd(configUseCase.bannerAd());

        // Status is only requested when connected. Otherwise the view depends on the listener
        // registered above.
        if (clientDelegate.isConnected()) {
            clientDelegate.onFreeSessionStatus(view);
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        configUseCase.removeListener(this);
        clientDelegate.removeFreeSessionListener(view);
    }

    @Override
    public void renewFreeSession() {
        // The renewal is requested before the click event is recorded.
        clientDelegate.renewFreeSession();
        eventManager.onEvent(IEvent.Name.RENEW_FREE_SESSION_CLICKED);
    }

    @Override
    public long sessionDurationMillis() {
        // Read from the config at each call, so a newer config changes the value returned.
        return configUseCase.config().freeSessionDurationMillis();
    }

    @Override
    public void onConfigSuccess(@NonNull IConfig config) {
        // The passed config is not used; the ad is read again from the use case.
        updateBannerAd(configUseCase.bannerAd());
    }

    @Override
    public void onConfigError(@NonNull Throwable throwable) {
        /* empty */
    }

    /**
     * A null ad hides the banner, and any other ad is shown.
     */
    private void updateBannerAd(@Nullable IBannerAd bannerAd) {
        if (bannerAd != null) {
            view.showBannerAd(bannerAd);
        } else {
            view.hideBannerAd();
        }
    }
}
