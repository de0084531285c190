/*
 * Mutable holder for remote settings: service domains and URLs, three location lists and timing
 * values in milliseconds. Each getter returns the stored field as is and each setter of the same
 * name replaces it, so arrays are shared with callers.
 */
package com.zentetro.vpn.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.model.IConfig;
import com.zentetro.vpn.model.ILocation;

public final class Config implements IConfig {

    private String[] domains;
    /**
     * BasicApplication passes this to user loading at startup.
     */
    private String userServiceDomain;
    private String premiumAccountUrl;
    private String whatIsMyIpUrl;
    /**
     * Three location tiers; BasicApplication picks one by VPN type and rating and takes its first
     * entry.
     */
    private ILocation[] freeLocations;
    private ILocation[] fullLocations;
    private ILocation[] premiumLocations;
    /**
     * Duration fields; a Config whose setters never ran keeps 0 for each.
     */
    private long loadIntervalMillis;
    private long freeSessionDurationMillis;
    private long freeSessionWarningMillis;
    private long askRateDelayMillis;

    @Override
    @NonNull
    public final String[] domains() {
        return this.domains;
    }

    @Override
    @NonNull
    public final String userServiceDomain() {
        return this.userServiceDomain;
    }

    @Override
    @NonNull
    public final String premiumAccountUrl() {
        return this.premiumAccountUrl;
    }

    @Override
    @NonNull
    public final String whatIsMyIpUrl() {
        return this.whatIsMyIpUrl;
    }

    /**
     * A tier may be null, so callers check both null and length before indexing.
     */
    @Override
    @Nullable
    public final ILocation[] freeLocations() {
        return this.freeLocations;
    }

    @Override
    @Nullable
    public final ILocation[] fullLocations() {
        return this.fullLocations;
    }

    @Override
    @Nullable
    public final ILocation[] premiumLocations() {
        return this.premiumLocations;
    }

    /**
     * No range check is applied; any long, including a negative one, is stored and returned.
     */
    @Override
    public final long loadIntervalMillis() {
        return this.loadIntervalMillis;
    }

    @Override
    public final long freeSessionDurationMillis() {
        return this.freeSessionDurationMillis;
    }

    @Override
    public final long freeSessionWarningMillis() {
        return this.freeSessionWarningMillis;
    }

    @Override
    public final long askRateDelayMillis() {
        return this.askRateDelayMillis;
    }

    /**
     * The setters do no null checks; whatever is passed, including null, is what the getters
     * return.
     */
    public final void domains(final String[] domains) {
        this.domains = domains;
    }

    public final void userServiceDomain(final String userServiceDomain) {
        this.userServiceDomain = userServiceDomain;
    }

    public final void premiumAccountUrl(final String premiumAccountUrl) {
        this.premiumAccountUrl = premiumAccountUrl;
    }

    public final void whatIsMyIpUrl(final String whatIsMyIpUrl) {
        this.whatIsMyIpUrl = whatIsMyIpUrl;
    }

    public final void freeLocations(final ILocation[] locations) {
        this.freeLocations = locations;
    }

    public final void fullLocations(final ILocation[] locations) {
        this.fullLocations = locations;
    }

    public final void premiumLocations(final ILocation[] locations) {
        this.premiumLocations = locations;
    }

    public final void loadIntervalMillis(final long loadIntervalMillis) {
        this.loadIntervalMillis = loadIntervalMillis;
    }

    public final void freeSessionDurationMillis(final long freeSessionDurationMillis) {
        this.freeSessionDurationMillis = freeSessionDurationMillis;
    }

    public final void freeSessionWarningMillis(final long freeSessionWarningMillis) {
        this.freeSessionWarningMillis = freeSessionWarningMillis;
    }

    public final void askRateDelayMillis(final long askRateDelayMillis) {
        this.askRateDelayMillis = askRateDelayMillis;
    }
}
