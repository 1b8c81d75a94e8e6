// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: a parser turns
// a danmaku source into a collection; subclasses write parse().
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {
    private IDanmakus mDanmakus;

    /** The parsed collection, parsed on the first call. */
    public IDanmakus getDanmakus() {
        if (mDanmakus == null) {
            mDanmakus = parse();
        }
        return mDanmakus;
    }

    protected abstract IDanmakus parse();
}
