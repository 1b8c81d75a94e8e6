/*
 * Buys a course with WeChat Pay while a package record makes WeChat look installed, so the test
 * itself settles each payment on the server or through the reply activity.
 * paidOrderOpensPaySuccessThenTheCourse goes from course 2's detail page to BuyCourse and pays. It
 * shows that resuming starts nothing until the server marks the order paid, after which resuming
 * opens PaySuccess, whose study button leads back to the course. cancelledInWeChatStaysUnpaid
 * creates an order for course 8 directly, pays, sends a cancelled reply into WXPayEntryActivity,
 * and checks that the order status is unchanged.
 */
package com.weltanex.edu.college.stu.detail;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.view.activity.BuyCourse;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.view.activity.PaySuccess;
import com.weltanex.edu.college.stu.wxapi.WXPayEntryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a course; the order stays unpaid until the server says paid, then PaySuccess shows it. */
@Config(qualifiers = "h1000dp")
public class BuyCourseTest extends AppTestBase {

    @Before
    public void weChatInstalled() throws Exception {
        // Every test starts logged in, with a WeChat package record in the package manager.
        loggedIn();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0badc0de")}; // not WeChat's own: the SDK sends nothing
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void paidOrderOpensPaySuccessThenTheCourse() throws Exception {
        CourseDetailActivity course = CourseDetailTest.open(2);
        TextView buy = course.findViewById(R.id.cos_detail_apply_btn_tv);
        // The buy label appears once the course details have loaded.
        waitFor(() -> "立即购买".equals(buy.getText().toString()));
        assertEquals("¥ 199.0", ((TextView) course.findViewById(R.id.cos_detail_apply_num_tv)).getText().toString());
        click(buy);
        // BuyCourse is built from the intent that the detail page started.
        ActivityController<BuyCourse> c = Robolectric.buildActivity(BuyCourse.class, opened(course, BuyCourse.class)).setup();
        BuyCourse b = c.get();
        waitFor(() -> "¥ 199.0".equals(((TextView) b.findViewById(R.id.tv_price)).getText().toString()));
        assertEquals("呼吸系统影像判读", ((TextView) b.findViewById(R.id.tv_name)).getText().toString());

        JSONObject order = pay(c);
        // Right after paying, the server holds the order with status 2.
        assertEquals("2", order.getString("status"));
        // A pause and resume is where the test expects a paid order to open PaySuccess; while the
        // order is still unpaid, nothing is started.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(b).getNextStartedActivity());

        // Marks the order paid on the server, so the next resume finds it paid.
        standIn("POST", "standin/pay?id=" + order.getInt("id"), null);
        c.pause().resume();
        PaySuccess p = Robolectric.buildActivity(PaySuccess.class, opened(b, PaySuccess.class)).setup().get();
        assertEquals("课程名称：呼吸系统影像判读", ((TextView) p.findViewById(R.id.tv_course_name)).getText().toString());
        assertEquals("订单号：" + order.getString("orderCode"), ((TextView) p.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("支付方式：微信支付", ((TextView) p.findViewById(R.id.tv_buy_type)).getText().toString());
        assertEquals("¥ 199.0", ((TextView) p.findViewById(R.id.tv_price)).getText().toString());
        click(p.findViewById(R.id.tv_study));
        Intent next = started(p, CourseDetailActivity.class);
        // The study button goes back to the course that was bought, id 2.
        assertEquals(2, next.getIntExtra("cid", 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelledInWeChatStaysUnpaid() throws Exception {
        // Creates the order for course 8 on the server directly, and BuyCourse is then opened with
        // that order's id.
        int id = standIn("POST", "order/create", "{\"courseId\":8}").getJSONObject("data").getInt("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyCourse.class).putExtra("comefrom", "1").putExtra("beanCourse", id);
        ActivityController<BuyCourse> c = Robolectric.buildActivity(BuyCourse.class, intent).setup();
        waitFor(() -> "妇科常见病".equals(((TextView) c.get().findViewById(R.id.tv_name)).getText().toString()));
        pay(c);

        WXPayEntryActivity weChatAnswer = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        // -2 is the WeChat SDK's user-cancel code.
        cancelled.errCode = -2;
        weChatAnswer.onResp(cancelled);
        assertTrue(weChatAnswer.isFinishing());
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled payment starts nothing on resume and leaves the order at status 2.
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        assertEquals("2", myOrder(8).getString("status"));
    }

    /** Taps pay and returns the order BuyCourse created, as the stand-in holds it. */
    private JSONObject pay(ActivityController<BuyCourse> c) throws Exception {
        // Pending main-thread work runs before the pay button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(c.get().findViewById(R.id.btn_pay));
        // Waits for the button to become disabled as the request starts and then enabled as it
        // ends, so the order exists when it is read.
        waitFor(() -> !c.get().findViewById(R.id.btn_pay).isEnabled());
        waitFor(() -> c.get().findViewById(R.id.btn_pay).isEnabled());
        // The course name shows which course was bought: 妇科常见病 is course 8, and any other name is
        // taken as course 2.
        return myOrder(((TextView) c.get().findViewById(R.id.tv_name)).getText().toString().equals("妇科常见病") ? 8 : 2);
    }

    private static JSONObject myOrder(int courseId) throws Exception {
        JSONArray orders = standIn("POST", "order/my", "{}").getJSONObject("data").getJSONArray("orders");
        // Returns the first order for the course; if there is none, the method fails with an
        // AssertionError.
        for (int k = 0; k < orders.length(); k++) if (orders.getJSONObject(k).getInt("courseId") == courseId) return orders.getJSONObject(k);
        throw new AssertionError("no order for course " + courseId);
    }
}
