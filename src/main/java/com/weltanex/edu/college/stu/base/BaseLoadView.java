/*
 * Adds callbacks that switch a view between loading outcome states.
 */
package com.weltanex.edu.college.stu.base;

public interface BaseLoadView extends BaseView {
    void setLoadingEmpty();
    void setLoadingNoNet();
    void setLoadingError();
    void setLoadingSuccess();
    void setLoadingUnlogin();
}
