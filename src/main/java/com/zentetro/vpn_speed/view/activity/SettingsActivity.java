/*
 * Settings screen whose theme depends on whether the VPN was connected when it was opened. start
 * packs that flag into the intent, and onCreate reads it back to pick the theme before inflating
 * the layout. The toolbar gets an up arrow that acts as back.
 */
package com.zentetro.vpn_speed.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zentetro.vpn.view.activity.BasicActivity;
import com.zentetro.vpn_speed.R;

/**
 * Settings screen
 *
 */
public final class SettingsActivity extends BasicActivity {
    private static final String EXTRA_IS_VPN_CONNECTED = "is-vpn-connected";
    private static final boolean DEFAULT_IS_VPN_CONNECTED = false;

    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An intent without the extra falls back to false and gets the off theme.
        final boolean isVpnConnected =
                getIntent().getBooleanExtra(EXTRA_IS_VPN_CONNECTED, DEFAULT_IS_VPN_CONNECTED);

        // The theme is set before super.onCreate and setContentView so it applies to the views
        // inflated from the layout.
        if (isVpnConnected) {
            setTheme(R.style.Theme_VpnSpeed_SettingsOn);
        } else {
            setTheme(R.style.Theme_VpnSpeed_SettingsOff);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.settings);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, returning to the previous screen.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The only place shown that sets the extra onCreate reads.
     */
    public static void start(@NonNull Context context, boolean isVpnConnected) {
        final Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra(EXTRA_IS_VPN_CONNECTED, isVpnConnected);
        context.startActivity(intent);
    }
}
