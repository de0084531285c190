/*
 * Runs the OpenVPN base service with this app's dependency wiring and its own status notification.
 * onCreate lets the base service start first, then injects userUseCase from a component built on
 * the application's shared component. showNotification replaces the base notification with an
 * ongoing one that reopens MainActivity. It posts that notification under id 1 and also makes the
 * service foreground with the same id.
 */
package com.zentetro.vpn_speed.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.zentetro.vpn.BasicApplication;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn_speed.R;
import com.zentetro.vpn_speed.di.component.DaggerVpnMasterServiceComponent;
import com.zentetro.vpn_speed.view.activity.MainActivity;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import javax.inject.Inject;

public final class VpnMasterService extends OpenVPNService {

    @Inject
    protected IUserUseCase userUseCase;

    @Override
    public void onCreate() {
        // The base service starts before injection, so userUseCase is still null during the base
        // onCreate work.
        super.onCreate();

        // The application must be a BasicApplication; any other Application subclass makes this
        // cast throw ClassCastException.
        DaggerVpnMasterServiceComponent.builder()
                .applicationComponent(((BasicApplication) getApplication()).getComponent()).build().inject(this);
    }

    @Override
    protected void showNotification(String msg, String tickerText, boolean lowpriority, long when, VpnStatus.ConnectionStatus status) {

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(msg);
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(true);
        builder.setSmallIcon(R.drawable.ic_security_shield_lock);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));

        // A when value of 0 means no explicit time, and the builder keeps its default timestamp.
        if (when != 0)
            builder.setWhen(when);


        // A null or empty ticker leaves the ticker unset rather than setting a blank one.
        if (!TextUtils.isEmpty(tickerText))
            builder.setTicker(tickerText);

        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent is reused
        // and its extras are replaced.
        PendingIntent startLW = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(startLW);

        Notification notification = builder.build();

        // Both calls use id 1. Each status update therefore replaces the one notification in place
        // instead of stacking new ones, and startForeground keeps the service foreground with that
        // same notification.
        mNotificationManager.notify(1, notification);
        startForeground(1, notification);
    }
}
