/*
 * Creates AdMob banners and drives one shared interstitial for the ad providers it is given.
 * Banners are new AdView instances sized to the screen, while the interstitial lives in a field
 * used by both the preload and the show calls. Which listener is attached decides whether a
 * finished load is shown at once: preloading detaches it, and showing attaches it. Only the AD_MOB
 * type is handled, so other types give a null banner or do nothing.
 */
package com.zentetro.vpn_speed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.zentetro.vpn.model.IAdProvider;
import com.zentetro.vpn.model.IAdsFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public final class AdsFactory implements IAdsFactory {
    private final Context context;

    private final AdRequest adMobRequest;
    /**
     * Attached only while a show is wanted. On close it detaches itself and starts a fresh load,
     * so the next ad is cached without popping up. On load it shows the ad right away.
     */
    private final AdListener adMobInterstitialListener = new AdListener() {
        @Override
        public void onAdClosed() {
            adMobInterstitial.setAdListener(null);
            adMobInterstitial.loadAd(adMobRequest);
        }

        @Override
        public void onAdLoaded() {
            adMobInterstitial.show();
        }
    };
    private InterstitialAd adMobInterstitial;

    public AdsFactory(Context context) {
        this.context = context;
        this.adMobRequest = new AdRequest.Builder().build();
    }

    @Nullable
    @Override
    public View createBanner(@NonNull IAdProvider[] providers) {
        // Only the first provider is used, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        return createBanner(providers[0]);
    }

    @Nullable
    @Override
    public View createBanner(@NonNull IAdProvider provider) {
        View view = null;
        switch (provider.type()) {
            case AD_MOB: {
                view = createAdMobBanner(provider.unitId());
            } break;
        }

        return view;
    }

    @Override
    public void destroyBanner(@NonNull View view) {
        if (view instanceof AdView) {
            ((AdView)view).destroy();
        }
    }

    @Override
    public void preloadInterstitial(@NonNull IAdProvider[] providers) {
        for (IAdProvider provider : providers) {
            switch (provider.type()) {
                case AD_MOB: {
                    // The unit id is read only when the interstitial is first created, and later
                    // calls reuse the existing one whatever id they pass.
                    if (adMobInterstitial == null) {
                        adMobInterstitial = createAdMobInterstitial(provider.unitId());
                    } else {
                        // Detaching the listener makes this load a silent preload rather than an
                        // immediate show.
                        adMobInterstitial.setAdListener(null);
                    }

                    if (!adMobInterstitial.isLoading()) {
                        adMobInterstitial.loadAd(adMobRequest);
                    }
                } break;
            }
        }
    }

    @Override
    public void showInterstitial(@NonNull IAdProvider[] providers) {
        showInterstitial(providers[0]);
    }

    @Override
    public void showInterstitial(@NonNull IAdProvider provider) {
        switch (provider.type()) {
            case AD_MOB: {
                showAdMobInterstitial(provider.unitId());
            } break;
        }
    }

    private @NonNull View createAdMobBanner(@NonNull String unitId) {
        AdView view = new AdView(context);
        view.setAdUnitId(unitId);
        view.setAdSize(calculateBannerSize());
        view.loadAd(adMobRequest);
        return view;
    }

    private @NonNull AdSize calculateBannerSize() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // Uses the medium rectangle unless it would take more than 40% of the screen height.
        // Example: density 2.0 and a 250 dp height give 500 px, which is 0.5 of a 1000 px screen,
        // so SMART_BANNER is chosen. On a 1920 px screen it is about 0.26, so MEDIUM_RECTANGLE is
        // chosen.
        return ((dm.density * AdSize.MEDIUM_RECTANGLE.getHeight() / dm.heightPixels) > 0.4f) ? AdSize.SMART_BANNER : AdSize.MEDIUM_RECTANGLE;
    }

    private void showAdMobInterstitial(@NonNull String unitId) {
        if (adMobInterstitial == null) {
            adMobInterstitial = createAdMobInterstitial(unitId);
            adMobInterstitial.setAdListener(adMobInterstitialListener);
            adMobInterstitial.loadAd(adMobRequest);
        } else {
            adMobInterstitial.setAdListener(adMobInterstitialListener);
            // With the listener now attached, an ad that is still loading is shown by onAdLoaded
            // when it is ready, and an ad already loaded is shown here.
            if (adMobInterstitial.isLoaded())
                adMobInterstitial.show();
        }
    }

    private @NonNull InterstitialAd createAdMobInterstitial(@NonNull String unitId) {
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(unitId);
        return interstitial;
    }
}
