// Stand-in for Banner 1.x (com.youth.banner), which no registry serves: the style and indicator
// values its setters take.
package com.youth.banner;

public class BannerConfig {
    /** setBannerStyle: no indicator, or a row of dots. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;

    /** setIndicatorGravity. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    public static final int TIME = 2000;
}
