/*
 * Feeds a grid from two lists owned by the caller, laid out as: header, my channels, second
 * header, other channels. A position becomes an index in my list by subtracting the one header,
 * and an index in the others by subtracting my count plus two. Each holder's click handlers move
 * items between the lists or report a choice. onItemMove, called by the drag callback through
 * OnItemMoveListener, reorders my list, and every change to a list is followed by matching notify
 * calls. The isEditMode flag, toggled by the header button or a long press, decides what a tap on
 * one of my channels does and whether the delete marks show.
 */
package com.weltanex.edu.college.stu.widget.channel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.DataCommon;
import com.weltanex.edu.college.stu.widget.channel.helper.OnDragVHListener;
import com.weltanex.edu.college.stu.widget.channel.helper.OnItemMoveListener;

import java.util.ArrayList;

/**
 * Channel editor grid. Rows in order: the "my channels" header, my channels, the "other
 * channels" header, other channels. Tapping a channel of mine (outside edit mode) reports its
 * index in my list. A long press on one of mine enters edit mode and starts dragging it; in edit
 * mode tapping one of mine moves it to the head of the others. Tapping another channel adds it
 * to the end of mine.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    /**
     * Row types. The drag callback only lets an item move over rows of the same type, so drags
     * stay among my channels.
     */
    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    /** 我的频道标题所占的行数 */
    private static final int COUNT_PRE_MY_HEADER = 1;
    /** 我的频道之后、其他频道之前的行数（含两个标题） */
    private static final int COUNT_PRE_OTHER_HEADER = COUNT_PRE_MY_HEADER + 1;

    private final LayoutInflater mInflater;
    private final ItemTouchHelper mItemTouchHelper;
    /**
     * Both lists are stored as passed in, so the caller's lists and the getters show every move
     * made here.
     */
    private final ArrayList<DataCommon> mMyChannelItems;
    private final ArrayList<DataCommon> mOtherChannelItems;
    private boolean isEditMode;
    private OnMyChannelItemClickListener mChannelItemClickListener;

    public ChannelAdapter(Context context, ItemTouchHelper helper, ArrayList<DataCommon> myChannelItems,
                          ArrayList<DataCommon> otherChannelItems) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemTouchHelper = helper;
        // A null list becomes an empty one, which gives a grid with only the two headers.
        this.mMyChannelItems = myChannelItems == null ? new ArrayList<>() : myChannelItems;
        this.mOtherChannelItems = otherChannelItems == null ? new ArrayList<>() : otherChannelItems;
    }

    public ArrayList<DataCommon> getmMyChannelItems() {
        return mMyChannelItems;
    }

    public ArrayList<DataCommon> getmOtherChannelItems() {
        return mOtherChannelItems;
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.mChannelItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With three channels of mine: 0 is the first header, 1-3 are mine, 4 is the second header
        // and 5 onward are the others.
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        } else if (position == mMyChannelItems.size() + 1) {
            return TYPE_OTHER_CHANNEL_HEADER;
        } else if (position > 0 && position < mMyChannelItems.size() + 1) {
            return TYPE_MY;
        } else {
            return TYPE_OTHER;
        }
    }

    @Override
    public int getItemCount() {
        // Both lists plus the two header rows.
        return mMyChannelItems.size() + mOtherChannelItems.size() + COUNT_PRE_OTHER_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                return createMyHeaderHolder(parent);
            case TYPE_OTHER_CHANNEL_HEADER:
                // The second header is never bound, so an anonymous holder is enough.
                return new RecyclerView.ViewHolder(
                        mInflater.inflate(R.layout.widget_channel_other_header, parent, false)) {
                };
            case TYPE_MY:
                return createMyHolder(parent);
            default:
                return createOtherHolder(parent);
        }
    }

    private RecyclerView.ViewHolder createMyHeaderHolder(ViewGroup parent) {
        final MyChannelHeaderViewHolder holder = new MyChannelHeaderViewHolder(
                mInflater.inflate(R.layout.widget_channel_my_header, parent, false));
        // Toggles edit mode. The label switches between the two texts when the header is rebound
        // by start or cancel.
        holder.tvBtnEdit.setOnClickListener(v -> {
            if (isEditMode) {
                cancelEditMode();
            } else {
                startEditMode();
            }
        });
        return holder;
    }

    private RecyclerView.ViewHolder createMyHolder(ViewGroup parent) {
        final MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.widget_channel_item, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // Position is read when the click happens rather than at bind time, because moves
            // shift rows without rebinding them. NO_POSITION means the holder has no adapter
            // position at the moment, so the tap is ignored.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            if (isEditMode) {
                moveMyToOther(position);
            } else if (mChannelItemClickListener != null) {
                // Reports the index in my list, which is the position minus the header.
                mChannelItemClickListener.onItemClick(v, position - COUNT_PRE_MY_HEADER);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (!isEditMode) {
                startEditMode();
            }
            // Starts a drag even if this press has just turned on edit mode. The drag callback
            // turns off long-press dragging, so this call is how a drag begins.
            mItemTouchHelper.startDrag(holder);
            return true;
        });
        return holder;
    }

    private RecyclerView.ViewHolder createOtherHolder(ViewGroup parent) {
        final OtherViewHolder holder = new OtherViewHolder(mInflater.inflate(R.layout.widget_channel_item, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            moveOtherToMy(position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.tvName.setText(mMyChannelItems.get(position - COUNT_PRE_MY_HEADER).name);
            // The delete mark follows edit mode. startEditMode and cancelEditMode rebind these
            // rows to update it.
            myHolder.tvDelete.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        } else if (holder instanceof OtherViewHolder) {
            ((OtherViewHolder) holder).tvName.setText(
                    mOtherChannelItems.get(position - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER).name);
        } else if (holder instanceof MyChannelHeaderViewHolder) {
            ((MyChannelHeaderViewHolder) holder).tvBtnEdit.setText(isEditMode ? "完成" : "编辑");
        }
    }

    /**
     * 我的频道 -> 其他频道的第一个
     */
    private void moveMyToOther(int position) {
        // The item is removed before the target is computed, so my size plus two is then the
        // position of the first other channel. With three of mine, tapping position 2 moves the
        // row to 4, right after the second header, which is now at 3.
        int myIndex = position - COUNT_PRE_MY_HEADER;
        DataCommon item = mMyChannelItems.remove(myIndex);
        mOtherChannelItems.add(0, item);
        notifyItemMoved(position, mMyChannelItems.size() + COUNT_PRE_OTHER_HEADER);
        // 换了类型，重新绑定成其他频道的样子
        notifyItemChanged(mMyChannelItems.size() + COUNT_PRE_OTHER_HEADER);
    }

    /**
     * 其他频道 -> 我的频道的最后一个
     */
    private void moveOtherToMy(int position) {
        // The index must be taken before the lists change. After the add, my size is the position
        // of my new last channel. With three of mine, tapping position 6 (the second other) moves
        // it to 4, and the second header moves to 5.
        int otherIndex = position - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER;
        DataCommon item = mOtherChannelItems.remove(otherIndex);
        mMyChannelItems.add(item);
        notifyItemMoved(position, mMyChannelItems.size());
        // The row now has the MY type, so this change makes the RecyclerView bind it as one of
        // mine, with its name and delete mark.
        notifyItemChanged(mMyChannelItems.size());
    }

    private void startEditMode() {
        isEditMode = true;
        // Rebinds only the header and my channels, the rows whose look depends on edit mode.
        notifyItemRangeChanged(0, mMyChannelItems.size() + COUNT_PRE_MY_HEADER);
    }

    private void cancelEditMode() {
        isEditMode = false;
        notifyItemRangeChanged(0, mMyChannelItems.size() + COUNT_PRE_MY_HEADER);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The drag callback only moves between MY rows, so both positions minus the header are
        // valid indices. Removing and then inserting shifts the items in between the same way
        // notifyItemMoved does.
        DataCommon item = mMyChannelItems.remove(fromPosition - COUNT_PRE_MY_HEADER);
        mMyChannelItems.add(toPosition - COUNT_PRE_MY_HEADER, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    public interface OnMyChannelItemClickListener {
        void onItemClick(View v, int position);
    }

    static class MyChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView tvBtnEdit;

        MyChannelHeaderViewHolder(View itemView) {
            super(itemView);
            tvBtnEdit = itemView.findViewById(R.id.widget_channel_edit);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        final TextView tvName;
        final View tvDelete;

        MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.widget_channel_item_name);
            tvDelete = itemView.findViewById(R.id.widget_channel_item_delete);
        }

        @Override
        public void onItemSelected() {
            // The row is enlarged and faded while it is dragged. onItemFinished restores the
            // values.
            itemView.setScaleX(1.1f);
            itemView.setScaleY(1.1f);
            itemView.setAlpha(0.8f);
        }

        @Override
        public void onItemFinished() {
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);
            itemView.setAlpha(1f);
        }
    }

    static class OtherViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        OtherViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.widget_channel_item_name);
            // Other channels use the same item layout as mine, so the delete mark is hidden once
            // when the holder is created.
            itemView.findViewById(R.id.widget_channel_item_delete).setVisibility(View.GONE);
        }
    }
}
