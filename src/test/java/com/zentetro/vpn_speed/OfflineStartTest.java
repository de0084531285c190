package com.zentetro.vpn_speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentetro.stubs.AppServer;
import com.zentetro.vpn.data.Location;
import com.zentetro.vpn_speed.view.activity.MainActivity;
import com.zentetro.vpn_speed.view.activity.PremiumAccountActivity;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.OpenVPNService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app started while the config server and the user service can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class OfflineStartTest {
    private Host host;
    private MainActivity main;

    @BeforeClass
    public static void unreachable() {
        // Port 1 on the local host, so HTTP requests that follow the system proxy settings cannot
        // connect.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
    }

    @Before
    public void setUp() throws Exception {
        host = new Host();
        Thread.sleep(500);
        // Built directly instead of through Host.launch, which would wait for the config and user
        // and time out here.
        main = Robolectric.buildActivity(MainActivity.class,
                host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName())).setup().get();
        // Confirms the user did not load while offline.
        assertNull(host.component.getUserUseCase().user().username());
    }

    @Test
    public void configLoadRetriesAndCredentialsLoadWhenConnecting() throws Exception {
        // The server is only up inside this try, so the loads that start here can succeed.
        AppServer server = AppServer.start();
        try {
            main.findViewById(R.id.tv_location).performClick();
            host.run();
            // Host.until gives up after 15 seconds with an AssertionError.
            host.until(() -> host.component.getConfigUseCase().config().freeLocations() != null);
            host.component.getApplicationUseCase().location(host.component.getConfigUseCase().config().freeLocations()[1]);

            main.findViewById(R.id.btn_connect).performClick();
            // Each poll calls run, so that the service intent carrying the profile is delivered
            // and recorded in host.started.
            host.until(() -> {
                host.run();
                return startedProfile() != null;
            });
        } finally {
            server.stop();
            // @BeforeClass runs once per class, so this puts the proxy settings back for the tests
            // that follow.
            unreachable();
        }

        VpnProfile profile = startedProfile();
        // The profile carries the username loaded at connect time, which the offline start had
        // left null.
        assertEquals(host.component.getUserUseCase().user().username(), profile.mUsername);
        assertEquals("nl.free.vpn.example", profile.mConnections[0].mServerName);
    }

    @Test
    public void connectWithoutLocationShowsTheErrorAndDoesNotConnect() {
        main.findViewById(R.id.btn_connect).performClick();
        host.run();

        assertEquals("Select location", ((TextView) main.findViewById(R.id.tv_error)).getText().toString());
        assertNull(startedProfile());
        assertNull(org.robolectric.Shadows.shadowOf(host.app).peekNextStartedActivity());
    }

    @Test
    public void credentialsThatCantBeLoadedShowTheError() {
        // Built by hand because the config never loads offline, so no free location is available.
        Location location = new Location();
        location.name("Germany");
        location.dns("de.free.vpn.example");
        host.component.getApplicationUseCase().location(location);

        main.findViewById(R.id.btn_connect).performClick();
        host.run();
        // Waits for the credentials request to the unreachable user service to fail and report its
        // error.
        host.until(() -> ((TextView) main.findViewById(R.id.tv_error)).length() > 0);

        assertEquals("Credentials could not be loaded", ((TextView) main.findViewById(R.id.tv_error)).getText().toString());
        assertFalse(host.component.getClientDelegate().isConnected());
    }

    @Test
    public void loginThatCantReachTheUserServiceShowsTheError() {
        shadowOf(main).clickMenuItem(R.id.menu_premium_account);
        host.run();
        // Host.run builds each started activity in order, so the premium account screen is the
        // first one.
        PremiumAccountActivity account = (PremiumAccountActivity) host.activities.get(0);
        account.findViewById(R.id.btn_login).performClick();
        host.run();
        // Pressing login shows the credentials dialog as a fragment under this tag.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) account.getSupportFragmentManager()
                .findFragmentByTag("dialog-validate-account")).getDialog();
        ((EditText) dialog.findViewById(R.id.et_username)).setText("carol");
        ((EditText) dialog.findViewById(R.id.et_password)).setText("pw");

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A hidden progress view marks the end of the failed validation.
        host.until(() -> dialog.findViewById(R.id.validate_progress).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.validate_credentials).getVisibility());
        assertEquals("No premium account with this username",
                ((TextInputLayout) dialog.findViewById(R.id.layout_username)).getError().toString());
        // The screen stays open so the user can try again.
        assertFalse(account.isFinishing());
    }

    /**
     * Returns the profile from the first intent in host.started that has one, or null. The list
     * grows with every Host.run call during the test.
     */
    private VpnProfile startedProfile() {
        for (Intent intent : host.started) {
            if (intent.hasExtra(OpenVPNService.EXTRA_PROFILE)) {
                return (VpnProfile) intent.getSerializableExtra(OpenVPNService.EXTRA_PROFILE);
            }
        }
        return null;
    }
}
