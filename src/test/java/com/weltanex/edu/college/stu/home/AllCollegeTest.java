/*
 * Works AllCollege, reached from the home's college entry, through its tabs and their
 * CollegeListPage lists. The first test pages the list from 10 to 12 colleges and sorts it through
 * the popup. It then filters by the drawer's first hospital, clears the filter, and picks a
 * channel, checking that the pager moves there and that the page lists that channel's colleges.
 * The other two tests cover the channel editor closed without a pick and the filter confirmed
 * unchanged. Each checks that the tab or the list stays as it was.
 */
package com.weltanex.edu.college.stu.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;
import com.weltanex.edu.college.stu.view.activity.CollegeDetailActivity;
import com.weltanex.edu.college.stu.view.fragment.AllCollege;
import com.weltanex.edu.college.stu.view.page.CollegeListPage;
import com.weltanex.edu.college.stu.widget.channel.ChannelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** All colleges by tab, paged, sorted by score, filtered by hospital; after the channel editor reorders the tabs, the picked tab lists its own colleges. */
public class AllCollegeTest extends HomeTestBase {

    @SuppressWarnings("unchecked")
    static List<BeanCollege> colleges(RecyclerView list) {
        // The unchecked cast assumes the list shows BeanCollege items.
        return ((BaseQuickAdapter<BeanCollege, ?>) list.getAdapter()).getData();
    }

    @Test
    public void browseSortFilterAndPickTab() throws Exception {
        AllCollege all = openAll(R.id.rl_college_recommend, AllCollege.class);
        assertEquals("全部学院", ((TabLayout) all.getView().findViewById(R.id.all_tablayout)).getTabAt(0).getText());
        RecyclerView list = view(open(main.get(), CollegeListPage.class), R.id.recyclerview);
        // The first page holds 10 colleges; scrollToEnd asks for the next page, making 12.
        waitFor(() -> colleges(list).size() == 10);
        // Tapping the first row must start CollegeDetailActivity.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        started(main.get(), CollegeDetailActivity.class);
        scrollToEnd(list);
        waitFor(() -> colleges(list).size() == 12);

        click(all, R.id.all_choice_rl);
        click(AllCourseTest.popup(R.id.pop_all_new));
        // After the popup's sort the top college has a score of 4.9.
        waitFor(() -> colleges(list).get(0).score == 4.9);

        click(all, R.id.tv_filter);
        // The drawer is slid open before its rows are tapped, and slid again after confirm so it
        // is closed before the list is read.
        slide(all.getView().findViewById(R.id.all_drawerlayout));
        tapRow(view(all, R.id.all_filter_rv), 0);
        // Idles the looper so the row tap's work runs before confirm is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(all, R.id.all_filter_tv_confirm);
        slide(all.getView().findViewById(R.id.all_drawerlayout));
        // The picked hospital must narrow the list to exactly two colleges, both of hospital 1.
        waitFor(() -> colleges(list).size() == 2 && colleges(list).get(0).hospitalId == 1 && colleges(list).get(1).hospitalId == 1);
        clearFilter(all); // every tab lists its colleges again

        pickChannel(all, 3);
        ViewPager pager = all.getView().findViewById(R.id.all_viewpager);
        // After the pick, position 2 of the pager must become current.
        waitFor(() -> pager.getCurrentItem() == 2);
        // The picked tab's page is 药学's own (room 3), by score, not the page 护理学 had at that position.
        RecyclerView pharmacy = view(open(main.get(), CollegeListPage.class), R.id.recyclerview);
        // Both names and their order are compared, so the page left at position 2 before the
        // reorder can't pass.
        waitFor(() -> colleges(pharmacy).size() == 2 && "妇科学院".equals(colleges(pharmacy).get(0).name)
                && "消化学院".equals(colleges(pharmacy).get(1).name));
    }

    /** The channel editor closed without a pick, after the last tab was taken out, keeps the tab the user went to. */
    @Test
    public void channelEditWithoutPickKeepsTheTab() throws Exception {
        AllCollege all = openAll(R.id.rl_college_recommend, AllCollege.class);
        TabLayout tabs = all.getView().findViewById(R.id.all_tablayout);
        click(tabs.getTabAt(2).view);
        // Tab 2 is selected and its title kept, to compare once the editor returns.
        CharSequence title = tabs.getTabAt(2).getText();
        click(all, R.id.iv_channel);
        ShadowActivity.IntentForResult forResult = shadowOf(main.get()).getNextStartedActivityForResult();
        // The editor is only recorded as started for a result, so ChannelActivity is built by hand
        // from the recorded intent.
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, forResult.intent).setup().get();
        RecyclerView grid = channel.findViewById(R.id.recy);
        // The first cell's edit control puts the grid in edit mode; the idle lets that take effect
        // before a cell is tapped.
        click(grid.getChildAt(0).findViewById(R.id.widget_channel_edit));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(grid.findViewHolderForAdapterPosition(6).itemView);
        click(channel.findViewById(R.id.iv_back));
        // The editor's result is fed back by hand to the main activity, as a return from it would.
        shadowOf(main.get()).receiveResult(forResult.intent, shadowOf(channel).getResultCode(), shadowOf(channel).getResultIntent());
        waitFor(() -> tabs.getTabCount() == 5);
        // With no pick, the pager stays on position 2 and that tab keeps its title.
        assertEquals(2, ((ViewPager) all.getView().findViewById(R.id.all_viewpager)).getCurrentItem());
        assertEquals(title, tabs.getTabAt(2).getText());
    }

    /** Closing the hospital filter without a change does not load the list again. */
    @Test
    public void closingFilterUnchangedDoesNotReload() throws Exception {
        AllCollege all = openAll(R.id.rl_college_recommend, AllCollege.class);
        CollegeListPage page = open(main.get(), CollegeListPage.class);
        SwipeRefreshLayout refresh = page.getView().findViewById(R.id.swiperefresh);
        // Both the 10 colleges and a stopped spinner are needed first, so a spinner later could
        // only come from the filter.
        waitFor(() -> colleges(view(page, R.id.recyclerview)).size() == 10 && !refresh.isRefreshing());
        click(all, R.id.tv_filter);
        slide(all.getView().findViewById(R.id.all_drawerlayout));
        click(all, R.id.all_filter_tv_confirm);
        slide(all.getView().findViewById(R.id.all_drawerlayout));
        // Confirming with no hospital picked must neither start a refresh nor change the 10 loaded
        // colleges.
        assertFalse(refresh.isRefreshing());
        assertEquals(10, colleges(view(page, R.id.recyclerview)).size());
    }
}
