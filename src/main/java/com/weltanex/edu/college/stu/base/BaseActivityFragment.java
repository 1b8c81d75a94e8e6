package com.weltanex.edu.college.stu.base;

/**
 * Base of the activities that host the app's root fragments (MainActivity, FirstActivity). It is
 * a BaseActivity, as BaseFragment.onAttach casts its host to one.
 */
public abstract class BaseActivityFragment<T extends BasePresenter> extends BaseActivity<T> {
}
