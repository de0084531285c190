/*
 * Base for VPN clients that keeps one connection status with an optional error and broadcasts
 * every change to client listeners. connect checks credentials for non-FREE users and requires a
 * selected location, then starts VPN preparation, and onVpnPrepared moves the status to START.
 * Subclasses implement onDisconnect and report progress through the protected onVpnConnecting,
 * onVpnConnected, onVpnDisconnected and onUpdateStatus methods. When a FREE user connects, an
 * inner countdown timer ticks every second and sends the remaining time to free-session listeners.
 * It shows or closes a warning notification through params, and when it finishes it disconnects
 * and reports a free-session-ended error.
 */
package com.zentetro.vpn.interactor;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.data.error.ConnectionError;
import com.zentetro.vpn.data.error.ProfileError;
import com.zentetro.vpn.model.IEvent;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.Status;
import com.zentetro.vpn.model.VpnType;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.model.client.ClientListener;
import com.zentetro.vpn.model.client.ClientParams;
import com.zentetro.vpn.model.client.FreeSessionListener;
import com.zentetro.vpn.model.client.VpnPrepareListener;
import com.zentetro.vpn.model.error.IConnectionError;
import com.zentetro.vpn.model.error.IError;
import com.zentetro.vpn.model.error.IProfileError;
import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.view.activity.SupportVpnActivity;

import java.util.HashSet;
import java.util.Set;

public abstract class Client implements ClientDelegate, VpnPrepareListener {

    protected final Context context;
    protected final ClientParams params;
    protected final IEventManager eventManager;
    protected final IApplicationUseCase applicationUseCase;
    protected final IConfigUseCase configUseCase;
    protected final IUserUseCase userUseCase;
    protected final SettingsDelegate settingsDelegate;

    /**
     * HashSet gives no order of notification between listeners.
     */
    private final Set<ClientListener> clientListeners = new HashSet<>();
    private final Set<FreeSessionListener> freeSessionListeners = new HashSet<>();

    private Status status = Status.DISCONNECTED;
    /**
     * Non-null only while status is ERROR; both onUpdateStatus overloads keep the two fields in
     * step.
     */
    private IError error;

    @Nullable
    private FreeSessionTimer freeSessionTimer;

    public Client(@NonNull ClientParams params,
                  @NonNull Context context,
                  @NonNull IEventManager eventManager,
                  @NonNull IApplicationUseCase applicationUseCase,
                  @NonNull IConfigUseCase configUseCase,
                  @NonNull IUserUseCase userUseCase,
                  @NonNull SettingsDelegate settingsDelegate) {
        this.context = context;
        this.params = params;
        this.eventManager = eventManager;
        this.applicationUseCase = applicationUseCase;
        this.configUseCase = configUseCase;
        this.userUseCase = userUseCase;
        this.settingsDelegate = settingsDelegate;
    }

    @Override
    public final void connect() {
        // Connect is allowed from DISCONNECTED or ERROR and ignored while connected or already
        // starting.
        if (!isConnected() && status != Status.START) {
            int ret = 0;
            // FREE users skip the credential check; any other type adds the credential check's
            // code to ret.
            if (userUseCase.user().type() != VpnType.FREE) {
                ret = ProfileError.credentials(
                        userUseCase.user().username(),
                        userUseCase.user().password()
                );
            }
            if (applicationUseCase.location() == null) {
                // Codes are OR-ed, so a missing location and a credential problem are reported
                // together in one ProfileError.
                ret |= IProfileError.CODE_LOCATION_NOT_SELECTED;
            }
            if (ret != 0) {
                onUpdateStatus(new ProfileError(ret));
            } else {
                // Status does not change here; it moves to START only when onVpnPrepared is
                // called.
                SupportVpnActivity.prepareVpn(context);
            }
        }
    }

    @Override
    public final void disconnect() {
        // Neither disconnect nor cancelConnecting changes status itself; they only hand off to the
        // subclass's onDisconnect.
        if (isConnected()) {
            onDisconnect();
        }
    }

    @Override
    public final void cancelConnecting() {
        if (status == Status.START) {
            onDisconnect();
        }
    }

    @Override
    public final boolean isConnected() {
        return status == Status.CONNECTED;
    }

    @Override
    public final void addClientListener(@NonNull ClientListener listener) {
        clientListeners.add(listener);
    }

    @Override
    public final void removeClientListener(@NonNull ClientListener listener) {
        clientListeners.remove(listener);
    }

    @Override
    public final void onClientStatus(@NonNull ClientListener listener) {
        // Replays the current status to a single listener, which lets a newly added listener catch
        // up and serves as the per-listener step of each broadcast.
        switch (status) {
            case ERROR:
                listener.onVpnError(error);
                break;
            case START:
                listener.onVpnStart();
                break;
            case CONNECTED:
                listener.onVpnConnected();
                break;
            case DISCONNECTED:
                listener.onVpnDisconnected();
                break;
        }
    }

