/*
 * Marker type for the entity form of an action; it has no members.
 */
package com.zentetro.vpn.data.entity;

public interface ActionEntity {
}
