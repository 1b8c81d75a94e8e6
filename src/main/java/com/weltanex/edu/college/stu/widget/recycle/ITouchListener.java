/*
 * Touch callbacks for a RecyclerView item: press down, click, long press and release, each given
 * the touched view holder.
 */
package com.weltanex.edu.college.stu.widget.recycle;

import android.support.v7.widget.RecyclerView;

public interface ITouchListener {
    void onTouchDown(RecyclerView.ViewHolder viewHolder);

    void onClick(RecyclerView.ViewHolder viewHolder);

    void onLongPress(RecyclerView.ViewHolder viewHolder);

    void onTouchUp(RecyclerView.ViewHolder viewHolder);
}
