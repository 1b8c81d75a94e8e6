/*
 * Manages the lifetime of one socket.io connection for subclasses. init tears down any earlier
 * socket, creates a new one and wires the four connection events to no-op hooks that subclasses
 * can override. It then lets the subclass bind its own events and connects. init and release are
 * synchronized; emit reads mSocket without locking and drops events when no socket exists.
 */
package com.bokecc.sskt.base.socket;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * One socket.io connection. init connects to a URL and binds the subclass's events; the
 * connection events reach the hooks below on the socket's thread.
 */
public abstract class CCBaseSocket {
    protected Socket mSocket;

    /**
     * Replaces any earlier connection. A malformed URL only prints a stack trace and leaves no
     * connection.
     */
    public synchronized void init(String url) {
        release();
        try {
            IO.Options options = new IO.Options();
            // forceNew makes the client open its own manager instead of reusing one cached for the
            // same URL, so releasing this socket leaves others alone.
            options.forceNew = true;
            mSocket = IO.socket(url, options);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onConnet();
            }
        }).on(Socket.EVENT_RECONNECTING, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onReconnecting();
            }
        }).on(Socket.EVENT_RECONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onReconnect();
            }
        }).on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onDisconnect();
            }
        });
        // Bound before connect, so an event that arrives right after connecting is not lost for
        // lack of a listener.
        bindInteractEvent();
        mSocket.connect();
    }

    public synchronized void release() {
        if (mSocket != null) {
            // Removing every listener first means the disconnect that follows does not fire
            // onDisconnect for a socket being discarded.
            mSocket.off();
            mSocket.disconnect();
            mSocket = null;
        }
    }

    protected void emit(String event) {
        if (mSocket != null) {
            mSocket.emit(event);
        }
    }

    protected void emit(String event, String data) {
        if (mSocket != null) {
            mSocket.emit(event, data);
        }
    }

    protected abstract void bindInteractEvent();

    protected void onConnet() {
    }

    protected void onReconnecting() {
    }

    protected void onReconnect() {
    }

    protected void onDisconnect() {
    }
}
