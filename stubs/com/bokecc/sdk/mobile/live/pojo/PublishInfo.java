// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.live.pojo;

/** The broadcast state of a room; the project reads nothing from it. */
public class PublishInfo {
}
