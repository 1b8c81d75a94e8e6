package com.weltanex.edu.college.stu.view.page;

/**
 * 直播页面下的PPt页面
 */
@Deprecated
public class RoomLivePPT {
}
