/*
 * Empty class marked @Deprecated, with no fields or methods.
 */
package com.weltanex.edu.college.stu.view.activity;

@Deprecated
public class RoomLiveActivityOld
{
}
