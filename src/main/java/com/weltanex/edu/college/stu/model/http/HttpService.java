/*
 * Declares the app's REST calls as a Retrofit interface; each returns an RxJava Observable that
 * sends its request only when subscribed. Paths resolve against the Retrofit base URL. The one
 * path that starts with a slash resolves from the host root instead and drops any base path. Most
 * responses arrive wrapped in BaseBean with a typed payload, while calls that only need a success
 * status use raw BaseBean. @Path values fill the braces in a path, @Query and @QueryMap append
 * query parameters, and @Body sends a Gson JsonObject through the configured converter.
 */
package com.weltanex.edu.college.stu.model.http;

import com.google.gson.JsonObject;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.BeanDoctorDetail;
import com.weltanex.edu.college.stu.model.bean.BeanOrder;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.bean.BeanTeacher;
import com.weltanex.edu.college.stu.model.bean.BeanUpdate;
import com.weltanex.edu.college.stu.model.bean.BeanVersion;
import com.weltanex.edu.college.stu.model.bean.DataAllFilter;
import com.weltanex.edu.college.stu.model.bean.DataCCID;
import com.weltanex.edu.college.stu.model.bean.DataCCVideo;
import com.weltanex.edu.college.stu.model.bean.DataCarousel;
import com.weltanex.edu.college.stu.model.bean.DataCollegeDoc;
import com.weltanex.edu.college.stu.model.bean.DataCommon;
import com.weltanex.edu.college.stu.model.bean.DataCourses;
import com.weltanex.edu.college.stu.model.bean.DataDoctor;
import com.weltanex.edu.college.stu.model.bean.DataDocument;
import com.weltanex.edu.college.stu.model.bean.DataHospitalCourse;
import com.weltanex.edu.college.stu.model.bean.DataImageUpload;
import com.weltanex.edu.college.stu.model.bean.DataInfo;
import com.weltanex.edu.college.stu.model.bean.DataInteract;
import com.weltanex.edu.college.stu.model.bean.DataLive;
import com.weltanex.edu.college.stu.model.bean.DataLogin;
import com.weltanex.edu.college.stu.model.bean.DataMyCollege;
import com.weltanex.edu.college.stu.model.bean.DataMyInfo;
import com.weltanex.edu.college.stu.model.bean.DataOrders;
import com.weltanex.edu.college.stu.model.bean.DataVideoTime;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HttpService {

    /**
     * 轮播
     */
    @GET("carousels")
    Observable<BaseBean<DataCarousel>> getCarousels(@Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * 首页直播推荐
     */
    @GET("billboard/live/recommend")
    Observable<BaseBean<DataLive>> getLive(@Query("page") int page);

    /**
     * Uses the same recommendation path as getLive but sends no page parameter. The URL is the
     * bare billboard/live/recommend, where getLive with page 2 sends
     * billboard/live/recommend?page=2; both responses are parsed into DataLive.
     */
    @GET("billboard/live/recommend")
    Observable<BaseBean<DataLive>> getCourseRecHome();

    /**
     * 课程版块index
     */
    @GET("courses/index")
    Observable<BaseBean<DataCourses>> getCoursesIndex();

    /**
     * 课程版块全部课程
     */
    @GET("courses")
    Observable<BaseBean<DataCourses>> getCoursesList(@QueryMap Map<String, Object> map);

    /**
     * 课程版块技能课程
     */
    @GET("courses/skill")
    Observable<BaseBean<DataCourses>> getSkillList(@QueryMap Map<String, Object> map);

    /**
     * 我的学习技能课程
     */
    @GET("courses/mine/skill")
    Observable<BaseBean<DataCourses>> getSkillCoursesList(@QueryMap Map<String, Object> map);

    /**
     * 课程版块名义课程
     */
    @GET("courses/mine/rmuc")
    Observable<BaseBean<DataCourses>> getAllianceCoursesList(@QueryMap Map<String, Object> map);

    /**
     * 课程版块医大筛选
     */
    @GET("common/departments/hospital")
    Observable<BaseBean<List<DataAllFilter>>> getCollegeFilter();

    /**
     * 课程版块课程筛选(以前旧的接口)
     */
    @GET("common/departments/college")
    Observable<BaseBean<List<DataAllFilter>>> getCourseFilter();

    /**
     * 课程版块课程筛选(新增加的筛选,按照科室和分类筛选)
     */
    @GET("/common/departments/course/rooms")
    Observable<BaseBean<List<DataCommon>>> getCourseRooms();

    /**
     * 大学版块
     */
    @GET("colleges/index")
    Observable<BaseBean<DataMyCollege>> getCollegesIndex();

    /**
     * 大学版块全部大学
     */
    @GET("colleges")
    Observable<BaseBean<DataMyCollege>> getCollegesList(@QueryMap Map<String, Object> map);

    /**
     * 大学详情
     */
    @GET("colleges/{collegeId}")
    Observable<BaseBean<BeanCollege>> getCollegeDetail(@Path("collegeId") int collegeId);

    /**
     * 大学详情--》专家列表
     */
    @GET("colleges/{collegeId}/teachers")
    Observable<BaseBean<DataCollegeDoc>> getCollegeDocList(@Path("collegeId") int collegeId, @Query("page") int page);

    /**
     * 大学详情--》课程列表（原数据结构包含了更多信息,章节、老师美誉使用到）
     */
    @GET("colleges/{collegeId}/courses")
    Observable<BaseBean<DataCourses>> getCollegeProductsList(@Path("collegeId") int collegeId, @Query("page") int page);

    /**
     * 单个课程详情
     */
    @GET("courses/{id}")
    Observable<BaseBean<BeanCourse>> getCoursesDetail(@Path("id") int id);

    /**
     * 课程陪序课表--》课程id获取课程时间表
     */
    @GET("courses/{cid}/plans")
    Observable<BaseBean<BeanCourse>> getCoursePlans(@Path("cid") int cid);

    /**
     * 课程参加
     */
    @POST("courses/{id}/apply")
    Observable<BaseBean> apply(@Path("id") int id, @Body JsonObject body);

    /**
     * 按照老师id查询老师信息
     */
    @GET("teachers/{teacherId}")
    Observable<BaseBean<BeanTeacher>> getTeacherInfo(@Path("teacherId") int teacherId);

    /**
     * 将登陆账号和用户密码发送到服务器，然后返回登陆结果。
     */
    @POST("auth/login")
    Observable<BaseBean<DataLogin>> loginPapa(@Body JsonObject body);

    /**
     * 将手机号发送到服务器，然后返回结果
     */
    @POST("auth/phones/{phone}/codes")
    Observable<BaseBean> getAuthCode(@Path("phone") String phone, @Body JsonObject body);

    /**
     * 注册
     */
    @POST("auth/register")
    Observable<BaseBean<DataLogin>> register(@Body JsonObject body);

    /**
     * 找回密码
     */
    @POST("auth/forgot")
    Observable<BaseBean> reset(@Body JsonObject body);

    /**
     * 我的订单
     */
    @POST("order/my")
    Observable<BaseBean<DataOrders>> myOrderList(@Body JsonObject body);

    /**
     * 课程评价
     */
    @POST("courses/{cid}/comments")
    Observable<BaseBean> evaluteCourse(@Path("cid") int cid, @Body JsonObject body);

    /**
     * 课程评价列表回显
     */
    @GET("courses/{cid}/comments")
    Observable<BaseBean<BeanCourse>> getCourseEvaluate(@Path("cid") int cid, @Query("page") int page);

    /**
     * 下单
     */
    @POST("order/create")
    Observable<BaseBean<BeanOrder>> createOrder(@Body JsonObject body);

    /**
     * 支付回调
     */
    @POST("order/updatePayStatus/{id}")
    Observable<BaseBean> updateOrder(@Path("id") int id, @Body JsonObject body);

    /**
     * 关闭订单
     */
    @POST("order/close")
    Observable<BaseBean> cancelOrder(@Body JsonObject body);

    /**
     * 根据订单id查看订单详细信息
     */
    @POST("order/{id}")
    Observable<BaseBean<BeanOrder>> orderDetail(@Path("id") int id, @Body JsonObject body);

    /**
     * 版本更新接口
     */
    @POST("version/pack/upgrade")
    Observable<BaseBean<BeanVersion>> versionUpgrade(@Body JsonObject body);

    /**
     * 数据版本更新接口
     */
    @POST("version/data/upgrade")
    Observable<BaseBean<BeanUpdate>> dataUpgrade(@Body JsonObject body);

    /**
     * 删除订单
     */
    @POST("order/delete")
    Observable<BaseBean> deleteOrder(@Body JsonObject body);

    /**
     * 我的版块index
     */
    @GET("users/mine/api2/mine")
    Observable<BaseBean<DataMyInfo>> getMine();

    /**
     * 我的版块index
     */
    @PUT("users/mine/api2/mine")
    Observable<BaseBean<DataMyInfo>> putMine(@Body JsonObject object);


    /**
     * 我的版块index
     */
    @PUT("users/mine")
    Observable<BaseBean<DataMyInfo>> putMine2(@Body JsonObject object);


    /**
     * 我的版块 查看未读信息数量
     */
    @GET("users/mine/notReadCount")
    Observable<BaseBean<DataMyInfo>> getXiaoxi();


    /*我的版块信息*/
    @GET("users/mine/msgRemind")
    Observable<BaseBean<DataInfo>> getMyInfo(@Query("page") int page);

    /*上传图片*/
    @Multipart
    @POST("upload/image")
    Observable<BaseBean<DataImageUpload>> upLoadImage(@Part("file\"; filename=\"image.jpg") RequestBody file);

    /*更换手机号*/
    @POST("users/mine/change_phone")
    Observable<BaseBean> changePhone(@Body JsonObject object);

    /*修改密码*/
    @POST("users/mine/change_password")
    Observable<BaseBean> changePass(@Body JsonObject object);

    /**
     * 我的版块科目
     */
    @GET("common/departments")
    Observable<BaseBean<List<DataCommon>>> getCommonDep();

    /**
     * 我的版块科目对应的科室
     */
    @GET("common/departments/{departments_code}/rooms")
    Observable<BaseBean<List<DataCommon>>> getCommonRooms(@Path("departments_code") int departments_code);

    /**
     * 我的版块职称
     */
    @GET("common/titles")
    Observable<BaseBean<List<DataCommon>>> getCommonTitles();

    /**
     * 推荐医生列表
     */
    @GET("teacher/commend")
    Observable<BaseBean<DataDoctor>> getDoctor(@Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 推荐医生的课程列表
     */
    @GET("teacher/commend/courses/{teacherId}")
    Observable<BaseBean<DataCourses>> getDoctorCourseList(@Path("teacherId") int teacherId);

    /**
     * 医生详情接口
     */
    @GET("teacher/commend/detail/{teacherId}")
    Observable<BaseBean<BeanDoctorDetail>> getDoctorDetail(@Path("teacherId") int teacherId);

    /**
     * 我的大学接口
     */
    @GET("colleges/mine")
    Observable<BaseBean<DataMyCollege>> getMyCollege();

    /**
     * 我的大学接口---> 查看我的大学---> 现在变成了科室和分类了
     */
    @GET("common/departments/college/rooms")
    Observable<BaseBean<List<DataCommon>>> getMyColleges();

    /**
     * 参加的课程课程接口
     */
    @GET("courses/mine")
    Observable<BaseBean<DataCourses>> getMyCourses(@Query("page") int page);

    /**
     * 互动接口
     */
    @GET("courses/mine/interact")
    Observable<BaseBean<DataInteract>> getMyInteract(@Query("page") int page, @Query("flag") int flag);

    /**
     * 我的在播课程课程接口
     */
    @GET("billboard/live/my")
    Observable<BaseBean<DataLive>> getMyLive(@Query("page") int page);

    /**
     * 获取ccId和userId的接口(看回放)
     */
    @GET("courses/sections/{sectionid}/replay")
    Observable<BaseBean<DataCCID>> getCCReplayID(@Path("sectionid") int sectionId, @Query("platform") String platform);

    /**
     * 获取ccId和userId的接口(直播)
     */
    @GET("courses/sections/{sectionid}/view")
    Observable<BaseBean<DataCCID>> getCCLiveID(@Path("sectionid") int sectionId, @Query("platform") String platform);

    /**
     * 直播和点播的房间信息接口
     */
    @GET("sections/{sid}")
    Observable<BaseBean<BeanSection>> getRoomInfo(@Path("sid") int sid);

    /**
     * 增加登陆次数
     */
    @GET("log/addLoginLog")
    Observable<BaseBean> addLog(@Query("userId") String userId, @Query("platform") String platform);

    /**
     * 考试
     */
    @GET("exam")
    Observable<BaseBean<String>> exam(@QueryMap Map<String, Object> params);

    /**
     * 直播和点播的视频播放信息(点播)
     */
    @GET("courses/sections/{sectionid}/video")
    Observable<BaseBean<DataCCVideo>> getLePlayerVideoParams(@Path("sectionid") int sectionId, @Query("platform") String platform);

    /**
     * 直播和点播的视频播放信息(讲义)
     */
    @GET("courses/sections/{sectionid}/document")
    Observable<BaseBean<DataDocument>> getDocument(@Path("sectionid") int sectionId, @Query("platform") String platform);

    /**
     * 上报视频播放时长
     */
    @GET("keepalive/video/duration")
    Observable<BaseBean<DataVideoTime>> videoTimeReport(@Query("sid") int sid, @Query("time") int time);


    // 下面的是医院技能专属课程接口

    /**
     * 技能课程列表接口
     */
    @GET("courses/skill/{cid}")
    Observable<BaseBean<DataHospitalCourse>> getSkillCoursesCata(@Path("cid") int cid);


    // 下面的是医大专属接口


    /**
     * 获取我的专属课程(如果需要看目录,则调用下面的获取我的专属课程--》课程分类列表)
     */
    @GET("exclusive/list")
    Observable<BaseBean<List<BeanCourse>>> getHospitalCourses();

    /**
     * 获取我的专属课程 --》课程分类列表
     */
    @GET("exclusive/detail/{courseId}")
    Observable<BaseBean<DataHospitalCourse>> getMyHospitalCourses(@Path("courseId") int courseId);
}