    @Override
    public final void addFreeSessionListener(@NonNull FreeSessionListener listener) {
        freeSessionListeners.add(listener);
    }

    @Override
    public final void removeFreeSessionListener(@NonNull FreeSessionListener listener) {
        freeSessionListeners.remove(listener);
    }

    @Override
    public final void onFreeSessionStatus(@NonNull FreeSessionListener listener) {
        // Does nothing when no timer is running; before the first tick the value sent is 0.
        if (freeSessionTimer != null) {
            freeSessionTimer.onStatus(listener);
        }
    }

    @Override
    public final void renewFreeSession() {
        if (freeSessionTimer != null) {
            // Cancel then start restarts the countdown from the full duration; a warning already
            // shown stays until the next tick above the threshold closes it.
            freeSessionTimer.cancel();
            freeSessionTimer.start();
        }
    }

    @Override
    public void onVpnPrepared() {
        onUpdateStatus(Status.START);
    }

    @Override
    public final void onVpnInterrupted() {
        // Moves straight to DISCONNECTED without posting the VPN_DISCONNECTED event that
        // onVpnDisconnected posts.
        onUpdateStatus(Status.DISCONNECTED);
    }

    @Nullable
    protected final IError error() {
        return error;
    }

    protected final void onUpdateStatus(@NonNull Status status) {
        this.status = status;
        // Clearing the error keeps a stale error from being handed out after leaving ERROR.
        this.error = null;
        for (ClientListener listener : clientListeners) {
            onClientStatus(listener);
        }
    }

    protected final void onUpdateStatus(@NonNull IError error) {
        this.status = Status.ERROR;
        this.error = error;
        for (ClientListener listener : clientListeners) {
            onClientStatus(listener);
        }
    }

    /**
     * Sends a progress message to listeners without changing the stored status.
     */
    protected final void onVpnConnecting(@NonNull String message) {
        for (ClientListener listener : clientListeners) {
            listener.onVpnConnecting(message);
        }
    }

    protected final void onVpnConnected() {
        // Any earlier timer is cancelled first so two countdowns never run together.
        if (freeSessionTimer != null) {
            freeSessionTimer.cancel();
            freeSessionTimer = null;
        }
        if (VpnType.FREE == userUseCase.user().type()) {
            // Duration and warning threshold are read from the current config on every connect.
            freeSessionTimer = new FreeSessionTimer(
                    configUseCase.config().freeSessionDurationMillis(),
                    configUseCase.config().freeSessionWarningMillis()
            );
            freeSessionTimer.start();
        }
        onUpdateStatus(Status.CONNECTED);
        // The analytics event is posted after listeners have seen CONNECTED.
        eventManager.onEvent(IEvent.Name.VPN_CONNECTED);
    }

    protected final void onVpnDisconnected() {
        if (freeSessionTimer != null) {
            freeSessionTimer.cancel();
            freeSessionTimer = null;
        }
        onUpdateStatus(Status.DISCONNECTED);
        eventManager.onEvent(IEvent.Name.VPN_DISCONNECTED);
    }

    protected abstract void onDisconnect();

    /**
     * Inner class, so it uses the outer client's listeners, params, disconnect and status methods.
     */
    final class FreeSessionTimer extends CountDownTimer {

        private final long warningMillis;

        /**
         * True while the warning notification is shown, so it is shown or closed once per crossing
         * of the threshold.
         */
        private boolean warning;
        private long leftTimeMillis;

        FreeSessionTimer(long millisInFuture, long warningMillis) {
            super(millisInFuture, 1000);
            this.warningMillis = warningMillis;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            leftTimeMillis = millisUntilFinished;
            for (FreeSessionListener listener : freeSessionListeners) {
                listener.onFreeSessionTick(leftTimeMillis);
            }
            // Example: with a 600000 ms session and a 60000 ms warning, ticks above 60000 send
            // only the time left, and the first tick at or below 60000 shows the notification
            // once.
            if (millisUntilFinished <= warningMillis) {
                if (!warning) {
                    warning = true;
                    params.showFreeSessionWarningNotification(warningMillis);
                }
            } else if (warning) {
                warning = false;
                params.closeFreeSessionWarningNotification();
            }
        }

        @Override
        public void onFinish() {
            // disconnect() acts only when CONNECTED; the error status is set afterwards, so it is
            // the last status this method broadcasts.
            disconnect();
            onUpdateStatus(new ConnectionError(IConnectionError.CODE_FREE_SESSION_ENDED));
            params.closeFreeSessionWarningNotification();
            params.showVpnFreeView();
        }

        public void onStatus(@NonNull FreeSessionListener listener) {
            listener.onFreeSessionTick(leftTimeMillis);
        }

    }

}
