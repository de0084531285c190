/*
 * Stand-in for the OpenVPN for Android library (de.blinkt.openvpn), which is not served for Maven
 * and drives a native VPN engine: only the members that this app uses.
 */
package de.blinkt.openvpn.core;

import java.io.Serializable;

public class Connection implements Serializable {
    public String mServerName;
    public String mServerPort;
    public boolean mUseUdp;
}
