/*
 * Lists the VPN client states: error, start, connected and disconnected.
 */
package com.zentetro.vpn.model;

public enum Status {

	ERROR,
	START,
	CONNECTED,
	DISCONNECTED
}
