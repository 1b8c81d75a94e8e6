/*
 * Callback reporting that an item moved from one adapter position to another.
 */
package com.weltanex.edu.college.stu.widget.channel.helper;

public interface OnItemMoveListener {
	void onItemMove(int fromPosition, int toPosition);
}
