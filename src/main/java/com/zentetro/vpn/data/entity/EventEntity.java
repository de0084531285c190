/*
 * Plain mutable holder that pairs an event name with its array of ActionEntity values; the array
 * stays null until it is set.
 */
package com.zentetro.vpn.data.entity;

public final class EventEntity {

  private String name;
  private ActionEntity[] actions;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ActionEntity[] getActions() {
    return actions;
  }

  public void setActions(ActionEntity[] actions) {
    this.actions = actions;
  }
}
