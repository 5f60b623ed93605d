/*
 * Small working replacement of the Roku control library, written from its callers in this app:
 * finds Rokus with one SSDP M-SEARCH for "roku:ecp", sent over UDP to the address in the system
 * property roku.ssdp.address (host:port, default the SSDP multicast group 239.255.255.250:1900).
 */
package com.github.ayvazj.soldeno;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RokuWifiDiscovery {

    private static final String TAG = "RokuWifiDiscovery";
    /** How long replies are collected: well inside the 5 s that RokuManager waits. */
    private static final int WINDOW_MS = 1500;

    public interface OnSearchForDevicesOnNetworkCompleted {
        void onSearchForDevicesOnNetworkComplete(List<RokuSearchResult> results);
    }

    public RokuWifiDiscovery(Context context) {
    }

    /**
     * Sends the M-SEARCH, collects the unicast replies for WINDOW_MS, then calls back on the
     * calling thread with one result per reply that has a LOCATION (none if sending failed).
     * Blocks for the whole window, so call it off the main thread.
     */
    public void searchForDevicesOnNetwork(OnSearchForDevicesOnNetworkCompleted callback) {
        List<RokuSearchResult> results = new ArrayList<>();
        String address = System.getProperty("roku.ssdp.address", "239.255.255.250:1900");
        int colon = address.lastIndexOf(':');
        String search = "M-SEARCH * HTTP/1.1\r\n"
                + "HOST: " + address + "\r\n"
                + "MAN: \"ssdp:discover\"\r\n"
                + "MX: 1\r\n"
                + "ST: roku:ecp\r\n\r\n";
        byte[] query = search.getBytes(StandardCharsets.US_ASCII);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(query, query.length, new InetSocketAddress(
                    address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)))));
            long end = System.currentTimeMillis() + WINDOW_MS;
            byte[] buffer = new byte[2048];
            for (long left = WINDOW_MS; left > 0; left = end - System.currentTimeMillis()) {
                socket.setSoTimeout((int) left);
                DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(reply);
                } catch (SocketTimeoutException e) {
                    break;
                }
                RokuSearchResult result = parseReply(new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8));
                if (result != null) {
                    results.add(result);
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "SSDP search on " + address + " failed", e);
        }
        callback.onSearchForDevicesOnNetworkComplete(results);
    }

    /** The LOCATION and USN headers of an "HTTP/1.1 200 OK" reply; null if it is none or has no LOCATION. */
    private static RokuSearchResult parseReply(String reply) {
        String[] lines = reply.split("\r?\n");
        if (!lines[0].startsWith("HTTP/1.1 200")) {
            return null;
        }
        RokuSearchResult result = new RokuSearchResult();
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                String name = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (name.equalsIgnoreCase("LOCATION")) {
                    result.location = value;
                } else if (name.equalsIgnoreCase("USN")) {
                    result.uuid = value;
                }
            }
        }
        return result.location == null ? null : result;
    }
}
