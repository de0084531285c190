/*
 * Runs Android's VPN consent step in its own activity and reports the outcome to an injected
 * VpnPrepareListener. prepareVpn launches it in a new task with the prepare action, and onCreate
 * injects the listener before acting on that action. VpnService.prepare returns either a system
 * consent intent, which is started for a result, or null when permission is already held. Both
 * branches, as well as a missing consent screen, end in onPrepareVpnResult, which signals prepared
 * or interrupted and then finishes.
 */
package com.zentetro.vpn.view.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zentetro.vpn.BasicApplication;
import com.zentetro.vpn.R;
import com.zentetro.vpn.model.client.VpnPrepareListener;
import com.zentetro.vpn.utils.LoggerUtils;

import javax.inject.Inject;

public final class SupportVpnActivity extends Activity {

    private static final String ACTION_PREPARE_VPN = "vpn.action.PREPARE_VPN";

    private static final int REQUEST_CODE_PREPARE_VPN = 1;

    @Inject
    protected VpnPrepareListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_SupportVpn);

        super.onCreate(savedInstanceState);

        ((BasicApplication) getApplication()).getComponent().inject(this);

        switch (getIntent().getAction()) {
            case ACTION_PREPARE_VPN:
                onPrepareVpn();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PREPARE_VPN:
                onPrepareVpnResult(resultCode);
                break;
        }
    }

    private void onPrepareVpn() {
        Intent intent = VpnService.prepare(getApplicationContext());
        // A null intent means the app already holds VPN permission, so no consent screen is
        // needed.
        if (intent != null) {
            try {
                startActivityForResult(intent, REQUEST_CODE_PREPARE_VPN);
            } catch (ActivityNotFoundException e) {
                LoggerUtils.error("SupportVpnActivity<onPrepareVpn>: Error", e);
                // A missing consent activity is treated like the user declining, so the listener
                // still receives a result.
                onPrepareVpnResult(RESULT_CANCELED);
            }
        } else {
            // Already prepared: report success right away
            onActivityResult(REQUEST_CODE_PREPARE_VPN, RESULT_OK, null);
        }
    }

    private void onPrepareVpnResult(int resultCode) {
        if (RESULT_OK == resultCode) {
            listener.onVpnPrepared();
        } else {
            listener.onVpnInterrupted();
        }
        // Finishing after every outcome means the helper activity never stays open once the
        // listener has its answer.
        finish();
    }

    public static void prepareVpn(@NonNull Context context) {
        Intent intent = new Intent(context, SupportVpnActivity.class);
        intent.setAction(ACTION_PREPARE_VPN);
        // NEW_TASK is needed here because the caller may be a non-activity context, such as a
        // service or the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
