/*
 * Free VPN screen contract that adds banner ad show and hide calls and free-session events to the
 * shared VPN view.
 */
package com.zentetro.vpn.view;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.IBannerAd;
import com.zentetro.vpn.model.client.FreeSessionListener;

public interface IVpnFreeView extends IVpnView, FreeSessionListener {

    void showBannerAd(@NonNull IBannerAd ad);

    void hideBannerAd();
}
