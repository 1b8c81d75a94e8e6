/*
 * Holds one section's schedule, teacher, playback and status data as public fields, and serves
 * both as a row in a multi-type list adapter and as a Parcelable. getItemType always reports type
 * 1, so every instance shares one view type. The two field-setting constructors fill different
 * subsets and leave the rest at Java defaults. The Parcel constructor restores the written fields
 * in the order writeToParcel lays them down, and CREATOR hands that constructor to the platform.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BeanSection implements Parcelable, MultiItemEntity {

    public String endTime;
    public int id;
    public String name;
    public String scenarioName;
    public String startTime;
    public int duration;
    public int teacherId;
    public String teacherName;
    public int type;
    public int tCourseCharpterId;
    public int openStatus;
    public int roomLiveStatus;
    public int scenario;
    public int tCourseCharpterTCourseId;
    public int playedTime;
    public int totalTime;
    public int finished;
    public String replayUrl;
    public boolean isComment;//是否已评论
    public int tUserTeacherDescriptionId;
    public int publicOpen;//是否是公开课
    public String teachTemplate;
    public int position;
    public int interactionClassType;
    public String teacherHeadImage;
    public String publicStartTime;
    public String publicEndTime;
    public String collegeName;
    public int status;
    public boolean canReplay;
    public int chapterId;
    public int courseId;
    public String description;
    public int isPay;
    public boolean reservation;
    public int timestamp;
    public int productId;
    public String teacherHospitalName;
    public String teacherJobTitle;
    public String teacherSubject;
    public int canDownLoad;
    public String courseName;
    public String createTime;
    public int interactionType;
    public int teachType;
    public String updateTime;

    /**
     * This returns the constant type 1 for the multi-item adapter and ignores the type and
     * scenario fields, so any view-type split between sections has to come from somewhere else.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Sets the list position together with the basic schedule and teacher fields. publicStartTime,
     * publicEndTime, roomLiveStatus and publicOpen stay null or 0.
     */
    public BeanSection(int position, String endTime, String startTime, int status, int type, boolean canReplay, String name, int openStatus, int id, int duration, String scenarioName, String teacherName) {
        this.position = position;
        this.endTime = endTime;
        this.startTime = startTime;
        this.status = status;
        this.type = type;
        this.canReplay = canReplay;
        this.name = name;
        this.openStatus = openStatus;
        this.id = id;
        this.duration = duration;
        this.scenarioName = scenarioName;
        this.teacherName = teacherName;
    }

    /**
     * Sets the same basic fields as the other constructor except position, which stays 0. It also
     * sets the public start and end times, roomLiveStatus and publicOpen.
     */
    public BeanSection(String endTime, String startTime, int status, int type, boolean canReplay, String name,
                       int openStatus, int id, int duration, String scenarioName, String teacherName,
                       String publicStartTime, String publicEndTime, int roomLiveStatus, int publicOpen) {
        this.endTime = endTime;
        this.startTime = startTime;
        this.status = status;
        this.type = type;
        this.canReplay = canReplay;
        this.name = name;
        this.openStatus = openStatus;
        this.id = id;
        this.duration = duration;
        this.scenarioName = scenarioName;
        this.teacherName = teacherName;

        this.publicStartTime = publicStartTime;
        this.publicEndTime = publicEndTime;
        this.roomLiveStatus = roomLiveStatus;
        this.publicOpen = publicOpen;
    }

    public BeanSection() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as a single value, 1 for true and 0 for false. The reader turns any
        // non-zero value back into true.
        dest.writeByte(this.canReplay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.chapterId);
        dest.writeInt(this.courseId);
        // writeString accepts null, so text fields that were never set, such as description, come
        // back as null after the round trip.
        dest.writeString(this.description);
        dest.writeString(this.teacherHeadImage);
        dest.writeString(this.endTime);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.scenarioName);
        dest.writeString(this.startTime);
        dest.writeInt(this.isPay);
        dest.writeByte(this.reservation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isComment ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeInt(this.duration);
        dest.writeInt(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeInt(this.timestamp);
        dest.writeInt(this.type);
        dest.writeInt(this.roomLiveStatus);
        dest.writeInt(this.productId);
        dest.writeString(this.teacherHospitalName);
        dest.writeString(this.teacherJobTitle);
        dest.writeString(this.teacherSubject);
        dest.writeInt(this.playedTime);
        dest.writeInt(this.totalTime);
        dest.writeInt(this.position);
        dest.writeInt(this.canDownLoad);
        // collegeId is declared at the bottom of the class but sits here in the stream. Only the
        // order of the write and read calls matters, not the order of declarations.
        dest.writeInt(this.collegeId);
        dest.writeString(this.collegeName);
        dest.writeString(this.courseName);
        dest.writeString(this.createTime);
        dest.writeInt(this.finished);
        dest.writeInt(this.interactionClassType);
        dest.writeInt(this.interactionType);
        dest.writeInt(this.openStatus);
        dest.writeInt(this.publicOpen);
        dest.writeInt(this.scenario);
        dest.writeInt(this.tCourseCharpterId);
        dest.writeInt(this.tCourseCharpterTCourseId);
        dest.writeInt(this.tUserTeacherDescriptionId);
        dest.writeString(this.teachTemplate);
        dest.writeInt(this.teachType);
        dest.writeString(this.updateTime);
        dest.writeString(this.publicStartTime);
        dest.writeString(this.publicEndTime);
        dest.writeString(this.replayUrl);
    }

    /**
     * Must mirror writeToParcel call for call, because each read takes the next value from the
     * stream. For example, dropping the isPay read would make the reservation read take the value
     * written for isPay, and every later field down to replayUrl would be one slot off.
     */
    protected BeanSection(Parcel in) {
        this.canReplay = in.readByte() != 0;
        this.chapterId = in.readInt();
        this.courseId = in.readInt();
        this.description = in.readString();
        this.teacherHeadImage = in.readString();
        this.endTime = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.scenarioName = in.readString();
        this.startTime = in.readString();
        this.isPay = in.readInt();
        this.reservation = in.readByte() != 0;
        this.isComment = in.readByte() != 0;
        this.status = in.readInt();
        this.duration = in.readInt();
        this.teacherId = in.readInt();
        this.teacherName = in.readString();
        this.timestamp = in.readInt();
        this.type = in.readInt();
        this.roomLiveStatus = in.readInt();
        this.productId = in.readInt();
        this.teacherHospitalName = in.readString();
        this.teacherJobTitle = in.readString();
        this.teacherSubject = in.readString();
        this.playedTime = in.readInt();
        this.totalTime = in.readInt();
        this.position = in.readInt();
        this.canDownLoad = in.readInt();
        this.collegeId = in.readInt();
        this.collegeName = in.readString();
        this.courseName = in.readString();
        this.createTime = in.readString();
        this.finished = in.readInt();
        this.interactionClassType = in.readInt();
        this.interactionType = in.readInt();
        this.openStatus = in.readInt();
        this.publicOpen = in.readInt();
        this.scenario = in.readInt();
        this.tCourseCharpterId = in.readInt();
        this.tCourseCharpterTCourseId = in.readInt();
        this.tUserTeacherDescriptionId = in.readInt();
        this.teachTemplate = in.readString();
        this.teachType = in.readInt();
        this.updateTime = in.readString();
        this.publicStartTime = in.readString();
        this.publicEndTime = in.readString();
        this.replayUrl = in.readString();
    }

    /**
     * The platform uses this to rebuild a BeanSection, or an array of them, from a Parcel.
     */
    public static final Creator<BeanSection> CREATOR = new Creator<BeanSection>() {
        @Override
        public BeanSection createFromParcel(Parcel source) {
            return new BeanSection(source);
        }

        @Override
        public BeanSection[] newArray(int size) {
            return new BeanSection[size];
        }
    };

    /**
     * Declared after CREATOR but still an ordinary instance field. It is parcelled between
     * canDownLoad and collegeName.
     */
    public int collegeId;

}
