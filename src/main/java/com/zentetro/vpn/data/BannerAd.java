/*
 * Holds the possibly null array of banner ad providers; the setter stores and the getter returns
 * the same array reference.
 */
package com.zentetro.vpn.data;

import android.support.annotation.Nullable;

import com.zentetro.vpn.model.IAdProvider;
import com.zentetro.vpn.model.IBannerAd;

public final class BannerAd implements IBannerAd {

    private IAdProvider[] providers;

    @Override
    @Nullable
    public final IAdProvider[] providers() {
        return this.providers;
    }

    public final void providers(@Nullable final IAdProvider[] providers) {
        this.providers = providers;
    }
}
