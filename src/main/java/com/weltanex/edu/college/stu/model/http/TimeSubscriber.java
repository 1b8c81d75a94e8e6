package com.weltanex.edu.college.stu.model.http;

import com.weltanex.edu.college.stu.utils.LogUtil;

import rx.Subscriber;

/**
 * Subscriber for timers and quiet background requests: no toast and no loading dialog. Subclasses
 * handle each item in _onNext and may override onError.
 */
public abstract class TimeSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("TimeSubscriber onError: " + e);
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    public abstract void _onNext(T t);
}
