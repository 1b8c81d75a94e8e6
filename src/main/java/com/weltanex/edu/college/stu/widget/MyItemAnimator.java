/*
 * Keeps the default add, remove and move animations but turns off change animations, so
 * notifyItemChanged rebinds a row in place without a cross-fade.
 */
package com.weltanex.edu.college.stu.widget;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 描述：列表动画。保留增删移动动画，去掉 notifyItemChanged 的淡入淡出，刷新单项时不闪烁
 */
public class MyItemAnimator extends DefaultItemAnimator {

    public MyItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
