/*
 * Wraps a settings entity read from the repository once, at construction. Reads are answered from
 * that in-memory entity, and each setter writes the whole entity back to the repository. Only a
 * protocol change is announced to listeners; the other setters just persist.
 */
package com.zentetro.vpn.interactor;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.Protocol;
import com.zentetro.vpn.model.settings.ISettings;
import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.model.settings.SettingsListener;
import com.zentetro.vpn.repository.settings.ISettingsRepository;
import com.zentetro.vpn.repository.settings.SettingsEntity;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Settings implements ISettings, SettingsDelegate {
    private final ISettingsRepository repository;
    private final SettingsEntity settingsEntity;
    /**
     * The LinkedHashSet notifies listeners in registration order and ignores a listener added
     * twice.
     */
    private final Set<SettingsListener> listeners = new LinkedHashSet<>();

    public Settings(@NonNull ISettingsRepository repository) {
        this.repository = repository;
        this.settingsEntity = repository.settings();
    }

    @Override
    public boolean oneClickConnect() {
        return this.settingsEntity.isOneClickConnect();
    }

    @Override
    public boolean connectOnBoot() {
        return this.settingsEntity.isConnectOnBoot();
    }

    @Override
    @NonNull
    public Protocol protocol() {
        return this.settingsEntity.getProtocol();
    }

    @Override
    @NonNull
    public String version() {
        return this.settingsEntity.getVersion();
    }

    @Override
    public void addSettingsListener(@NonNull SettingsListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeSettingsListener(@NonNull SettingsListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    @NonNull
    public ISettings settings() {
        // The object serves as its own ISettings view, so callers read the live entity values.
        return this;
    }

    @Override
    public void oneClickConnect(boolean enabled) {
        this.settingsEntity.setOneClickConnect(enabled);
        this.repository.update(this.settingsEntity);
    }

    @Override
    public void connectOnBoot(boolean enabled) {
        this.settingsEntity.setConnectOnBoot(enabled);
        this.repository.update(this.settingsEntity);
    }

    @Override
    public void protocol(@NonNull Protocol protocol) {
        // The entity changes before the listeners run, so a listener reading protocol() already
        // gets the new value.
        this.settingsEntity.setProtocol(protocol);
        this.repository.update(this.settingsEntity);

        for (SettingsListener listener : this.listeners) {
            listener.onProtocolChanged(protocol);
        }
    }
}
