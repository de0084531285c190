/*
 * Stand-in for the OpenVPN for Android library (de.blinkt.openvpn), which is not served for Maven
 * and drives a native VPN engine: only the members that this app uses.
 */
package de.blinkt.openvpn;

import java.io.Serializable;

import de.blinkt.openvpn.core.Connection;

public class VpnProfile implements Serializable {
    public String mName;
    public String mUsername;
    public String mPassword;
    public Connection[] mConnections;
}
