/*
 * Shows the settings screen and passes each change the user makes to the settings presenter.
 * onCreatePreferences injects the presenter, loads the preferences from the settings XML, and
 * fills them from the presenter's current settings. It then registers itself as the change
 * listener and only after that calls presenter.create(); onDestroy later calls
 * presenter.destroy(). showView removes the protocol entry for any VPN type other than PREMIUM.
 */
package com.zentetro.vpn_speed.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;

import com.zentetro.vpn.model.Protocol;
import com.zentetro.vpn.model.VpnType;
import com.zentetro.vpn.model.settings.ISettings;
import com.zentetro.vpn.presenter.ISettingsPresenter;
import com.zentetro.vpn.view.ISettingsView;
import com.zentetro.vpn.view.fragment.BasicPreferenceFragment;
import com.zentetro.vpn_speed.R;
import com.zentetro.vpn_speed.di.component.DaggerSettingsViewComponent;
import com.zentetro.vpn_speed.di.module.SettingsViewModule;

import javax.inject.Inject;

/**
 * Settings: version, one-click connect, connect on boot and, for the premium VPN, the protocol
 */
public final class SettingsFragment extends BasicPreferenceFragment
        implements ISettingsView, Preference.OnPreferenceChangeListener {
    /**
     * These keys must match the keys in R.xml.settings, because findPreference gives null for an
     * unknown key and the casts and calls below would then throw.
     */
    private static final String KEY_VERSION = "version";
    private static final String KEY_ONE_CLICK_CONNECT = "one-click-connect";
    private static final String KEY_CONNECT_ON_BOOT = "connect-on-boot";
    private static final String KEY_PROTOCOL = "protocol";

    @Inject
    protected ISettingsPresenter presenter;

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        // Injection has to come first, because presenter stays null until inject(this) runs and
        // every later line uses it.
        DaggerSettingsViewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .settingsViewModule(new SettingsViewModule(this))
                .build()
                .inject(this);

        addPreferencesFromResource(R.xml.settings);
        final ISettings settings = presenter.settings();
        findPreference(KEY_VERSION).setSummary(settings.version());
        ((CheckBoxPreference) findPreference(KEY_ONE_CLICK_CONNECT)).setChecked(settings.oneClickConnect());
        ((CheckBoxPreference) findPreference(KEY_CONNECT_ON_BOOT)).setChecked(settings.connectOnBoot());
        final ListPreference protocol = (ListPreference) findPreference(KEY_PROTOCOL);
        // The stored value is the enum constant's name, which onPreferenceChange turns back with
        // Protocol.valueOf, so the list's entry values must be Protocol names.
        protocol.setValue(settings.protocol().name());
        // The protocol can't be changed while the VPN is connected. The state is read only once
        // here, so the entry does not follow a connection that starts or ends while the screen is
        // open.
        protocol.setEnabled(!presenter.isVpnConnected());
        for (String key : new String[]{KEY_ONE_CLICK_CONNECT, KEY_CONNECT_ON_BOOT, KEY_PROTOCOL}) {
            findPreference(key).setOnPreferenceChangeListener(this);
        }

        // The presenter is started only after every preference is filled and has this fragment as
        // its listener.
        presenter.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void showView(@NonNull final VpnType vpnType) {
        if (VpnType.PREMIUM != vpnType) {
            // The protocol choice applies only to the premium VPN, so for any other type the entry
            // is taken off the screen.
            getPreferenceScreen().removePreference(findPreference(KEY_PROTOCOL));
        }
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        switch (preference.getKey()) {
            case KEY_ONE_CLICK_CONNECT:
                presenter.setOneClickConnect((Boolean) newValue);
                break;
            case KEY_CONNECT_ON_BOOT:
                presenter.setConnectOnBoot((Boolean) newValue);
                break;
            case KEY_PROTOCOL:
                presenter.setProtocol(Protocol.valueOf((String) newValue));
                break;
        }
        // Returning true lets the preference save and show the new value. A key not named in the
        // switch is accepted with no call to the presenter.
        return true;
    }
}
