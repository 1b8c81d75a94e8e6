/*
 * Holds one teacher's profile, counts, rating and follow state, and flattens it into a Parcel and
 * back. The Parcel constructor and writeToParcel share one field order, which differs from the
 * declaration order because state comes right after subscribingStudentCount. CREATOR exposes the
 * Parcel constructor to the platform.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanTeacher implements Parcelable {

    public String description;//介绍
    public int finishedSectionCount;//已完成

    public String headImage;//头像
    public String hospitalName;//所属医院

    public int id;//老师id
    public String mobile; //电话
    public String name; //老师名称
    public double score; //老师评分
    public int subscribingStudentCount;//收藏的学生数

    public int collegeId;//学院ID
    public int jobTitleCode;//职称code
    public String jobTitleName;//老师职位
    public String subjectName;//学科名

    public int plannedSectionCount;//计划的小节个数
    public int subjectCode;//学科code
    public int subscribingHospitalCount;//收藏的医院数

    
    /**
     * Starts at 0 for instances built with the no-argument constructor. A Parcel round trip
     * carries whatever value the sender held.
     */
    public int state=0;//关注状态

    public BeanTeacher() {
    }

    protected BeanTeacher(Parcel in) {
        description = in.readString();
        finishedSectionCount = in.readInt();
        headImage = in.readString();
        hospitalName = in.readString();
        id = in.readInt();
        mobile = in.readString();
        name = in.readString();
        // score is a double, so it must be read with readDouble to match the writeDouble call on
        // the writing side.
        score = in.readDouble();
        subscribingStudentCount = in.readInt();
        state = in.readInt();
        collegeId = in.readInt();
        jobTitleCode = in.readInt();
        jobTitleName = in.readString();
        subjectName = in.readString();
        plannedSectionCount = in.readInt();
        subjectCode = in.readInt();
        subscribingHospitalCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeInt(finishedSectionCount);
        dest.writeString(headImage);
        dest.writeString(hospitalName);
        dest.writeInt(id);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeDouble(score);
        dest.writeInt(subscribingStudentCount);
        // state is written here rather than with the fields declared at the end, and the
        // constructor reads it at the same point. Both sides must change together.
        dest.writeInt(state);
        dest.writeInt(collegeId);
        dest.writeInt(jobTitleCode);
        dest.writeString(jobTitleName);
        dest.writeString(subjectName);
        dest.writeInt(plannedSectionCount);
        dest.writeInt(subjectCode);
        dest.writeInt(subscribingHospitalCount);
    }

    public static final Creator<BeanTeacher> CREATOR = new Creator<BeanTeacher>() {
        @Override
        public BeanTeacher createFromParcel(Parcel in) {
            return new BeanTeacher(in);
        }

        @Override
        public BeanTeacher[] newArray(int size) {
            return new BeanTeacher[size];
        }
    };
}
