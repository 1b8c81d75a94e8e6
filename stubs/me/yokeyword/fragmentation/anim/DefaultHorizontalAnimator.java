// Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves: the
// horizontal animator. The stand-in ships no animation resources, so its transactions run without
// animation; pages still show, hide, stack and pop.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(0, 0, 0, 0);
    }
}
