/*
 * Declares an event manager that can also be given the minimum gap between interstitials, the
 * current VPN type and a nullable array of events.
 */
package com.zentetro.vpn.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.model.IEvent;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.VpnType;

public interface IEventUseCase extends IEventManager {
    void interstitialMinIntervalMillis(long interstitialMinIntervalMillis);

    void vpnType(@NonNull VpnType vpnType);

    void events(@Nullable IEvent[] events);
}
