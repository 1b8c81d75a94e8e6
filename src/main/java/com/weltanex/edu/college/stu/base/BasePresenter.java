/*
 * Contract for presenters that bind to and release a view.
 */
package com.weltanex.edu.college.stu.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
