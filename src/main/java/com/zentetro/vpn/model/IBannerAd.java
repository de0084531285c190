/*
 * Exposes the banner's ad providers as an array that may be null.
 */
package com.zentetro.vpn.model;

import android.support.annotation.Nullable;

public interface IBannerAd {

    @Nullable
    IAdProvider[] providers();
}
