package com.weltanex.edu.college.stu.view.page;

/**
 * 回放页面下的PPt页面
 */
public class RoomReplayPPT {
}
