/*
 * Dispatches named application events to their configured actions, but only while the user type is
 * FREE. events() rebuilds the name-to-actions map, and onEvent runs each action with this object
 * as handler, so interstitial actions call back onInterstitialAction. That method holds back
 * non-forced interstitials shown within the minimum interval and passes the providers to the ads
 * factory.
 */
package com.zentetro.vpn.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.model.IAction;
import com.zentetro.vpn.model.IAdProvider;
import com.zentetro.vpn.model.IAdsFactory;
import com.zentetro.vpn.model.IEvent;
import com.zentetro.vpn.model.IInterstitialAction;
import com.zentetro.vpn.model.VpnType;
import com.zentetro.vpn.utils.LoggerUtils;

import java.util.HashMap;
import java.util.Map;

public final class EventUseCase implements IEventUseCase {

    private long interstitialMinIntervalMillis;
    private long interstitialLastShowMillis;
    /**
     * Null until vpnType() is called, so onEvent does nothing before then.
     */
    private VpnType vpnType;

    private final IAdsFactory adsFactory;
    /**
     * When two events have the same name, the later one replaces the earlier.
     */
    private Map<IEvent.Name, IAction[]> eventMap = new HashMap<>();

    public EventUseCase(@NonNull IAdsFactory adsFactory) {
        this.adsFactory = adsFactory;
    }

    @Override
    public void events(@Nullable IEvent[] events) {
        // Clearing first means a null array leaves no events mapped.
        eventMap.clear();
        if (events != null) {
            for (IEvent event : events) {
                eventMap.put(event.name(), event.actions());
            }
        }
    }

    @Override
    public void vpnType(@NonNull VpnType type) {
        vpnType = type;
    }

    @Override
    public void interstitialMinIntervalMillis(long millis) {
        interstitialMinIntervalMillis = millis;
    }

    @Override
    public void onEvent(@NonNull IEvent.Name name) {
        if (VpnType.FREE == vpnType) {
            LoggerUtils.debug("EventUseCase<onEvent>: " + name);
            IAction[] actions = eventMap.get(name);
            if (actions != null) {
                for (IAction action : actions) {
                    action.onAction(this);
                }
            }
        }
    }

    @Override
    public void onInterstitialAction(@NonNull IInterstitialAction action) {
        if (!action.showForce()) {
            // Example: with an interval of 60000, a last show at 100000 and now 130000, the
            // difference 30000 is too small, so nothing is shown.
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - interstitialLastShowMillis < interstitialMinIntervalMillis) {
                return;
            }
            // The time is recorded before the providers are checked, so an action with no
            // providers still uses up the interval; forced actions neither check nor update it.
            interstitialLastShowMillis = currentTimeMillis;
        }
        IAdProvider[] providers = action.providers();
        if (providers != null && providers.length > 0) {
            adsFactory.showInterstitial(providers);
        }
    }

}
