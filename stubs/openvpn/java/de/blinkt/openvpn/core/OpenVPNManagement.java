/*
 * Stand-in for the OpenVPN for Android library (de.blinkt.openvpn), which is not served for Maven
 * and drives a native VPN engine: only the members that this app uses.
 */
package de.blinkt.openvpn.core;

public interface OpenVPNManagement {
    boolean stopVPN(boolean replaceConnection);
}
