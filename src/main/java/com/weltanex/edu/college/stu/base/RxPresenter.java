/*
 * Keeps a presenter's view reference and its Rx subscriptions together, so a single detachView
 * drops the view and cancels all work started through addSubscrebe.
 */
package com.weltanex.edu.college.stu.base;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter: holds the attached view and the Rx subscriptions it started, which are
 * unsubscribed when the view detaches.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected CompositeSubscription mCompositeSubscription;

    @Inject
    public RxPresenter() {
    }

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Nulling is needed: an unsubscribed CompositeSubscription unsubscribes anything added
            // later at once, so the next addSubscrebe after a detach must get a fresh composite
            // instead.
            mCompositeSubscription = null;
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }
}
