/*
 * Lists, deletes and cancels the user's orders, and sends every request as a small JSON body.
 * getOrderList posts the status and page, and on status 0 passes the page, total page count and
 * orders to the view. deleteOrder and cancelOrder post the order id through doNet on the held
 * Activity. On a success flag they ask the view to refresh the list, and otherwise they show a
 * toast. The list is reloaded through the view rather than by calling getOrderList directly.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataOrders;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.MyOrderContract;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;

import javax.inject.Inject;

import rx.Subscription;

public class MyOrderPresenter extends RxPresenter<MyOrderContract.View> implements MyOrderContract.Presenter {
    /**
     * Kept for doNet in delete and cancel; getOrderList uses io_main and does not need it.
     */
    private Activity mActivity;

    @Inject
    public MyOrderPresenter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void getOrderList(String status, final int page) {
        JsonObject object = new JsonObject();
        object.addProperty("status", status);
        object.addProperty("page", page);
        Subscription rxSubscription = HttpHelper.getHttpService().myOrderList(object)
                .compose(new RxHelper<BaseBean<DataOrders>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataOrders>>() {
                    @Override
                    public void _onNext(BaseBean<DataOrders> dataOrdersBaseBean) {
                        // For a non-zero status, a page-1 response reports nothing beyond the two
                        // calls after this branch.
                        if (dataOrdersBaseBean.status == 0) {
                            mView.setOrderData(page, dataOrdersBaseBean.data.totalPage, dataOrdersBaseBean.data.orders);
                        } else {
                            if (page > 1) {
                                mView.loadMoreFailure();
                            }
                        }
                        // These two calls run on every response, whatever the status, after the
                        // branch above.
                        mView.setLoadingSuccess();
                        mView.closeRefresh();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.closeRefresh();
                        // A failure on page 3 reports loadMoreFailure, while a failure on page 1
                        // switches the view to setLoadingError.
                        if (page > 1) {
                            mView.loadMoreFailure();
                        } else {
                            mView.setLoadingError();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }


    @Override
    public void deleteOrder(final int orderId) {
        JsonObject object = new JsonObject();
        object.addProperty("id", orderId);
        Subscription rxSubscription = HttpHelper.getHttpService().deleteOrder(object)
                .compose(new RxHelper<BaseBean>().doNet(mActivity))
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // The outcome is read from the success flag here, not from status as in
                        // getOrderList.
                        if (baseBean.success) {
                            mView.refreshOrderList();
                        } else {
                            ToastUtil.show("删除订单操作未成功");
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        ToastUtil.show("请求失败");
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void cancelOrder(final int orderId) {
        JsonObject object = new JsonObject();
        object.addProperty("id", orderId);
        Subscription rxSubscription = HttpHelper.getHttpService().cancelOrder(object)
                .compose(new RxHelper<BaseBean>().doNet(mActivity))
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // As with delete, success asks the view to reload rather than editing the
                        // list locally.
                        if (baseBean.success) {
                            mView.refreshOrderList();
                        } else {
                            ToastUtil.show("取消订单操作未成功");
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        ToastUtil.show("请求失败");
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
