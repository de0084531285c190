/*
 * Tells free accounts from premium ones; presenters pick location lists and views by it.
 */
package com.zentetro.vpn.model;

public enum VpnType {

	FREE,
	PREMIUM
}
