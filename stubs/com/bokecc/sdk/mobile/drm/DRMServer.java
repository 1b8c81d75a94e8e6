// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.drm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Local decryption server for encrypted videos. The stand-in holds a loopback port between start
 * and stop, so getPort answers a real free port; it decrypts nothing (the stand-in player fetches
 * no video).
 */
public class DRMServer {
    private ServerSocket socket;
    private int requestRetryCount;

    public void setRequestRetryCount(int count) {
        requestRetryCount = count;
    }

    public synchronized void start() throws IOException {
        if (socket == null) {
            socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        }
    }

    public synchronized int getPort() {
        return socket == null ? 0 : socket.getLocalPort();
    }

    /** Forgets the local play of the previous video; the stand-in keeps none. */
    public void resetLocalPlay() {
    }

    public synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
