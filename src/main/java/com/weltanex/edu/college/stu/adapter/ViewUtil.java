/*
 * Small static helpers for RecyclerView setup. One inflates an item layout against the
 * RecyclerView's parent without attaching it. The others look up a RecyclerView by id and give it
 * a vertical LinearLayoutManager.
 */
package com.weltanex.edu.college.stu.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {
    public static View getItemView(RecyclerView rv, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(rv.getContext());
        // Passing the parent with attachToRoot false lets the inflater apply that parent's layout
        // parameters without adding the view to it.
        return inflater.inflate(layoutId, (ViewGroup) rv.getParent(), false);
    }

    public static RecyclerView getFLRecyclerView(View view, int viewId, Context context) {
        // findViewById returns null when the id is absent from this view's hierarchy, and the next
        // call would then throw.
        RecyclerView recyclerView = view.findViewById(viewId);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        return recyclerView;
    }

    public static RecyclerView getFLRecyclerView(View view, int viewId, Context context, boolean hasFixedSize) {
        RecyclerView recyclerView = view.findViewById(viewId);
        // Sets the fixed-size flag before the layout manager, then follows the same steps as the
        // overload above.
        recyclerView.setHasFixedSize(hasFixedSize);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        return recyclerView;
    }


}
