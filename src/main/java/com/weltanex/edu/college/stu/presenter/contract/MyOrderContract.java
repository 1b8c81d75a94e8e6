/*
 * Declares a contract for an order list paged by a status string and a page number. The presenter
 * can also cancel or delete an order by id.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BaseLoadView;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.model.bean.BeanOrder;

import java.util.List;

public interface MyOrderContract {

    interface View extends BaseLoadView {
        void setOrderData(int pageNum, int totalPage, List<BeanOrder> listData);

        void loadMoreFailure();

        void closeRefresh();

        /**
         * This separate refresh callback comes in addition to setOrderData, which lets the view
         * reload its list outside a normal page load.
         */
        void refreshOrderList();

    }

    interface Presenter extends BasePresenter<View> {
        void getOrderList(String orderStatus, int pageNum);

        void cancelOrder(int orderID);

        void deleteOrder(int orderID);
    }

}
