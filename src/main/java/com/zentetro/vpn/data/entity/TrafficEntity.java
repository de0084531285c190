/*
 * Plain mutable holder of two long counts, used and limit; both are 0 until they are set.
 */
package com.zentetro.vpn.data.entity;

public final class TrafficEntity {

  private long used;
  private long limit;

  public long getUsed() {
    return used;
  }

  public void setUsed(long used) {
    this.used = used;
  }

  public long getLimit() {
    return limit;
  }

  public void setLimit(long limit) {
    this.limit = limit;
  }
}
