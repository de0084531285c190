/*
 * Drives OpenVPN through the blinkt library for the current user. It builds one VpnProfile from
 * the premium or free config, chosen by user type, and edits that profile in place as the selected
 * location, the protocol setting or the user type changes. Status levels reported by VpnStatus are
 * turned into handler messages and handled on the main looper as connecting, connected,
 * authentication-failed or disconnected callbacks. When the VPN is prepared it starts at once if
 * the user has credentials. Otherwise it loads the user and starts from onUserSuccess, with the
 * waitCredentials flag linking the two steps. The bound OpenVPN service is used only to stop a
 * running connection.
 */
package com.zentetro.vpn.interactor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zentetro.vpn.data.error.ConnectionError;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.ILocation;
import com.zentetro.vpn.model.Protocol;
import com.zentetro.vpn.model.Rate;
import com.zentetro.vpn.model.VpnType;
import com.zentetro.vpn.model.client.ClientParams;
import com.zentetro.vpn.model.error.IConnectionError;
import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.model.settings.SettingsListener;
import com.zentetro.vpn.utils.LoggerUtils;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.Connection;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

public final class OpenVpnClient extends Client implements IApplicationUseCase.Listener, IUserUseCase.Listener, SettingsListener {
    /**
     * Handler message codes. Each group of VpnStatus levels in the listener below maps to exactly
     * one of these codes.
     */
    private static final int WHAT_CONNECTING = 1;
    private static final int WHAT_AUTHENTICATION_FAILED = WHAT_CONNECTING + 1;
    private static final int WHAT_CONNECTED = WHAT_AUTHENTICATION_FAILED + 1;
    private static final int WHAT_DISCONNECTED = WHAT_CONNECTED + 1;

    /**
     * The VpnStatus listener posts messages here instead of calling the callbacks directly, so the
     * Client callbacks run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_CONNECTING:
                    onVpnConnecting((String) msg.obj);
                    break;

                case WHAT_AUTHENTICATION_FAILED:
                    onUpdateStatus(new ConnectionError(IConnectionError.CODE_AUTHENTICATION_FAILED));
                    break;

                case WHAT_CONNECTED:
                    onVpnConnected();
                    break;

                case WHAT_DISCONNECTED:
                    // A disconnect is reported only when no error is set. After an error such as a
                    // failed authentication, the disconnect message is dropped and the error
                    // status stays.
                    if (null == error()) {
                        onVpnDisconnected();
                    }

                    break;
            }
            return true;
        }
    });
    /**
     * Set when the bind completes. onDisconnect reads its management object, so it expects the
     * bind to have finished.
     */
    private OpenVPNService service;
    /**
     * Built by setProfileType, then edited in place by setProfileLocation and setProfileProtocol.
     * It is also registered as the temporary profile with ProfileManager.
     */
    private VpnProfile profile;
    /**
     * True from the moment onVpnPrepared finds no credentials until the next user success or
     * error. Only while it is set do those callbacks start the connection or report that
     * credentials were not loaded.
     */
    private boolean waitCredentials;

