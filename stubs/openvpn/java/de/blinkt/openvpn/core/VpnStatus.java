/*
 * Stand-in for the OpenVPN for Android library (de.blinkt.openvpn), which is not served for Maven
 * and drives a native VPN engine: only the members that this app uses.
 */
package de.blinkt.openvpn.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class VpnStatus {
    public enum ConnectionStatus {
        LEVEL_START,
        LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
        LEVEL_CONNECTING_SERVER_REPLIED,
        LEVEL_CONNECTED,
        LEVEL_AUTH_FAILED,
        LEVEL_NOTCONNECTED
    }

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level);
    }

    private static final Set<StateListener> listeners = new CopyOnWriteArraySet<>();

    public static void addStateListener(StateListener listener) {
        listeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    /** What the engine reports as the connection goes through its states. */
    public static void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        for (StateListener listener : listeners) {
            listener.updateState(state, message, resId, level);
        }
    }
}
