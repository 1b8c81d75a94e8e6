// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.HuodeException;

/** Told when a video cannot be played. */
public interface OnDreamWinErrorListener {
    void onPlayError(HuodeException e);
}
