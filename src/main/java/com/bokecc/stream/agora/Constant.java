package com.bokecc.stream.agora;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class Constant {
    /**
     * Encoder sizes by resolution: index 0 is 720p, 1 is 480p, 2 is 240p.
     */
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = {
            VideoEncoderConfiguration.VD_1280x720,
            VideoEncoderConfiguration.VD_640x480,
            VideoEncoderConfiguration.VD_320x240
    };
}
