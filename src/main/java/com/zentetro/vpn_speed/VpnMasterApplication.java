/*
 * Application entry point that assembles the dependency graph for this VPN app. onCreate fills a
 * default Config plus default banner and interstitial ad setups. It then builds the Dagger
 * ApplicationComponent from modules fed with those defaults, the AdsFactory and four inner
 * classes. The inner classes supply app-specific values: client parameters for the OpenVPN
 * service, raw config files, ports and free-session notifications, request parameters for the user
 * repository, and a default user and default settings. The component is stored in a field and
 * handed out by getComponent.
 */
package com.zentetro.vpn_speed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.webkit.WebView;

import com.zentetro.vpn.BasicApplication;
import com.zentetro.vpn.data.AdProvider;
import com.zentetro.vpn.data.BannerAd;
import com.zentetro.vpn.data.Config;
import com.zentetro.vpn.data.InterstitialAd;
import com.zentetro.vpn.data.Traffic;
import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn.di.component.DaggerApplicationComponent;
import com.zentetro.vpn.di.module.AdsModule;
import com.zentetro.vpn.di.module.ApplicationModule;
import com.zentetro.vpn.di.module.ClientModule;
import com.zentetro.vpn.di.module.ConfigModule;
import com.zentetro.vpn.di.module.ContextModule;
import com.zentetro.vpn.di.module.CryptModule;
import com.zentetro.vpn.di.module.EventModule;
import com.zentetro.vpn.di.module.SettingsModule;
import com.zentetro.vpn.di.module.UserModule;
import com.zentetro.vpn.model.IAdProvider;
import com.zentetro.vpn.model.ITraffic;
import com.zentetro.vpn.model.IUser;
import com.zentetro.vpn.model.Protocol;
import com.zentetro.vpn.model.VpnType;
import com.zentetro.vpn.model.client.ClientParams;
import com.zentetro.vpn.model.settings.ISettings;
import com.zentetro.vpn.repository.IUserRepository;
import com.zentetro.vpn.utils.LoggerUtils;
import com.zentetro.vpn_speed.service.VpnMasterService;
import com.zentetro.vpn_speed.view.activity.MainActivity;

import de.blinkt.openvpn.core.OpenVPNService;

