/*
 * Plain mutable holder of a user's type, username, password and nested TrafficEntity.
 * UserLocalRepository and UserRepository fill it through Gson, which matches JSON keys to these
 * field names, so renaming a field changes what is read.
 */
package com.zentetro.vpn.data.entity;

public final class UserEntity {

  private String type;
  private String username;
  private String password;
  private TrafficEntity traffic;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public TrafficEntity getTraffic() {
    return traffic;
  }

  public void setTraffic(TrafficEntity traffic) {
    this.traffic = traffic;
  }
}
