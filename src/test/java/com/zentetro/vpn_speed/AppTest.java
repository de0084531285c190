/*
 * Runs the app end to end under Robolectric against the server from ServerRunning. It drives the
 * main screen, its dialogs, settings, premium login and the VPN service the way a user would, and
 * asserts on views, stored config, use-case state, started intents and notifications. Each test
 * gets a new Host in setUp, starts the app through it, and advances queued work with host.run(),
 * host.idleFor() or host.until() before asserting. Private helpers at the end wrap the repeated
 * steps: clicking a view and collecting the intents it starts, opening the location, rate,
 * connecting and settings dialogs, and reading texts, field errors and colors.
 */
package com.zentetro.vpn_speed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zentetro.vpn.data.BannerAd;
import com.zentetro.vpn.data.Config;
import com.zentetro.vpn.data.InterstitialAd;
import com.zentetro.vpn.data.entity.ConfigEntity;
import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn.interactor.ConfigUseCase;
import com.zentetro.vpn.interactor.EventUseCase;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IAdProvider;
import com.zentetro.vpn.model.IAdsFactory;
import com.zentetro.vpn.model.IConfig;
import com.zentetro.vpn.model.IEvent;
import com.zentetro.vpn.model.IInterstitialAction;
import com.zentetro.vpn.model.Rate;
import com.zentetro.vpn.model.VpnType;
import com.zentetro.vpn.repository.ConfigLocalRepository;
import com.zentetro.vpn.view.activity.SupportVpnActivity;
import com.zentetro.vpn_speed.view.activity.MainActivity;
import com.zentetro.vpn_speed.view.activity.PremiumAccountActivity;
import com.zentetro.vpn_speed.view.activity.SettingsActivity;
import com.zentetro.vpn_speed.view.fragment.SettingsFragment;
import com.zentetro.vpn_speed.view.fragment.VpnFreeFragment;
import com.zentetro.vpn_speed.view.fragment.VpnPremiumFragment;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends ServerRunning {
    private Host host;

    @Before
    public void setUp() {
        // Created before each test, so every test starts from its own Host instance.
        host = new Host();
    }

    // 1. Start

    @Test
    public void startsOnFreeScreenWithFirstFreeLocation() {
        MainActivity main = host.launch();

        assertTrue(content(main) instanceof VpnFreeFragment);
        // No location has been chosen yet, so the label is expected to show the first free
        // location.
        assertEquals("Germany", text(main, R.id.tv_location));
        assertEquals("Connect", text(main, R.id.btn_connect));
    }

    // 2. Config

    @Test
    public void configIsLoadedStoredAndNotReloadedBeforeItsInterval() throws Exception {
        host.launch();
        IConfigUseCase configUseCase = host.component.getConfigUseCase();
        // The loaded config is expected to carry a 30-minute free session, 30 × 60 000 = 1 800 000
        // ms.
        assertEquals(TimeUnit.MINUTES.toMillis(30), configUseCase.config().freeSessionDurationMillis());
        // The stored copy is read through a new repository, so this checks what was persisted
        // rather than what is held in memory; it is expected to hold four full locations.
        assertEquals(4, new ConfigLocalRepository(host.app).config().getFullLocations().length);
        // Walks to the first provider of the first action of the first event, casting the action
        // to IInterstitialAction; an empty array at any level throws
        // ArrayIndexOutOfBoundsException.
        IAdProvider provider = ((IInterstitialAction) configUseCase.events()[0].actions()[0]).providers()[0];
        assertEquals("ca-app-pub-0000000000000000/1000000002", provider.unitId());
        assertEquals(2, provider.weight());

        // A one-element array lets the anonymous listener count both success and error answers,
        // since a local int cannot be changed from inside it.
        final int[] answers = new int[1];
        configUseCase.addListener(new IConfigUseCase.Listener() {
            @Override
            public void onConfigSuccess(IConfig config) {
                answers[0]++;
            }

            @Override
            public void onConfigError(Throwable throwable) {
                answers[0]++;
            }
        });
        // Reloading right after launch is expected to do nothing: after half a second and a run of
        // pending work, the listener has heard neither a success nor an error, so the count stays
        // 0.
        configUseCase.loadConfig();
        Thread.sleep(500);
        host.run();
        assertEquals(0, answers[0]);
    }

    @Test
    public void nextStartFillsWhatTheStoredConfigLacksWithDefaults() {
        host.launch();
        // A stored entity with only its free locations set, copied from the premium list, so every
        // other field is missing on the next start.
        ConfigEntity stored = new ConfigEntity();
        stored.setFreeLocations(new ConfigLocalRepository(host.app).config().getPremiumLocations());
        new ConfigLocalRepository(host.app).config(stored);

        // restart() gives a new component that reads the stored entity. The free locations keep
        // the stored premium entries, while the missing fields come back as defaults: no full
        // locations, a one-hour session and the default IP lookup URL.
        IConfig config = host.restart().getConfigUseCase().config();

        assertEquals("uk.premium.vpn.example", config.freeLocations()[0].dns());
        assertNull(config.fullLocations());
        assertEquals(TimeUnit.HOURS.toMillis(1), config.freeSessionDurationMillis());
        assertEquals("http://whatismyipaddress.com", config.whatIsMyIpUrl());
    }

    @Test
    public void configFromTheServerLackingFieldsKeepsTheDefaults() {
        // Defaults built by hand: one mirror domain and a one-hour session.
        Config defaults = new Config();
        defaults.domains(new String[]{"http://mirror.app.example"});
        defaults.freeSessionDurationMillis(TimeUnit.HOURS.toMillis(1));
        ConfigLocalRepository localRepository = new ConfigLocalRepository(host.app);
        // The remote source is a lambda that answers every request at once with an empty
        // ConfigEntity, so loadConfig completes before the asserts and every field must come from
        // the defaults.
        ConfigUseCase configUseCase = new ConfigUseCase((domain, callback) -> callback.onSuccess(new ConfigEntity()),
                localRepository, defaults, new BannerAd(), new InterstitialAd());

        configUseCase.loadConfig();

        assertArrayEquals(defaults.domains(), configUseCase.config().domains());
        assertEquals(TimeUnit.HOURS.toMillis(1), configUseCase.config().freeSessionDurationMillis());
        // Reading the repository shows that the merged result, not the empty server answer, is
        // what gets stored.
        assertEquals(TimeUnit.HOURS.toMillis(1), localRepository.config().getFreeSessionDurationMillis());
    }

    // 3. User

    @Test
    public void freeDeviceGetsCredentialsAndAPaidAccountSwitchesScreenAndProfile() {
        MainActivity main = host.launch();
        IUserUseCase userUseCase = host.component.getUserUseCase();
        assertEquals(VpnType.FREE, userUseCase.user().type());
        // A free device is expected to receive generated credentials whose username starts with
        // free-.
        assertTrue(userUseCase.user().username().startsWith("free-"));

        // The account is registered on the server first, so the loadUser call below finds it as
        // paid.
        server.addPaidAccount("alice", "secret");
        userUseCase.premiumUsername("alice");
        userUseCase.premiumPassword("secret");
        // loadUser answers asynchronously; until() waits for the type change, and run() then lets
        // the main screen swap to the premium fragment.
        userUseCase.loadUser(host.component.getConfigUseCase().config().userServiceDomain(), "alice");
        host.until(() -> VpnType.PREMIUM == userUseCase.user().type());
        host.run();

        assertTrue(content(main) instanceof VpnPremiumFragment);
        assertEquals("United Kingdom", text(main, R.id.tv_location));
        // connect() clicks the connect button and returns the profile from the start intent; port
        // 1194 here, against 1195 for the free location, shows that the premium profile is used.
        VpnProfile profile = connect(main);
        assertEquals("uk.premium.vpn.example", profile.mConnections[0].mServerName);
        assertEquals("1194", profile.mConnections[0].mServerPort);
        assertEquals("alice", profile.mUsername);
        host.component.getClientDelegate().cancelConnecting();
        assertEquals("United Kingdom", ((TextView) locations(main).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    // 4. Connect and disconnect

    @Test
    public void connectsWithTheSelectedLocationAndDisconnects() {
        MainActivity main = host.launch();
        // The free location's profile uses UDP on port 1195 and the password from the user use
        // case, so server, transport and credentials all come from the config and user loaded at
        // launch.
        VpnProfile profile = connect(main);
        assertEquals("de.free.vpn.example", profile.mConnections[0].mServerName);
        assertEquals("1195", profile.mConnections[0].mServerPort);
        assertTrue(profile.mConnections[0].mUseUdp);
        assertEquals(host.component.getUserUseCase().user().password(), profile.mPassword);
        // At 1.5 seconds the connecting dialog is expected to show its intermediate status; after
        // 3 more seconds, 4.5 in all, the connection is up and the dialog is gone.
        host.idleFor(1500);
        assertEquals("Waiting for server reply", ((TextView) connectingDialog(main).findViewById(R.id.tv_status)).getText().toString());

        host.idleFor(3000);
        assertTrue(host.component.getClientDelegate().isConnected());
        assertEquals("Disconnect", text(main, R.id.btn_connect));
        // The connected state recolors three surfaces: the toolbar, the status bar and the content
        // background each switch to their on color.
        assertEquals(color(R.color.primary_on), ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(color(R.color.primary_dark_on), main.getWindow().getStatusBarColor());
        assertEquals(color(R.color.secondary_on), ((ColorDrawable) main.findViewById(R.id.content).getBackground()).getColor());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog-connecting"));

        // Disconnecting is expected to take effect within host.run(), with no idle time, and the
        // toolbar returns to its off color.
        click(main, R.id.btn_connect);
        assertFalse(host.component.getClientDelegate().isConnected());
        assertEquals("Connect", text(main, R.id.btn_connect));
        assertEquals(color(R.color.primary_off), ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void refusedVpnPermissionEndsDisconnected() {
        MainActivity main = host.launch();
        // Robolectric's VpnService.prepare returns this intent, which makes the app ask for VPN
        // permission through SupportVpnActivity.
        Intent permission = new Intent("android.net.vpn.PREPARE");
        ShadowVpnService.setPrepareResult(permission);
        click(main, R.id.btn_connect);
        host.run();
        Activity prepare = host.activities.get(0);
        assertTrue(prepare instanceof SupportVpnActivity);

        // Answering the permission request with RESULT_CANCELED models a refusal: the permission
        // activity must finish, no service may have started, and the button reads Connect again.
        shadowOf(prepare).receiveResult(permission, Activity.RESULT_CANCELED, null);
        host.run();

        assertTrue(prepare.isFinishing());
        assertFalse(host.component.getClientDelegate().isConnected());
        assertTrue(shadowOf(host.app).getAllStartedServices().isEmpty());
        assertEquals("Connect", text(main, R.id.btn_connect));
    }

    @Test
    public void cancelInTheConnectingDialogStopsConnecting() {
        MainActivity main = host.launch();
        connect(main);
        AlertDialog dialog = connectingDialog(main);

        // The negative button cancels. Idling 5 seconds afterwards outlasts the 4.5 seconds a
        // connection took in the test above, so a connection that was not really cancelled would
        // show up as connected.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.run();
        host.idleFor(5000);

        assertFalse(host.component.getClientDelegate().isConnected());
        assertEquals("Connect", text(main, R.id.btn_connect));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog-connecting"));
    }

    @Test
    public void authenticationFailureShowsTheError() {
        MainActivity main = host.launch();
        connect(main);

        // Feeds an authentication-failure state into VpnStatus directly instead of waiting for the
        // server; run() lets the screen react to it.
        VpnStatus.updateStateString("AUTH_FAILED", "", de.blinkt.openvpn.R.string.state_auth, VpnStatus.ConnectionStatus.LEVEL_AUTH_FAILED);
        host.run();

        assertEquals("Authentication failed", text(main, R.id.tv_error));
        assertFalse(host.component.getClientDelegate().isConnected());
    }

    // 5. Free session

    @Test
    public void freeSessionWarnsEndsAndRenews() {
        MainActivity main = host.launch();
        connect(main);
        // After 5 seconds of a 30-minute session, the timer shows 29 minutes and some seconds,
        // hence the 00:29: prefix.
        host.idleFor(5000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_timer).getVisibility());
        assertTrue(text(main, R.id.tv_timer).startsWith("00:29:"));

        // 26 more minutes brings the session to about 26 minutes 5 seconds, with under 4 minutes
        // left, when warning notification 121 is expected. Renewing removes it, and 2 seconds
        // later the timer reads 00:29: again.
        host.idleFor(TimeUnit.MINUTES.toMillis(26));
        NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(121));
        click(main, R.id.img_btn_renew_session);
        host.idleFor(2000);
        assertNull(shadowOf(notifications).getNotification(121));
        assertTrue(text(main, R.id.tv_timer).startsWith("00:29:"));

        // A full 30 minutes without renewing outlasts the renewed session, so it ends. The client
        // disconnects, the error names the 30 minutes, the premium button shows, and MainActivity
        // is started again.
        host.idleFor(TimeUnit.MINUTES.toMillis(30));
        assertFalse(host.component.getClientDelegate().isConnected());
        assertEquals("Your free session of 30 minutes has ended.", text(main, R.id.tv_error));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_premium).getVisibility());
        Intent shown = shadowOf(host.app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shown.getComponent().getClassName());
    }

    // 6. Locations

    @Test
    public void locationDialogListsSelectsAndAddsMoreLocations() {
        MainActivity main = host.launch();
        RecyclerView list = locations(main);
        // The free list has two entries, and the first is checked as the current choice.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((RadioButton) list.getChildAt(0).findViewById(R.id.rb_state)).isChecked());
        assertFalse(((RadioButton) list.getChildAt(1).findViewById(R.id.rb_state)).isChecked());

        // Clicking the second row selects it, and the next connection uses its server.
        list.getChildAt(1).performClick();
        host.run();
        assertEquals("Netherlands", text(main, R.id.tv_location));
        assertEquals("nl.free.vpn.example", connect(main).mConnections[0].mServerName);
        host.component.getClientDelegate().cancelConnecting();

        list = locations(main);
        View addMore = list.getRootView().findViewById(R.id.btn_add_more_locations);
        // Three add-more clicks in a row are expected to bring up the rate dialog and grow the
        // list from 2 entries to the 4 full locations.
        for (int i = 0; i < 3; i++) {
            addMore.performClick();
            host.run();
        }
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("dialog-rate"));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void afterRatingYesAddMoreLocationsShowsTheFullList() {
        MainActivity main = host.launch();
        // With the rating already YES, a single add-more click grows the list to 4 without the
        // rate dialog, and afterwards isAddMoreLocations(0) is false.
        host.component.getApplicationUseCase().rate(Rate.YES);
        RecyclerView list = locations(main);
        assertEquals(2, list.getAdapter().getItemCount());

        list.getRootView().findViewById(R.id.btn_add_more_locations).performClick();
        host.run();

        assertEquals(4, list.getAdapter().getItemCount());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog-rate"));
        assertFalse(host.component.getApplicationUseCase().isAddMoreLocations(0));
    }

    @Test
    public void addMoreLocationsFollowsTheRating() {
        // This test works on the use case alone, without launching the main screen.
        IApplicationUseCase useCase = host.component.getApplicationUseCase();
        // Add-more stays allowed both before any rating and after LATER.
        assertTrue(useCase.isAddMoreLocations(1000));
        useCase.rate(Rate.LATER);
        assertTrue(useCase.isAddMoreLocations(1000));
        // After NO, a call with one hour returns false and keeps NO, while a call with 0 returns
        // true and resets the rating to NONE.
        useCase.rate(Rate.NO);
        assertFalse(useCase.isAddMoreLocations(TimeUnit.HOURS.toMillis(1)));
        assertEquals(Rate.NO, useCase.rate());
        assertTrue(useCase.isAddMoreLocations(0));
        assertEquals(Rate.NONE, useCase.rate());
        // With YES, add-more is allowed until onAddMoreLocations is called, and not after it.
        useCase.rate(Rate.YES);
        assertTrue(useCase.isAddMoreLocations(1000));
        useCase.onAddMoreLocations();
        assertFalse(useCase.isAddMoreLocations(1000));
    }

    // 7. Rate

    @Test
    public void rateOpensTheStorePageAndIsKept() {
        MainActivity main = host.launch();
        // rateDialog shows the dialog again for each step; the negative button records LATER.
        rateDialog(main).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.run();
        assertEquals(Rate.LATER, host.component.getApplicationUseCase().rate());

        // The neutral button opens the store page and records YES.
        rateDialog(main).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        List<Intent> started = host.run();
        assertEquals("market://details?id=com.zentetro.vpnmaster", started.get(0).getDataString());
        assertEquals(Rate.YES, host.component.getApplicationUseCase().rate());

        // Once YES is stored, a later negative answer does not overwrite it.
        rateDialog(main).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.run();
        assertEquals(Rate.YES, host.component.getApplicationUseCase().rate());
    }

    // 8. Share, what is my IP, encourage us

    @Test
    public void menuSharesShowsIpAndEncourages() {
        MainActivity main = host.launch();

        shadowOf(main).clickMenuItem(R.id.menu_share);
        // Share goes through a chooser that wraps the actual share intent in EXTRA_INTENT.
        Intent chooser = host.run().get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("VPN Master"));

        shadowOf(main).clickMenuItem(R.id.menu_what_is_my_ip);
        // What is my IP opens the URL from the loaded config, which differs from the built-in
        // default checked in the restart test above.
        assertEquals("http://ip.app.example", host.run().get(0).getDataString());

        shadowOf(main).clickMenuItem(R.id.menu_encourage_us);
        host.run();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("dialog-rate"));
    }

    // 9. Settings

    @Test
    public void settingsAreShownSavedAndReadOnTheNextStart() {
        SettingsFragment settings = settings(host.launch());
        // The protocol preference is hidden for a free user; the next test shows it appearing once
        // a premium account is set.
        assertEquals("1.0-3", settings.findPreference("version").getSummary());
        assertNull(settings.findPreference("protocol"));
        CheckBoxPreference oneClick = (CheckBoxPreference) settings.findPreference("one-click-connect");
        CheckBoxPreference onBoot = (CheckBoxPreference) settings.findPreference("connect-on-boot");
        assertFalse(oneClick.isChecked());
        assertTrue(onBoot.isChecked());

        // Rows 1 and 2 are expected to be the one-click and on-boot check boxes; clicking flips
        // each one, and the restart shows that both changes were saved.
        clickPreference(settings, 1);
        clickPreference(settings, 2);

        ApplicationComponent next = host.restart();
        assertTrue(next.getSettingsDelegate().settings().oneClickConnect());
        assertFalse(next.getSettingsDelegate().settings().connectOnBoot());
    }

    @Test
    public void protocolChangeMovesThePremiumProfileToItsPort() {
        MainActivity main = host.launch();
        // Setting a premium account makes the protocol preference appear, starting at UDP.
        host.component.getUserUseCase().premiumAccount("bob", "pass");
        host.run();
        SettingsFragment settings = settings(main);
        ListPreference protocol = (ListPreference) settings.findPreference("protocol");
        assertEquals("UDP", protocol.getValue());

        // Row 3 opens the protocol list dialog, where item 1 is TCP.
        clickPreference(settings, 3);
        AlertDialog dialog = (AlertDialog) ((android.support.v4.app.DialogFragment) settings.getFragmentManager()
                .findFragmentByTag("android.support.v7.preference.PreferenceFragment.DIALOG")).getDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        host.run();

        // After the switch, the premium profile uses TCP on port 443 instead of UDP on 1194.
        assertEquals("TCP", host.restart().getSettingsDelegate().settings().protocol().name());
        VpnProfile profile = connect(main);
        assertEquals("443", profile.mConnections[0].mServerPort);
        assertFalse(profile.mConnections[0].mUseUdp);
    }

    // 10. Premium account

    @Test
    public void loginChecksTheFieldsAndOnlyAPaidAccountMakesThePremiumVpn() {
        MainActivity main = host.launch();
        shadowOf(main).clickMenuItem(R.id.menu_premium_account);
        host.run();
        PremiumAccountActivity account = (PremiumAccountActivity) host.activities.get(0);
        assertEquals("http://accounts.app.example/premium", shadowOf((WebView) account.findViewById(R.id.web_view)).getLastLoadedUrl());

        account.findViewById(R.id.btn_login).performClick();
        host.run();
        AlertDialog dialog = (AlertDialog) ((android.support.v4.app.DialogFragment) account.getSupportFragmentManager()
                .findFragmentByTag("dialog-validate-account")).getDialog();
        View login = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // A username with a space and an empty password make both field errors show at once, so
        // validation checks every field before refusing.
        type(dialog, R.id.et_username, "carol smith");
        login.performClick();
        assertEquals("Contains a space", error(dialog, R.id.layout_username));
        assertEquals("The field is empty", error(dialog, R.id.layout_password));

        type(dialog, R.id.et_username, "carol");
        type(dialog, R.id.et_password, "pw");
        // Valid-looking input starts the server check and shows a progress view. until() waits for
        // the view to hide; since the server has no such paid account, the username gets the error
        // and the user stays FREE.
        login.performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.validate_progress).getVisibility());
        host.until(() -> dialog.findViewById(R.id.validate_progress).getVisibility() == View.GONE);
        assertEquals("No premium account with this username", error(dialog, R.id.layout_username));
        assertEquals(VpnType.FREE, host.component.getUserUseCase().user().type());

        // After the account is registered, the same button succeeds: the account screen finishes
        // and the main screen switches to premium.
        server.addPaidAccount("carol", "pw");
        login.performClick();
        host.until(account::isFinishing);
        host.run();
        assertTrue(content(main) instanceof VpnPremiumFragment);
    }

    @Test
    public void accountReportedByThePageMakesThePremiumVpn() throws Exception {
        MainActivity main = host.launch();
        shadowOf(main).clickMenuItem(R.id.menu_premium_account);
        host.run();
        PremiumAccountActivity account = (PremiumAccountActivity) host.activities.get(0);
        // The page reaches the app through a JavaScript interface named VpnMaster; calling its
        // method by reflection acts as the page's script would.
        Object page = shadowOf((WebView) account.findViewById(R.id.web_view)).getJavascriptInterface("VpnMaster");

        // Reported credentials switch the screen to premium at once, even though the server does
        // not know the account yet.
        ReflectionHelpers.callInstanceMethod(page, "onPremiumAccount",
                ReflectionHelpers.ClassParameter.from(String.class, "dave"), ReflectionHelpers.ClassParameter.from(String.class, "pw"));
        host.run();
        assertTrue(account.isFinishing());
        assertTrue(content(main) instanceof VpnPremiumFragment);

        // Only now is the account registered. Reloading the user confirms PREMIUM with the
        // reported credentials, and a fresh launch also opens on the premium screen.
        server.addPaidAccount("dave", "pw");
        IUserUseCase userUseCase = host.component.getUserUseCase();
        // A one-element array, as above, so the listener can flag that the load finished.
        final boolean[] loaded = new boolean[1];
        userUseCase.addListener(new IUserUseCase.Listener() {
            @Override
            public void onUserSuccess() {
                loaded[0] = true;
            }

            @Override
            public void onUserError(Throwable throwable) {
            }

            @Override
            public void onVpnTypeChanged(VpnType vpnType) {
            }
        });
        userUseCase.loadUser(host.component.getConfigUseCase().config().userServiceDomain());
        host.until(() -> loaded[0]);
        assertEquals(VpnType.PREMIUM, userUseCase.user().type());
        assertEquals("dave", userUseCase.user().username());
        assertEquals("pw", userUseCase.user().password());
        assertTrue(content(host.launch()) instanceof VpnPremiumFragment);
    }

    // 11. Premium VPN

    @Test
    public void premiumScreenKeepsTheCredentialsChecksThemAndLocksThemWhileConnected() {
        MainActivity main = host.launch();
        host.component.getUserUseCase().premiumAccount("erin", "pw");
        host.run();
        EditText username = (EditText) main.findViewById(R.id.et_username);
        EditText password = (EditText) main.findViewById(R.id.et_password);
        // The saved account fills both fields.
        assertEquals("erin", username.getText().toString());
        assertEquals("pw", password.getText().toString());

        // Invalid input is refused before anything starts: both errors appear and run() returns no
        // intents.
        username.setText("erin x");
        password.setText("");
        click(main, R.id.btn_connect);
        assertEquals("Contains a space", error(main.getWindow().getDecorView(), R.id.layout_username));
        assertEquals("The field is empty", error(main.getWindow().getDecorView(), R.id.layout_password));
        assertTrue(host.run().isEmpty());

        username.setText("erin");
        password.setText("pw2");
        // Edits are saved to the user as they are typed, with no connect click needed.
        assertEquals("pw2", host.component.getUserUseCase().user().password());
        main.findViewById(R.id.cb_show_password).performClick();
        // The show-password box switches the field to a visible-password input type.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());

        // The keyboard's done action connects as the button does; once connected, both fields are
        // locked.
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.run();
        host.idleFor(5000);
        assertTrue(host.component.getClientDelegate().isConnected());
        assertFalse(username.isEnabled());
        assertFalse(password.isEnabled());
    }

    // 12. Connect on boot

    @Test
    public void bootConnectsOnlyWhenConnectOnBootIsOn() {
        host.awaitLoad();
        // With the setting off, the boot broadcast starts nothing; with it on, the same broadcast
        // connects within 5 seconds.
        host.component.getSettingsDelegate().connectOnBoot(false);
        host.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(host.run().isEmpty());

        host.component.getSettingsDelegate().connectOnBoot(true);
        host.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        host.run();
        host.idleFor(5000);
        assertTrue(host.component.getClientDelegate().isConnected());
    }

    // 13. One-click connect

    @Test
    public void oneClickConnectConnectsOnLaunch() {
        host.awaitLoad();
        // Set before launch, so the launch itself connects without a click.
        host.component.getSettingsDelegate().oneClickConnect(true);

        MainActivity main = host.launch();
        host.run();
        host.idleFor(5000);

        assertTrue(host.component.getClientDelegate().isConnected());
        assertEquals("Disconnect", text(main, R.id.btn_connect));
    }

    // 14. Ads

    @Test
    public void freeScreenShowsTheBannerAndConnectingShowsTheInterstitial() {
        MainActivity main = host.launch();
        FrameLayout banner = (FrameLayout) main.findViewById(R.id.banner_container);
        // The free screen holds exactly one banner, using the banner unit from the config.
        assertEquals(1, banner.getChildCount());
        assertEquals("ca-app-pub-0000000000000000/1000000001", ((AdView) banner.getChildAt(0)).getAdUnitId());

        // The interstitial is read from a private field of the ads factory; it has no listener
        // before connecting and has one 5 seconds after.
        com.google.android.gms.ads.InterstitialAd interstitial =
                ReflectionHelpers.getField(host.component.getAdsFactory(), "adMobInterstitial");
        assertNull(interstitial.getAdListener());
        connect(main);
        host.idleFor(5000);
        assertNotNull(interstitial.getAdListener());
    }

    @Test
    public void interstitialsKeepTheirIntervalUnlessForcedAndNeverShowForPremium() {
        host.awaitLoad();
        final int[] shown = new int[1];
        // A dynamic proxy for IAdsFactory counts showInterstitial calls and returns null from
        // every method.
        EventUseCase events = new EventUseCase((IAdsFactory) Proxy.newProxyInstance(IAdsFactory.class.getClassLoader(),
                new Class<?>[]{IAdsFactory.class}, (proxy, method, args) -> {
                    shown[0] += "showInterstitial".equals(method.getName()) ? 1 : 0;
                    return null;
                }));
        events.events(host.component.getConfigUseCase().events());
        events.interstitialMinIntervalMillis(host.component.getConfigUseCase().interstitialAd().minIntervalMillis());
        events.vpnType(VpnType.FREE);

        // Two connections back to back are expected to show one interstitial, the second falling
        // inside the minimum interval. The renew click still shows one, 2 in all, and once the
        // type is PREMIUM nothing more is shown.
        events.onEvent(IEvent.Name.VPN_CONNECTED);
        events.onEvent(IEvent.Name.VPN_CONNECTED);
        assertEquals(1, shown[0]);
        events.onEvent(IEvent.Name.RENEW_FREE_SESSION_CLICKED);
        assertEquals(2, shown[0]);
        events.vpnType(VpnType.PREMIUM);
        events.onEvent(IEvent.Name.RENEW_FREE_SESSION_CLICKED);
        assertEquals(2, shown[0]);
    }

    // 15. VPN service notification

    @Test
    public void serviceShowsItsNotificationWithTheState() {
        connect(host.launch());
        host.idleFor(5000);

        // The running VPN service's foreground notification carries the state text and the ongoing
        // flag, so it cannot be swiped away.
        Notification notification = shadowOf(host.service.get()).getLastForegroundNotification();
        assertEquals("Connected", shadowOf(notification).getContentText());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    /**
     * Clicks connect and returns the VpnProfile from the first returned intent that carries
     * EXTRA_PROFILE; if none does, the test fails with an AssertionError.
     */
    private VpnProfile connect(MainActivity main) {
        for (Intent intent : click(main, R.id.btn_connect)) {
            if (intent.hasExtra(OpenVPNService.EXTRA_PROFILE)) {
                return (VpnProfile) intent.getSerializableExtra(OpenVPNService.EXTRA_PROFILE);
            }
        }
        throw new AssertionError("The VPN was not started");
    }

    /**
     * Clicks the view and returns the intents that host.run() reports after running the queued
     * work.
     */
    private List<Intent> click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return host.run();
    }

    private AlertDialog connectingDialog(MainActivity main) {
        return (AlertDialog) ((android.support.v4.app.DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("dialog-connecting")).getDialog();
    }

    /**
     * Calls showRateView directly, so the rate dialog can be tested without going through add-more
     * or the menu.
     */
    private AlertDialog rateDialog(MainActivity main) {
        main.showRateView();
        host.run();
        return (AlertDialog) ((android.support.v4.app.DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("dialog-rate")).getDialog();
    }

    /**
     * Opens the location dialog and idles 100 ms so its list has rows before callers read them
     * with getChildAt.
     */
    private RecyclerView locations(MainActivity main) {
        click(main, R.id.tv_location);
        host.idleFor(100);
        return (RecyclerView) ((android.support.v4.app.DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("dialog-location")).getDialog().findViewById(R.id.rv_location_list);
    }

    private SettingsFragment settings(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        host.run();
        // The settings activity is taken from the end of the list, as the last one started.
        SettingsActivity activity = (SettingsActivity) host.activities.get(host.activities.size() - 1);
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings");
    }

    /**
     * Positions count rows of the preference list as shown, so they shift when a preference such
     * as protocol is hidden or added.
     */
    private void clickPreference(SettingsFragment settings, int position) {
        settings.getListView().getChildAt(position).performClick();
        host.run();
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String error(AlertDialog dialog, int id) {
        return error(dialog.getWindow().getDecorView(), id);
    }

    /**
     * Returns null when the field has no error, so callers can assert an absent error with
     * assertNull.
     */
    private static String error(View root, int id) {
        CharSequence error = ((TextInputLayout) root.findViewById(id)).getError();
        return error != null ? error.toString() : null;
    }

    /**
     * Resolves a color resource through the app's resources so it can be compared with colors read
     * from views and the window.
     */
    private int color(int id) {
        return host.app.getResources().getColor(id);
    }
}
