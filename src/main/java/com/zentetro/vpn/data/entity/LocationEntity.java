/*
 * Plain mutable holder of a location's name and DNS string; both stay null until they are set.
 */
package com.zentetro.vpn.data.entity;

public final class LocationEntity {

  private String name;
  private String dns;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDns() {
    return dns;
  }

  public void setDns(String dns) {
    this.dns = dns;
  }
}
