/*
 * Callbacks a view holder gets when its drag starts and ends.
 */
package com.weltanex.edu.college.stu.widget.channel.helper;

public interface OnDragVHListener {
	//滑动状态结束
	void onItemFinished();
	//滑动开始
	void onItemSelected();
}
