/*
 * Stand-in for the OpenVPN for Android library (de.blinkt.openvpn), which is not served for Maven
 * and drives a native VPN engine: only the members that this app uses.
 */
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

/** Reads an OpenVPN client config: its options, one a line, each with its arguments. */
public class ConfigParser {
    private final Map<String, String[]> options = new HashMap<>();

    public void parseConfig(Reader reader) throws IOException {
        BufferedReader lines = new BufferedReader(reader);
        for (String line; (line = lines.readLine()) != null; ) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#") && !line.startsWith(";")) {
                String[] words = line.split("\\s+");
                String[] args = new String[words.length - 1];
                System.arraycopy(words, 1, args, 0, args.length);
                options.put(words[0], args);
            }
        }
    }

    public VpnProfile convertProfile() throws ConfigParseError {
        if (!options.containsKey("client")) {
            throw new ConfigParseError("Not a client config");
        }
        String[] remote = options.get("remote");
        if (remote == null || remote.length == 0) {
            throw new ConfigParseError("No remote server");
        }
        Connection connection = new Connection();
        connection.mServerName = remote[0];
        connection.mServerPort = remote.length > 1 ? remote[1] : "1194";
        String[] proto = options.get("proto");
        connection.mUseUdp = proto == null || !proto[0].startsWith("tcp");
        VpnProfile profile = new VpnProfile();
        profile.mConnections = new Connection[]{connection};
        return profile;
    }

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }
}
