/*
 * Shared VPN screen contract: application use-case and client events, plus rate, share and
 * IP-check views, the last opened with a URL.
 */
package com.zentetro.vpn.view;

import android.support.annotation.NonNull;

import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.model.client.ClientListener;

public interface IVpnView extends IApplicationUseCase.Listener, ClientListener {

    void showRateView();

    void showShareView();

    void showWhatIsMyIpView(@NonNull String url);
}