import java.io.InputStreamReader;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class VpnMasterApplication extends BasicApplication {

    private ApplicationComponent component;

    @Override
    public void onCreate() {

        // Debug-only setup. setWebContentsDebuggingEnabled exists only from API 19 (KitKat), hence
        // the version check.
        if (isDebug()) {
            LoggerUtils.init("vpn_master_logger");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        // Fallback configuration passed to ConfigModule. Durations are in milliseconds: one hour
        // is 3,600,000, ten minutes is 600,000, and five days is 432,000,000.
        Config defaultConfig =  new Config();
        defaultConfig.domains(new String[]{"http://mirror.app.example"});
        defaultConfig.userServiceDomain("http://users.app.example");
        defaultConfig.premiumAccountUrl("http://accounts.app.example");
        defaultConfig.whatIsMyIpUrl("http://whatismyipaddress.com");
        defaultConfig.loadIntervalMillis(TimeUnit.HOURS.toMillis(1));
        defaultConfig.freeSessionDurationMillis(TimeUnit.HOURS.toMillis(1));
        defaultConfig.freeSessionWarningMillis(TimeUnit.MINUTES.toMillis(10));
        defaultConfig.askRateDelayMillis(TimeUnit.DAYS.toMillis(5));

        BannerAd defaultBannerAd = new BannerAd();
        defaultBannerAd.providers(new IAdProvider[]{ new AdProvider(IAdProvider.Type.AD_MOB, "YOUR_BANNER_AD_UNIT_ID", 1) });
        InterstitialAd defaultInterstitialAd = new InterstitialAd();
        // Interstitials are configured with a minimum spacing of five minutes, which is 300,000
        // ms.
        defaultInterstitialAd.minIntervalMillis(TimeUnit.MINUTES.toMillis(5));
        defaultInterstitialAd.providers(new IAdProvider[]{ new AdProvider(IAdProvider.Type.AD_MOB, "YOUR_INTERSTITIAL_AD_UNIT_ID", 1) });

        // Built before super.onCreate(), so getComponent() already returns a non-null component
        // while the base class's onCreate runs.
        this.component =  DaggerApplicationComponent.builder()
                .cryptModule(new CryptModule())
                .contextModule(new ContextModule(this))
                .adsModule(new AdsModule(new AdsFactory(this)))
                .eventModule(new EventModule())
                .applicationModule(new ApplicationModule())
                .configModule(new ConfigModule(defaultConfig, defaultBannerAd, defaultInterstitialAd))
                .userModule(new UserModule(new VpnMasterUserRequestParams(), new DefaultUser()))
                .settingsModule(new SettingsModule(new DefaultSettings()))
                .clientModule(new ClientModule(new VpnMasterClientParams()))
                .build();

        super.onCreate();
    }

    @NonNull
    @Override
    public ApplicationComponent getComponent() {
        return component;
    }

    /**
     * Client parameters consumed through ClientModule: which OpenVPN service class to start, where
     * the free and premium configs come from, the server ports per protocol and tier, and how the
     * free-session notification and the free view are shown.
     */
    private final class VpnMasterClientParams implements ClientParams {

        @NonNull
        @Override
        public Class<? extends OpenVPNService> openVpnService() {
            return VpnMasterService.class;
        }

        @NonNull
        @Override
        public InputStreamReader openFreeConfig() {
            // Each call opens a new stream over the raw resource. The caller owns the reader and
            // has to close it.
            return new InputStreamReader(getResources().openRawResource(R.raw.free));
        }

        @NonNull
        @Override
        public InputStreamReader openPremiumConfig() {
            return new InputStreamReader(getResources().openRawResource(R.raw.premium));
        }

        @Override
        public int udpFreeServerPort() {
            return 1195;
        }

        @Override
        public int tcpFreeServerPort() {
            return 591;
        }

        @Override
        public int udpPremiumServerPort() {
            return 1194;
        }

        @Override
        public int tcpPremiumServerPort() {
            return 443;
        }

        @Override
        public void showFreeSessionWarningNotification(long leftTimeMillis) {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(VpnMasterApplication.this);

            // Remaining time is shown in whole minutes, truncated: 600,000 ms gives 10, and
            // 599,999 ms gives 9.
            String message = getResources().getString(R.string.warning_free_session_ended, TimeUnit.MILLISECONDS.toMinutes(leftTimeMillis));

            mBuilder.setSmallIcon(android.R.drawable.stat_sys_warning);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            mBuilder.setContentTitle("Warning");
            mBuilder.setContentText(message);
            mBuilder.setTicker(message);
            // Auto-cancel removes the notification once the user taps it.
            mBuilder.setAutoCancel(true);

            Intent navigateTo = new Intent(VpnMasterApplication.this, MainActivity.class);
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity. CLEAR_TOP reuses an existing MainActivity and drops
            // the activities above it.
            navigateTo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_UPDATE_CURRENT updates the existing matching pending intent for request code 0
            // instead of creating another.
            PendingIntent action = PendingIntent.getActivity(VpnMasterApplication.this, 0, navigateTo, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(action);

            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Id 121 is shared with closeFreeSessionWarningNotification. Posting again with the
            // same id replaces the earlier warning instead of stacking a second one.
            manager.notify(121, mBuilder.build());
        }

        @Override
        public void closeFreeSessionWarningNotification() {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.cancel(121);
        }

        @Override
        public void showVpnFreeView() {
            Intent start = new Intent(VpnMasterApplication.this, MainActivity.class);
            start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, which is set
            // above.
            startActivity(start);
        }
    }

    /**
     * Identification sent with user-repository requests. All three values are read once, when the
     * instance is constructed in onCreate.
     */
    private final class VpnMasterUserRequestParams implements IUserRepository.RequestParams {
        final String applicationName;
        final String system;
        final String deviceId;

        public VpnMasterUserRequestParams() {
            this.applicationName = "vpn_master";
            // No separator is added, so release 8.1.0 yields android8.1.0.
            this.system = "android" + Build.VERSION.RELEASE;
            // ANDROID_ID is read through the application's content resolver, so this constructor
            // relies on the application context, which is available by the time onCreate runs.
            this.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        @NonNull
        @Override
        public String applicationName() {
            return applicationName;
        }

        @NonNull
        @Override
        public String system() {
            return system;
        }

        @NonNull
        @Override
        public String deviceId() {
            return deviceId;
        }

    }
    /**
     * User handed to UserModule as the default: a FREE account with no username or password.
     */
    private final class DefaultUser implements IUser {
        @NonNull
        @Override
        public VpnType type() {
            return VpnType.FREE;
        }

        @Nullable
        @Override
        public String username() {
            return null;
        }

        @Nullable
        @Override
        public String password() {
            return null;
        }

        @NonNull
        @Override
        public ITraffic traffic() {
            // A new Traffic object is returned on every call, so callers do not share one
            // instance.
            return new Traffic();
        }
    }
    /**
     * Settings defaults handed to SettingsModule: one-click connect off, connect on boot on, and
     * the UDP protocol.
     */
    private final class DefaultSettings implements ISettings {

        @Override
        public boolean oneClickConnect() {
            return false;
        }

        @Override
        public boolean connectOnBoot() {
            return true;
        }

        @NonNull
        @Override
        public Protocol protocol() {
            return Protocol.UDP;
        }

        @NonNull
        @Override
        public String version() {
            // Fills FORMAT_VERSION with the version name and code from BuildConfig, using the
            // device's default locale.
            return String.format(Locale.getDefault(), FORMAT_VERSION, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);
        }
    }
}
