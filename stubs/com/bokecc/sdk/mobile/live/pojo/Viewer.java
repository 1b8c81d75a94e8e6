// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.live.pojo;

/** The viewer who logged in. */
public class Viewer {
    private final Marquee marquee;

    public Viewer(Marquee marquee) {
        this.marquee = marquee;
    }

    public Marquee getMarquee() { return marquee; }
}
