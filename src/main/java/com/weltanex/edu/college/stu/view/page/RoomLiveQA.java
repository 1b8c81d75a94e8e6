package com.weltanex.edu.college.stu.view.page;

/**
 * 直播页面下的问答页面
 */
@Deprecated
public class RoomLiveQA {
}
