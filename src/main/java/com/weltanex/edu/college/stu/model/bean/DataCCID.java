/*
 * A record holding a role, user id, viewer token, course id, live and room ids, two passwords, a
 * status and a nested teacher profile. The outer class is a plain holder with no Parcelable
 * support. Only the nested TeacherInfoBean can be written to a Parcel, through writeToParcel, its
 * Parcel constructor and CREATOR, which all follow one field order.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Not Parcelable itself; only the teacherInfo object below can be parcelled on its own.
 */
public class DataCCID {

    public int role;
    public String userId;
    public String viewerToken;
    public int courseId;//课程ID
    public String liveId;
    public String talkerPass;//房间密码
    public String roomId;//房间Id
    public String publisherPass;//主播密码
    public TeacherInfoBean teacherInfo;
    public int status;

    /**
     * Static, so it can be created and parcelled without an enclosing DataCCID instance.
     */
    public static class TeacherInfoBean implements Parcelable {
        public String createTime;
        public int dSubjectCode;
        public String description;
        public int finishedSectionCount;
        public String headImage;
        public String hospitalName;
        public int id;
        public int jobTitleCode;
        public String mobile;
        public String name;
        public int plannedSectionCount;
        public double score;
        public int subscribingHospitalCount;
        public int subscribingStudentCount;
        public int tCollegeId;
        public int tHospitalId;
        public int tUserTeacherAccessId;
        public String updateTime;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.createTime);
            dest.writeInt(this.dSubjectCode);
            dest.writeString(this.description);
            dest.writeInt(this.finishedSectionCount);
            dest.writeString(this.headImage);
            dest.writeString(this.hospitalName);
            dest.writeInt(this.id);
            dest.writeInt(this.jobTitleCode);
            dest.writeString(this.mobile);
            dest.writeString(this.name);
            dest.writeInt(this.plannedSectionCount);
            // Written as a double and read back with readDouble at the same position.
            dest.writeDouble(this.score);
            dest.writeInt(this.subscribingHospitalCount);
            dest.writeInt(this.subscribingStudentCount);
            dest.writeInt(this.tCollegeId);
            dest.writeInt(this.tHospitalId);
            dest.writeInt(this.tUserTeacherAccessId);
            dest.writeString(this.updateTime);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so
         * this one restores plain construction.
         */
        public TeacherInfoBean() {
        }

        protected TeacherInfoBean(Parcel in) {
            this.createTime = in.readString();
            this.dSubjectCode = in.readInt();
            this.description = in.readString();
            this.finishedSectionCount = in.readInt();
            this.headImage = in.readString();
            this.hospitalName = in.readString();
            this.id = in.readInt();
            this.jobTitleCode = in.readInt();
            this.mobile = in.readString();
            this.name = in.readString();
            this.plannedSectionCount = in.readInt();
            this.score = in.readDouble();
            this.subscribingHospitalCount = in.readInt();
            this.subscribingStudentCount = in.readInt();
            this.tCollegeId = in.readInt();
            this.tHospitalId = in.readInt();
            this.tUserTeacherAccessId = in.readInt();
            this.updateTime = in.readString();
        }

        /**
         * Lets the platform rebuild single TeacherInfoBean instances and arrays of them.
         */
        public static final Creator<TeacherInfoBean> CREATOR = new Creator<TeacherInfoBean>() {
            @Override
            public TeacherInfoBean createFromParcel(Parcel source) {
                return new TeacherInfoBean(source);
            }

            @Override
            public TeacherInfoBean[] newArray(int size) {
                return new TeacherInfoBean[size];
            }
        };
    }
}
