/*
 * Looks up the search page's views in a source hierarchy, stores them in the SearchPage fields,
 * and routes clicks on seven of them to the page's handlers. The constructor finds each required
 * view by id and casts it to the field's type. For each clickable view it keeps the view in a
 * private field and installs a DebouncingOnClickListener that forwards to target.onViewClicked.
 * The reset and confirm buttons also get their own handlers. unbind nulls the target fields and
 * detaches every listener, and it works only once.
 */
package com.weltanex.edu.college.stu.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.ClearEditText;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

public class SearchPage_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null here is how a second unbind
   * call is detected.
   */
  private SearchPage target;

  /**
   * Each of these View fields keeps one clickable view, so that unbind can clear exactly the
   * listeners the constructor installed; all seven are set in the constructor and nulled in
   * unbind.
   */
  private View view2131756048;

  private View view2131755889;

  private View view2131755890;

  private View view2131755891;

  private View view2131755888;

  private View view2131755896;

  private View view2131755897;

  /**
   * Must run on the UI thread after the layout exists under source; if any id is missing,
   * findRequiredView throws, and the description string names the field, so the page cannot come
   * up half bound.
   */
  @UiThread
  public SearchPage_ViewBinding(final SearchPage target, View source) {
    this.target = target;

    // Reused scratch reference: each clickable view is found once, then cast into its field, saved
    // for unbind and given a listener through this same variable.
    View view;
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv_btn, "field 'mSearchTvBtn' and method 'onViewClicked'");
    target.mSearchTvBtn = Utils.castView(view, R.id.search_tv_btn, "field 'mSearchTvBtn'", TextView.class);
    view2131756048 = view;
    // The anonymous listener captures target, which is why unbind must remove it; the debouncing
    // base class swallows a click that follows too closely on the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so there is no cast and no listener.
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    view = Utils.findRequiredView(source, R.id.all_tv_pull, "field 'mAllTvPull' and method 'onViewClicked'");
    target.mAllTvPull = Utils.castView(view, R.id.all_tv_pull, "field 'mAllTvPull'", TextView.class);
    view2131755889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_iv_pull, "field 'mAllIvPull' and method 'onViewClicked'");
    target.mAllIvPull = Utils.castView(view, R.id.all_iv_pull, "field 'mAllIvPull'", ImageView.class);
    view2131755890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    view2131755891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_choice_rl, "field 'mAllChoiceRl' and method 'onViewClicked'");
    target.mAllChoiceRl = Utils.castView(view, R.id.all_choice_rl, "field 'mAllChoiceRl'", RelativeLayout.class);
    view2131755888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one call
    // and needs no saved reference.
    target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'mSearchRv'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
    target.mAllFilterTitle = Utils.findRequiredViewAsType(source, R.id.all_filter_title, "field 'mAllFilterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_filter_tv_reset, "field 'mAllFilterTvReset', method 'onViewClicked', and method 'onMAllFilterTvResetClicked'");
    target.mAllFilterTvReset = Utils.castView(view, R.id.all_filter_tv_reset, "field 'mAllFilterTvReset'", TextView.class);
    view2131755896 = view;
    // Two handlers per click in fixed order: onViewClicked sees the reset view first, then
    // onMAllFilterTvResetClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onMAllFilterTvResetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_filter_tv_confirm, "field 'mAllFilterTvConfirm', method 'onViewClicked', and method 'onMAllFilterTvConfirmClicked'");
    target.mAllFilterTvConfirm = Utils.castView(view, R.id.all_filter_tv_confirm, "field 'mAllFilterTvConfirm'", TextView.class);
    view2131755897 = view;
    // Same order as reset: the shared onViewClicked runs before onMAllFilterTvConfirmClicked on
    // every click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onMAllFilterTvConfirmClicked();
      }
    });
    target.mAllFilterLl = Utils.findRequiredViewAsType(source, R.id.all_filter_ll, "field 'mAllFilterLl'", LinearLayout.class);
    target.mAllDrawerlayout = Utils.findRequiredViewAsType(source, R.id.all_drawerlayout, "field 'mAllDrawerlayout'", DrawerLayout.class);
    target.mSearchSwiperefresh = Utils.findRequiredViewAsType(source, R.id.search_swiperefresh, "field 'mSearchSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPage target = this.target;
    // A second unbind fails here with IllegalStateException, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a later failure in this method leaves the binding marked
    // as done.
    this.target = null;

    target.mSearchEdit = null;
    target.mSearchTvBtn = null;
    target.mStatusBarBg = null;
    target.mAllTvPull = null;
    target.mAllIvPull = null;
    target.mTvFilter = null;
    target.mAllChoiceRl = null;
    target.mSearchRv = null;
    target.mLoading = null;
    target.mAllFilterTitle = null;
    target.mAllFilterTvReset = null;
    target.mAllFilterTvConfirm = null;
    target.mAllFilterLl = null;
    target.mAllDrawerlayout = null;
    target.mSearchSwiperefresh = null;

    // Removing each listener drops the view's hold on target; the saved fields are then nulled so
    // this binding holds no views either.
    view2131756048.setOnClickListener(null);
    view2131756048 = null;
    view2131755889.setOnClickListener(null);
    view2131755889 = null;
    view2131755890.setOnClickListener(null);
    view2131755890 = null;
    view2131755891.setOnClickListener(null);
    view2131755891 = null;
    view2131755888.setOnClickListener(null);
    view2131755888 = null;
    view2131755896.setOnClickListener(null);
    view2131755896 = null;
    view2131755897.setOnClickListener(null);
    view2131755897 = null;
  }
}
