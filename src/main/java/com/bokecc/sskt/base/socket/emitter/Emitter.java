package com.bokecc.sskt.base.socket.emitter;

/**
 * The SDK's name for socket.io's event listener, so the socket manager registers its listeners
 * on the socket.io client directly.
 */
public class Emitter {

    public interface Listener extends io.socket.emitter.Emitter.Listener {
    }
}
