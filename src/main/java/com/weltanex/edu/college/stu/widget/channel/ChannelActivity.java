/*
 * Lets the user rearrange two channel lists in a four-column grid and returns them to the caller.
 * The lists arrive as intent extras and go to ChannelAdapter together with an ItemTouchHelper that
 * handles drags. Leaving by the back key or the close icon, or by tapping one of the user's own
 * channels, runs back(). back() reads the adapter's current lists and the tapped position into a
 * result intent, then finishes.
 */
package com.weltanex.edu.college.stu.widget.channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.ImageView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.model.bean.DataCommon;
import com.weltanex.edu.college.stu.utils.display.StatusBarUtil;
import com.weltanex.edu.college.stu.widget.channel.helper.ItemDragHelperCallback;

import java.util.ArrayList;

public class ChannelActivity extends BaseActivity {

    public static final String TAG_ITEM_MY = "myItems";
    public static final String TAG_ITEM_OTHER = "otherItems";
    /**
     * Position of the tapped own channel sent back to the caller; stays -1 when the screen is left
     * by back or the close icon.
     */
    int mPosition = -1;
    ChannelAdapter adapter;

    public static final String TAG_ITEM_POSITION = "position";
    ImageView mX;
    private RecyclerView mRecy;
    ArrayList<DataCommon> myItems;
    ArrayList<DataCommon> otherItems;

    @Override
    protected void initInject() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecy = (RecyclerView) findViewById(R.id.recy);
        mX = (ImageView) findViewById(R.id.iv_back);
        // Runs after both views are looked up, since it sets the grid, adapter and listeners on
        // them.
        initdata();
    }

    @Override
    protected void initData() {

    }

    private void initdata() {
        // Expects the starting intent to carry both lists as serializable ArrayLists of DataCommon
        // under these keys.
        myItems = (ArrayList<DataCommon>) getIntent().getExtras().getSerializable(TAG_ITEM_MY);
        otherItems = (ArrayList<DataCommon>) getIntent().getExtras().getSerializable(TAG_ITEM_OTHER);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecy.setLayoutManager(gridLayoutManager);
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        // The same helper is also handed to the adapter below.
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRecy);


        adapter = new ChannelAdapter(this, helper, myItems, otherItems);
        // A span of 4 equals the grid's column count, so every non-channel row fills a whole line.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                // channel items take one column, headers span the full row
                return (viewType == 1 || viewType == 3) ? 1 : 4;
            }
        });
        mRecy.setAdapter(adapter);
        // Tapping one of the user's own channels records its position and closes at once,
        // returning it.
        adapter.setOnMyChannelItemClickListener((v, position) -> {
            mPosition = position;
            back();
        });
        mX.setOnClickListener(v -> back());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setDrawable(this, R.drawable.bar_states, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel;
    }


    @Override
    public void onBackPressedSupport() {
        // Routing back through back() means leaving this way also returns the edited lists.
        back();
    }

    @Override
    protected void exitRoom() {

    }

    private void back() {
        // Re-reads both lists from the adapter so the result carries the moves made on this
        // screen.
        myItems = adapter.getmMyChannelItems();
        otherItems = adapter.getmOtherChannelItems();
        Intent intent = new Intent();
        intent.putExtra(TAG_ITEM_MY, myItems);
        intent.putExtra(TAG_ITEM_OTHER, otherItems);
        intent.putExtra(TAG_ITEM_POSITION, mPosition);
        // -1 is Activity.RESULT_OK, so the caller receives the lists and position as a successful
        // result.
        this.setResult(-1, intent);
        finish();
    }
}
