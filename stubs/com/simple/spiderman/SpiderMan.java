// Plain stand-in for SpiderMan (com.simple.spiderman), a crash screen no registry serves. It
// installs nothing, so crashes go to the default handler.
package com.simple.spiderman;

import android.content.Context;

public class SpiderMan {
    public static void init(Context context) {
    }
}
