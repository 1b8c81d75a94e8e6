// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.live.pojo;

import java.io.Serializable;

/** The running-text overlay of a room; the stand-in rooms have none configured. */
public class Marquee implements Serializable {
}
