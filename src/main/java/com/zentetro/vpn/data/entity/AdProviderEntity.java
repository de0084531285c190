/*
 * Plain mutable holder of an ad provider's type, unit id and integer weight; the weight reads as 0
 * until it is set.
 */
package com.zentetro.vpn.data.entity;

public final class AdProviderEntity {

  private String type;
  private String unitId;
  private int weight;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getUnitId() {
    return unitId;
  }

  public void setUnitId(String unitId) {
    this.unitId = unitId;
  }

  public int getWeight() {
    return weight;
  }

  public void setWeight(int weight) {
    this.weight = weight;
  }
}
