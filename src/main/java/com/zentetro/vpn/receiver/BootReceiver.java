/*
 * On any broadcast it receives, connects the VPN client if the stored connect-on-boot setting is
 * on. It gets both the settings and the client from the application's component.
 */
package com.zentetro.vpn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentetro.vpn.BasicApplication;
import com.zentetro.vpn.di.component.ApplicationComponent;

public final class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The cast needs the application to be a BasicApplication. The intent's action is not
        // checked.
        final ApplicationComponent component = ((BasicApplication) context.getApplicationContext()).getComponent();
        if (component.getSettingsDelegate().settings().connectOnBoot()) {
            component.getClientDelegate().connect();
        }
    }
}
