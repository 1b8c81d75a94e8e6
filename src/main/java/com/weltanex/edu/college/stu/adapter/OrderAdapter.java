/*
 * Binds each order to a row of item_my_order. The status string decides which of the pay button,
 * the cancel button and the status label are visible and how they look. The stored price is
 * divided by 100 and rounded to two places for display, and the name falls back from the course
 * name to the order body. Clicks on the two buttons, the order number and the name are registered
 * as child clicks for the hosting screen to handle.
 */
package com.weltanex.edu.college.stu.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanOrder;
import com.weltanex.edu.college.stu.utils.FileUtils;
import com.weltanex.edu.college.stu.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<BeanOrder, BaseViewHolder> {

    private BaseFragment fragment;

    public OrderAdapter(List<BeanOrder> datas, BaseFragment baseFragment) {
        super(R.layout.item_my_order, datas);
        fragment = baseFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanOrder item) {

        TextView btn_pay = helper.getView(R.id.btn_pay);
        TextView btn_cancel = helper.getView(R.id.btn_cancel);
        TextView order_status = helper.getView(R.id.tv_order_status);
        TextView tv_order_number = helper.getView(R.id.tv_order_number);
        TextView tv_name = helper.getView(R.id.tv_name);

        // Status "2" shows both "去付款" (pay) and "取消订单" (cancel); "3" turns the pay button into a
        // "删除" (delete) button and labels the order "已取消" (cancelled); "1" hides both buttons and
        // shows "交易成功" (success). Any other status changes no visibility, so the views keep the
        // state from the holder's last bind.
        if (item.status.equals("2")) {
            btn_pay.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.VISIBLE);
            order_status.setVisibility(View.GONE);
            btn_pay.setText("去付款");
            btn_pay.setTextColor(mContext.getResources().getColor(R.color.main_white));
            btn_pay.setBackgroundResource(R.drawable.shape_order_btn_ok);
            btn_cancel.setText("取消订单");
            btn_cancel.setBackgroundResource(R.drawable.shape_order_btn_cancel);
        } else if (item.status.equals("3")) {
            btn_pay.setVisibility(View.VISIBLE);
            btn_cancel.setVisibility(View.GONE);
            order_status.setVisibility(View.VISIBLE);
            btn_pay.setText("删除");
            btn_pay.setTextColor(mContext.getResources().getColor(R.color.main_33a3b9));
            btn_pay.setBackgroundResource(R.drawable.shape_order_btn_cancel);
            order_status.setText("已取消");
        } else if (item.status.equals("1")) {
            btn_pay.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
            order_status.setVisibility(View.VISIBLE);
            order_status.setText("交易成功");
        }


        helper.addOnClickListener(R.id.btn_pay)
                .addOnClickListener(R.id.btn_cancel)
                .addOnClickListener(R.id.tv_order_number)
                .addOnClickListener(R.id.tv_name);

        // For example, 1999 becomes 19.99f, the BigDecimal rounds half-up to two places, and the
        // row shows "¥ 19.99"; 2000 gives "¥ 20.0", because String.valueOf of a float keeps one
        // decimal.
        float price = ((float) item.price / 100);
        float realPrice = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        // courseName wins; otherwise body is shown, URL-decoded through FileUtils when it contains
        // '%'. If both are null, the name keeps the text from the holder's previous bind.
        if (item.courseName != null) {
            tv_name.setText(item.courseName);
        } else if (item.body != null) {
            if (item.body.contains("%")) {
                tv_name.setText(FileUtils.getURLDecoderString(item.body));
            } else {
                tv_name.setText(item.body);
            }
        }

        tv_order_number.setText("订单号：" + item.orderCode);

        TextView tv_teacher_name = helper.getView(R.id.tv_teacher_name);
        TextView tv_college = helper.getView(R.id.tv_hospital);
        TextView tv_start_end_time = helper.getView(R.id.tv_start_end_time);
        // The teacher, college and date rows are shown or hidden together, and only by whether
        // teacherName is null.
        tv_teacher_name.setVisibility(item.teacherName == null ? View.GONE : View.VISIBLE);
        tv_college.setVisibility(item.teacherName == null ? View.GONE : View.VISIBLE);
        tv_start_end_time.setVisibility(item.teacherName == null ? View.GONE : View.VISIBLE);

        helper.setText(R.id.tv_teacher_name, item.teacherName)
                .setText(R.id.tv_hospital, item.collegeName)
                .setText(R.id.tv_start_end_time, "起止时间：" + TimeUtils.changeFormater(item.courseStartDate, "yyyy年MM月dd日") + " - " + TimeUtils.changeFormater(item.courseEndDate, "yyyy年MM月dd日"))
                .setText(R.id.tv_order_time, item.createTime)
                .setText(R.id.course_price, "¥ " + String.valueOf(realPrice));

    }
}
