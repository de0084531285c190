/*
 * Mutable holder for the stored or transferred form of the app configuration: domains and URLs,
 * three location lists, durations in milliseconds, banner and interstitial ad settings, and
 * events. Getters return the stored references, so arrays and nested entities are shared with the
 * caller rather than copied. Object fields start as null and long fields start as 0 until a setter
 * runs.
 */
package com.zentetro.vpn.data.entity;

public final class ConfigEntity {

  /**
   * May be null, and nothing in this class checks for a null or empty array.
   */
  private String[] domains;
  private String userServiceDomain;
  private String premiumAccountUrl;
  private String whatIsMyIpUrl;
  /**
   * ConfigDataMapper converts each of the three location lists element by element through
   * DataMapper. A null list maps to null rather than to an empty array.
   */
  private LocationEntity[] freeLocations;
  private LocationEntity[] fullLocations;
  private LocationEntity[] premiumLocations;
  /**
   * Durations are in milliseconds and stay 0 when never set. A long holds values past the int
   * limit of 2^31 - 1 ms, which is about 24.8 days.
   */
  private long loadIntervalMillis;
  private long freeSessionDurationMillis;
  private long freeSessionWarningMillis;
  private long askRateDelayMillis;
  /**
   * Nested ad settings, each with its own provider list; null until set.
   */
  private BannerAdEntity bannerAd;
  private InterstitialAdEntity interstitialAd;
  /**
   * Events, each of which carries a name and its action entities; null until set.
   */
  private EventEntity[] events;

  public String[] getDomains() {
    return domains;
  }

  public void setDomains(String[] domains) {
    this.domains = domains;
  }

  public String getUserServiceDomain() {
    return userServiceDomain;
  }

  public void setUserServiceDomain(String userServiceDomain) {
    this.userServiceDomain = userServiceDomain;
  }

  public String getPremiumAccountUrl() {
    return premiumAccountUrl;
  }

  public void setPremiumAccountUrl(String premiumAccountUrl) {
    this.premiumAccountUrl = premiumAccountUrl;
  }

  public String getWhatIsMyIpUrl() { return whatIsMyIpUrl; }

  public void setWhatIsMyIpUrl(String whatIsMyIpUrl) { this.whatIsMyIpUrl = whatIsMyIpUrl; }

  public LocationEntity[] getFreeLocations() {
    return freeLocations;
  }

  public void setFreeLocations(LocationEntity[] freeLocations) {
    this.freeLocations = freeLocations;
  }

  public LocationEntity[] getFullLocations() {
    return fullLocations;
  }

  public void setFullLocations(LocationEntity[] fullLocations) {
    this.fullLocations = fullLocations;
  }

  public LocationEntity[] getPremiumLocations() {
    return premiumLocations;
  }

  public void setPremiumLocations(LocationEntity[] premiumLocations) {
    this.premiumLocations = premiumLocations;
  }

  public long getLoadIntervalMillis() {
    return loadIntervalMillis;
  }

  public void setLoadIntervalMillis(long loadIntervalMillis) {
    this.loadIntervalMillis = loadIntervalMillis;
  }

  public long getFreeSessionDurationMillis() {
    return freeSessionDurationMillis;
  }

  public void setFreeSessionDurationMillis(long freeSessionDurationMillis) {
    this.freeSessionDurationMillis = freeSessionDurationMillis;
  }

  public long getFreeSessionWarningMillis() { return freeSessionWarningMillis; }

  public void setFreeSessionWarningMillis(long freeSessionWarningMillis) { this.freeSessionWarningMillis = freeSessionWarningMillis; }

  public long getAskRateDelayMillis() { return askRateDelayMillis; }

  public void setAskRateDelayMillis(long askRateDelayMillis) { this.askRateDelayMillis = askRateDelayMillis; }

  public BannerAdEntity getBannerAd() { return bannerAd; }

  public void setBannerAd(BannerAdEntity bannerAd) { this.bannerAd = bannerAd; }

  public InterstitialAdEntity getInterstitialAd() {
    return interstitialAd;
  }

  public void setInterstitialAd(InterstitialAdEntity interstitialAd) {
    this.interstitialAd = interstitialAd;
  }

  public EventEntity[] getEvents() {
    return events;
  }

  public void setEvents(EventEntity[] events) {
    this.events = events;
  }
}
