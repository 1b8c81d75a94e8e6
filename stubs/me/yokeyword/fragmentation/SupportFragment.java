// Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves: a support
// Fragment that starts pages over itself in its container (optionally for a result), pops them,
// loads and switches child pages, and reports when it becomes visible to the user.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {

    public static final int RESULT_OK = Activity.RESULT_OK;

    private static final String STATE_RESULT_CODE = "fragmentation:result_code";
    private static final String STATE_RESULT_DATA = "fragmentation:result_data";

    protected SupportActivity _mActivity;

    private boolean mIsSupportVisible;
    private boolean mLazyInitDone;
    private boolean mEnterAnimationEndDone;
    private Bundle mSavedInstanceState;

    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        if (savedInstanceState != null) {
            mResultCode = savedInstanceState.getInt(STATE_RESULT_CODE, Activity.RESULT_CANCELED);
            mResultData = savedInstanceState.getBundle(STATE_RESULT_DATA);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the transaction that showed this page has finished.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!mEnterAnimationEndDone && isAdded()) {
                mEnterAnimationEndDone = true;
                onEnterAnimationEnd(mSavedInstanceState);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_RESULT_CODE, mResultCode);
        outState.putBundle(STATE_RESULT_DATA, mResultData);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A page shown again by a pop becomes visible after the popped page has gone invisible.
        if (hidden || getView() == null) {
            updateSupportVisible();
        } else {
            getView().post(this::updateSupportVisible);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    @Override
    public void onDestroy() {
        // A page popped after startForResult hands its result to the page that started it.
        Fragment target = getTargetFragment();
        if (isRemoving() && target instanceof SupportFragment) {
            int requestCode = getTargetRequestCode();
            setTargetFragment(null, 0);
            ((SupportFragment) target).onFragmentResult(requestCode, mResultCode, mResultData);
        }
        super.onDestroy();
    }

    // ---- visibility ----

    /** Visible when resumed, not hidden, the user's page of a pager, and inside a visible parent. */
    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null
                || (parent instanceof SupportFragment ? ((SupportFragment) parent).isSupportVisible()
                : parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint());
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint() && parentVisible;
        if (visible == mIsSupportVisible) {
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    public final boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    /** Called once, the first time the page becomes visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** Called once the page has been shown, after its enter transaction. */
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    /** The page on top gets the back key first; true means it was handled here. */
    public boolean onBackPressedSupport() {
        return false;
    }

    // ---- starting and popping pages ----

    /** Puts the page over this one in the same container; back or pop() returns here. */
    public void start(SupportFragment toFragment) {
        startForResult(toFragment, -1, false);
    }

    /** As start; when the page is popped, onFragmentResult gets requestCode and its result. */
    public void startForResult(SupportFragment toFragment, int requestCode) {
        startForResult(toFragment, requestCode, true);
    }

    private void startForResult(SupportFragment toFragment, int requestCode, boolean forResult) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        if (forResult) {
            toFragment.setTargetFragment(this, requestCode);
        }
        String tag = toFragment.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setAnimations(transaction);
        transaction.add(getId(), toFragment, tag);
        Fragment top = topShown(fragmentManager, getId());
        transaction.hide(top != null ? top : this);
        transaction.addToBackStack(tag).commitAllowingStateLoss();
    }

    private static Fragment topShown(FragmentManager fragmentManager, int containerId) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getId() == containerId && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private void setAnimations(FragmentTransaction transaction) {
        FragmentAnimator animator = _mActivity != null ? _mActivity.getFragmentAnimator() : null;
        if (animator != null) {
            transaction.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
    }

    /** The result the page that started this one gets once this one is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Takes this page's container back to the page under it. */
    public void pop() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    public void popChild() {
        getChildFragmentManager().popBackStack();
    }

    // ---- child pages ----

    /** Adds the first child page of the container; it counts as the first child back-stack entry. */
    public void loadRootFragment(@IdRes int containerId, SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        getChildFragmentManager().beginTransaction()
                .add(containerId, toFragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Adds the child pages to the container; only the one at showPosition is shown. */
    public void loadMultipleRootFragment(@IdRes int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment toFragment = toFragments[i];
            transaction.add(containerId, toFragment, toFragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(toFragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows one page and hides another of the same container. */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentManager fragmentManager = showFragment.getFragmentManager() != null
                ? showFragment.getFragmentManager() : getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction().show(showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            transaction.hide(hideFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportActivity.findIn(getChildFragmentManager(), fragmentClass);
    }

    public void hideSoftInput() {
        View focus = getView() != null ? getView().findFocus() : null;
        View view = focus != null ? focus : getView();
        if (view != null && getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
