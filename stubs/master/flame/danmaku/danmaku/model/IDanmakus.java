// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: a collection
// of danmaku (scrolling comments), as a parser returns it.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
    int size();

    boolean isEmpty();
}