    public OpenVpnClient(@NonNull ClientParams clientParams,
                         @NonNull Context context,
                         @NonNull IEventManager eventManager,
                         @NonNull IApplicationUseCase applicationUseCase,
                         @NonNull IConfigUseCase configUseCase,
                         @NonNull IUserUseCase userUseCase,
                         @NonNull SettingsDelegate settingsDelegate) {
        super(clientParams, context, eventManager, applicationUseCase, configUseCase, userUseCase, settingsDelegate);

        // These registrations route location, user and protocol changes into the profile setters
        // below.
        applicationUseCase.addListener(this);
        userUseCase.addListener(this);
        settingsDelegate.addSettingsListener(this);
        // Builds the initial profile for the current user type and applies the current location to
        // it.
        setProfileType(userUseCase.user().type());
        // Start and both connecting levels become a connecting message carrying the localized
        // text. Connected, auth-failed and not-connected each map to their own code, and every
        // other level is ignored.
        VpnStatus.addStateListener(new VpnStatus.StateListener() {
            @Override
            public void updateState(String state, String logmessage, int localizedResId, VpnStatus.ConnectionStatus level) {
                LoggerUtils.debug(state + "<" + level + ">: " + context.getString(localizedResId) + " / " + logmessage);

                switch (level) {
                    case LEVEL_CONNECTING_NO_SERVER_REPLY_YET:
                    case LEVEL_CONNECTING_SERVER_REPLIED:
                    case LEVEL_START:
                        handler.sendMessage(handler.obtainMessage(WHAT_CONNECTING, context.getString(localizedResId)));
                        break;

                    case LEVEL_CONNECTED:
                        handler.sendEmptyMessage(WHAT_CONNECTED);
                        break;

                    case LEVEL_AUTH_FAILED:
                        handler.sendEmptyMessage(WHAT_AUTHENTICATION_FAILED);
                        break;

                    case LEVEL_NOTCONNECTED:
                        handler.sendEmptyMessage(WHAT_DISCONNECTED);
                        break;

                    default:
                }
            }
        });
        // Binds to the configured OpenVPN service using the library's start action. The binder is
        // cast to the library's LocalBinder to reach the service instance.
        Intent intent = new Intent(context, clientParams.openVpnService());
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                OpenVpnClient.this.service = ((OpenVPNService.LocalBinder) service).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onVpnPrepared() {
        super.onVpnPrepared();

        // Both username and password must be non-empty. An empty password alone also sends the
        // flow to the credential-loading branch.
        if (!TextUtils.isEmpty(userUseCase.user().username()) && !TextUtils.isEmpty(userUseCase.user().password())) {
            profile.mUsername = userUseCase.user().username();
            profile.mPassword = userUseCase.user().password();
            VPNLaunchHelper.startOpenVpn(profile, context, params.openVpnService());
        } else {
            // Credentials are missing: fetch the user first and start once onUserSuccess arrives
            waitCredentials = true;
            // The explicit null username queries the service without a name, unlike the
            // one-argument loadUser, which sends the premium username.
            userUseCase.loadUser(configUseCase.config().userServiceDomain(), null);
            handler.sendMessage(handler.obtainMessage(WHAT_CONNECTING, "Receiving credentials"));
        }
    }

    @Override
    protected void onDisconnect() {
        // With a management interface, the stop goes through OpenVPN and the disconnect arrives
        // later as LEVEL_NOTCONNECTED. Without one, the disconnect is reported directly.
        if (null != service.getManagement()) {
            service.getManagement().stopVPN(false);
        } else {
            onVpnDisconnected();
        }
    }

    @Override
    public void onLocationSelected(@Nullable ILocation location) {
        // A null location clears the profile's connections; a non-null location sets the server
        // name.
        setProfileLocation(location, userUseCase.user().type());
    }

    @Override
    public void onRated(@NonNull Rate rate) {

    }

    @Override
    public void onUserSuccess() {
        // Loads not started by onVpnPrepared leave the profile and connection untouched.
        if (this.waitCredentials) {
            this.waitCredentials = false;
            this.profile.mUsername = this.userUseCase.user().username();
            this.profile.mPassword = this.userUseCase.user().password();
            VPNLaunchHelper.startOpenVpn(this.profile, this.context, this.params.openVpnService());
        }
    }

    @Override
    public void onUserError(@NonNull Throwable throwable) {
        if (this.waitCredentials) {
            this.waitCredentials = false;
            onUpdateStatus(new ConnectionError(IConnectionError.CODE_CREDENTIALS_NOT_LOADED));
        }
    }

    @Override
    public void onVpnTypeChanged(@NonNull VpnType vpnType) {
        // The connection made with the old profile is dropped before the profile is rebuilt for
        // the new type. When not connected, the disconnected state is reported anyway.
        if (this.isConnected()) {
            this.disconnect();
        } else {
            this.onVpnDisconnected();
        }

        this.setProfileType(vpnType);
    }

    @Override
    public void onProtocolChanged(@NonNull Protocol protocol) {
        // The current user type picks the premium or free port for the new protocol.
        setProfileProtocol(protocol, userUseCase.user().type());
    }

    /**
     * PREMIUM parses the premium config, and every other type parses the free config.
     */
    private void setProfileType(@NonNull VpnType vpnType) {
        try {
            ConfigParser cp = new ConfigParser();

            switch (vpnType) {
                case PREMIUM:
                    cp.parseConfig(this.params.openPremiumConfig());
                    break;

                default:
                    cp.parseConfig(this.params.openFreeConfig());
                    break;
            }
            this.profile = cp.convertProfile();
            this.profile.mName = vpnType.name();
            // Clearing the parsed connections makes setProfileLocation create a fresh single
            // connection and apply the protocol to it.
            this.profile.mConnections = null;
            setProfileLocation(this.applicationUseCase.location(), vpnType);
            ProfileManager.setTemporaryProfile(this.profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The profile keeps exactly one connection. It is created the first time a location arrives;
     * after that, only its server name changes here.
     */
    private void setProfileLocation(@Nullable ILocation location, @NonNull VpnType vpnType) {
        if (null == location) {
            this.profile.mConnections = null;
        } else {
            if (null == this.profile.mConnections) {
                this.profile.mConnections = new Connection[]{new Connection()};
                // Premium users take the protocol from settings, and any other type is forced to
                // UDP. Example: a free user with TCP in settings still gets UDP and the free UDP
                // port.
                setProfileProtocol(VpnType.PREMIUM == vpnType ? this.settingsDelegate.settings().protocol() : Protocol.UDP, vpnType);
            }

            // The server is the location's DNS name, while the port stays as setProfileProtocol
            // set it.
            this.profile.mConnections[0].mServerName = location.dns();
        }
    }

    /**
     * Does nothing when there is no connection, that is, when no location is selected. The
     * protocol is applied later, when a location creates the connection.
     */
    private void setProfileProtocol(@NonNull Protocol protocol, @NonNull VpnType vpnType) {
        if (null != this.profile.mConnections) {
            switch (protocol) {
                case TCP:
                    this.profile.mConnections[0].mUseUdp = false;
                    // Chooses the premium or free port from the client params by type and stores
                    // it as text, because the profile field is a String.
                    this.profile.mConnections[0].mServerPort = Integer.toString(VpnType.PREMIUM == vpnType ? this.params.tcpPremiumServerPort() : this.params.tcpFreeServerPort());
                    break;

                default:
                    this.profile.mConnections[0].mUseUdp = true;
                    this.profile.mConnections[0].mServerPort = Integer.toString(VpnType.PREMIUM == vpnType ? this.params.udpPremiumServerPort() : this.params.udpFreeServerPort());
                    return;
            }
        }
    }
}
