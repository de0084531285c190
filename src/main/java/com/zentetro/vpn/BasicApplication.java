/*
 * Base Application that, after injection fills its use-case fields, registers itself as listener
 * on the application, config and user use cases. Startup applies the config held at that moment
 * (interstitial preload, event rules, VPN type) and then starts config and user loading. A
 * successful config load reapplies ads and events and sets a default location only when none
 * exists. A VPN type change always resets the location.
 */
package com.zentetro.vpn;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IEventUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IAdProvider;
import com.zentetro.vpn.model.IAdsFactory;
import com.zentetro.vpn.model.IBannerAd;
import com.zentetro.vpn.model.IConfig;
import com.zentetro.vpn.model.IInterstitialAd;
import com.zentetro.vpn.model.ILocation;
import com.zentetro.vpn.model.Rate;
import com.zentetro.vpn.model.VpnType;

import javax.inject.Inject;

public abstract class BasicApplication extends Application
        implements IApplicationUseCase.Listener, IConfigUseCase.Listener, IUserUseCase.Listener {

    /**
     * Provided by the subclass; onCreate injects through it before any field is read.
     */
    @NonNull
    public abstract ApplicationComponent getComponent();

    /**
     * True when the app's flags have the FLAG_DEBUGGABLE bit set.
     */
    protected final boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Inject
    protected IAdsFactory adsFactory;
    @Inject
    protected IEventUseCase eventUseCase;
    @Inject
    protected IApplicationUseCase applicationUseCase;
    @Inject
    protected IConfigUseCase configUseCase;
    @Inject
    protected IUserUseCase userUseCase;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: every field used below is null until injection runs.
        getComponent().inject(this);
        // Registered before the loads start, so their callbacks reach this object.
        this.applicationUseCase.addListener(this);
        this.configUseCase.addListener(this);
        this.userUseCase.addListener(this);
        // Uses what configUseCase already holds, so preloading and event rules do not wait for
        // loadConfig.
        this.onUpdateAds(this.configUseCase.bannerAd(), this.configUseCase.interstitialAd());
        this.eventUseCase.events(this.configUseCase.events());
        this.eventUseCase.vpnType(this.userUseCase.user().type());
        this.configUseCase.loadConfig();
        // The domain is read from configUseCase.config() right after loadConfig is called.
        this.userUseCase.loadUser(this.configUseCase.config().userServiceDomain());
    }

    @Override
    public void onLocationSelected(@Nullable final ILocation location) {
    }

    @Override
    public void onRated(@NonNull final Rate rate) {
    }

    @Override
    public void onConfigSuccess(@NonNull final IConfig config) {
        this.onUpdateAds(this.configUseCase.bannerAd(), this.configUseCase.interstitialAd());
        this.eventUseCase.events(this.configUseCase.events());
        // A location the user already has survives a config reload.
        if (this.applicationUseCase.location() == null) {
            this.onUpdateLocation(this.userUseCase.user().type(), config);
        }
    }

    @Override
    public void onConfigError(@NonNull final Throwable throwable) {
    }

    @Override
    public void onUserSuccess() {
    }

    @Override
    public void onUserError(@NonNull final Throwable throwable) {
    }

    @Override
    public void onVpnTypeChanged(@NonNull final VpnType type) {
        this.eventUseCase.vpnType(type);
        // Replaces any current location, unlike onConfigSuccess.
        this.onUpdateLocation(type, this.configUseCase.config());
    }

    // Selects the first location available for the user's VPN type and rating
    private void onUpdateLocation(@NonNull final VpnType type, @NonNull final IConfig config) {
        ILocation[] locations;
        // Example: PREMIUM gets premiumLocations whatever the rating; another type with rate YES
        // gets fullLocations, otherwise freeLocations.
        if (VpnType.PREMIUM == type) {
            locations = config.premiumLocations();
        } else if (Rate.YES == this.applicationUseCase.rate()) {
            locations = config.fullLocations();
        } else {
            locations = config.freeLocations();
        }
        // A null or empty tier leaves the location as it was.
        if (locations != null && locations.length > 0) {
            this.applicationUseCase.location(locations[0]);
        }
    }

    private void onUpdateAds(@Nullable final IBannerAd bannerAd, @Nullable final IInterstitialAd interstitialAd) {
        final IAdProvider[] providers = interstitialAd != null ? interstitialAd.providers() : null;
        if (providers != null) {
            this.adsFactory.preloadInterstitial(providers);
        }
        // An absent interstitial config sends an interval of 0.
        this.eventUseCase.interstitialMinIntervalMillis(interstitialAd != null ? interstitialAd.minIntervalMillis() : 0L);
    }
}
