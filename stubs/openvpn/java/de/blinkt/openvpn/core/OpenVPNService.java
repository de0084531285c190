/*
 * Stand-in for the OpenVPN for Android library (de.blinkt.openvpn), which is not served for Maven
 * and drives a native VPN engine: only the members that this app uses.
 */
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import de.blinkt.openvpn.R;
import de.blinkt.openvpn.VpnProfile;

/**
 * Goes through the states of a connection to the profile's server, one step a second, and ends
 * connected; stopping reports not connected. The notification follows the states.
 */
public class OpenVPNService extends VpnService implements VpnStatus.StateListener {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    public static final String EXTRA_PROFILE = "de.blinkt.openvpn.PROFILE";
    private static final long STEP_MILLIS = 1000;

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OpenVPNManagement management;

    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        VpnStatus.addStateListener(this);
    }

    @Override
    public void onDestroy() {
        VpnStatus.removeStateListener(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return START_SERVICE.equals(intent.getAction()) ? binder : super.onBind(intent);
    }

    /**
     * Unlike the library's service, which starts the OpenVPN process and builds the tunnel through
     * VpnService.Builder, this one opens no tunnel. It only posts four state updates, at 0, 1, 2
     * and 3 seconds.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = (VpnProfile) intent.getSerializableExtra(EXTRA_PROFILE);
        Connection connection = profile.mConnections[0];
        final String server = connection.mServerName + ":" + connection.mServerPort + (connection.mUseUdp ? "/udp" : "/tcp");
        final Object[][] steps = {
                {"CONNECTING", R.string.state_connecting, VpnStatus.ConnectionStatus.LEVEL_START},
                {"WAIT", R.string.state_wait, VpnStatus.ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET},
                {"AUTH", R.string.state_auth, VpnStatus.ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED},
                {"CONNECTED", R.string.state_connected, VpnStatus.ConnectionStatus.LEVEL_CONNECTED}};
        handler.removeCallbacksAndMessages(null);
        management = new OpenVPNManagement() {
            @Override
            public boolean stopVPN(boolean replaceConnection) {
                handler.removeCallbacksAndMessages(null);
                management = null;
                VpnStatus.updateStateString("NOPROCESS", server, R.string.state_noprocess, VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
                return true;
            }
        };
        for (int i = 0; i < steps.length; i++) {
            final Object[] step = steps[i];
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VpnStatus.updateStateString((String) step[0], server, (Integer) step[1], (VpnStatus.ConnectionStatus) step[2]);
                }
            }, i * STEP_MILLIS);
        }
        return START_NOT_STICKY;
    }

    public OpenVPNManagement getManagement() {
        return management;
    }

    @Override
    public void updateState(String state, String logmessage, int localizedResId, VpnStatus.ConnectionStatus level) {
        if (level == VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED) {
            stopForeground(true);
        } else {
            showNotification(getString(localizedResId), state, false, 0, level);
        }
    }

    /**
     * Empty here, so no notification is ever shown, while the library's version builds and posts
     * one.
     */
    protected void showNotification(String msg, String tickerText, boolean lowpriority, long when, VpnStatus.ConnectionStatus status) {
    }
}
