package com.zentetro.vpn_speed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn_speed.service.VpnMasterService;
import com.zentetro.vpn_speed.view.activity.MainActivity;

import de.blinkt.openvpn.core.OpenVPNService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as the launcher does and does the host's part that Robolectric leaves out:
 * it runs the activities and the VPN service that the app starts, and hands out the service's binder.
 */
public final class Host {
    private static final long TIMEOUT_MILLIS = 15000;

    public final VpnMasterApplication app = (VpnMasterApplication) RuntimeEnvironment.getApplication();
    public final ApplicationComponent component = app.getComponent();
    public final ServiceController<VpnMasterService> service;
    public final List<Activity> activities = new ArrayList<>();
    public final List<Intent> started = new ArrayList<>();
    private int startId;

    public Host() {
        Intent bind = new Intent(app, VpnMasterService.class).setAction(OpenVPNService.START_SERVICE);
        service = Robolectric.buildService(VpnMasterService.class, bind).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VpnMasterService.class), service.get().onBind(bind));
        // The user has allowed the app's VPN
        ShadowVpnService.setPrepareResult(null);
    }

    /** Launches the main screen from the launcher and lets the config and the user load. */
    public MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        awaitLoad();
        return main;
    }

    public void awaitLoad() {
        until(() -> component.getConfigUseCase().config().freeLocations() != null
                && component.getUserUseCase().user().username() != null);
    }

    /** The app as the next start finds it: a new application on the same storage. */
    public ApplicationComponent restart() {
        VpnMasterApplication next = new VpnMasterApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, next, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, app.getBaseContext()));
        next.onCreate();
        return next.getComponent();
    }

    /** Runs the main looper, then the activities and services the app started; returns every intent started. */
    public List<Intent> run() {
        List<Intent> started = new ArrayList<>();
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Robolectric lists the service's binding among the started services
            if (!OpenVPNService.START_SERVICE.equals(intent.getAction())) {
                started.add(intent);
                this.started.add(intent);
                service.withIntent(intent).startCommand(0, ++startId);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(intent);
            if (intent.getComponent() != null) {
                activities.add(Robolectric.buildActivity(activityClass(intent), intent).setup().get());
                started.addAll(run());
            }
        }
        return started;
    }

    /** Lets time pass on the main looper. */
    public void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds. */
    public void until(Callable<Boolean> condition) {
        long end = System.nanoTime() + TIMEOUT_MILLIS * 1000000;
        try {
            while (!condition.call()) {
                if (System.nanoTime() > end) {
                    throw new AssertionError("Timed out");
                }
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
