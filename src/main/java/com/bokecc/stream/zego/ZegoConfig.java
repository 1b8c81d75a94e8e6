package com.bokecc.stream.zego;

/**
 * Publish sizes in portrait, by resolution: index 0 is 720p, 1 is 480p, 2 is 240p. Landscape swaps
 * width and height.
 */
public class ZegoConfig {
    public static int[] ZegoResolutionWidth = {720, 480, 240};
    public static int[] ZegoResolutionHeight = {1280, 640, 320};
}
