/*
 * Parcelable record of one order, holding course, college, teacher, payment and timestamp fields
 * so it can be passed between Android components. writeToParcel and the Parcel constructor move
 * all nineteen fields in one fixed sequence. CREATOR hands that constructor to the framework when
 * it rebuilds the object.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetail implements Parcelable {
    public String body;

    public int collegeId;

    public String collegeName;

    public String courseEndDate;

    public int courseId;

    public String courseName;

    public String courseStartDate;

    public String createTime;

    public int id;

    public String isDel;

    public String orderCode;

    public String payType;

    public String payWay;

    public float price;

    public String status;

    public int teacherId;

    public String teacherName;

    public String updateTime;

    public int userId;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in exactly the order the Parcel constructor reads them. Adding, removing
     * or moving a line here without the same change there misaligns every later read; for example,
     * moving price ahead of payWay would make the reader take the float's bytes as payWay's
     * string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.body);
        dest.writeInt(this.collegeId);
        dest.writeString(this.collegeName);
        dest.writeString(this.courseEndDate);
        dest.writeInt(this.courseId);
        dest.writeString(this.courseName);
        dest.writeString(this.courseStartDate);
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeString(this.isDel);
        dest.writeString(this.orderCode);
        dest.writeString(this.payType);
        dest.writeString(this.payWay);
        dest.writeFloat(this.price);
        dest.writeString(this.status);
        dest.writeInt(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeString(this.updateTime);
        dest.writeInt(this.userId);
    }

    /**
     * Leaves every field at its default: null for strings and 0 for numbers.
     */
    public OrderDetail() {
    }

    /**
     * Reads back in writeToParcel's order, one read per field; a string that was written as null
     * comes back null.
     */
    protected OrderDetail(Parcel in) {
        this.body = in.readString();
        this.collegeId = in.readInt();
        this.collegeName = in.readString();
        this.courseEndDate = in.readString();
        this.courseId = in.readInt();
        this.courseName = in.readString();
        this.courseStartDate = in.readString();
        this.createTime = in.readString();
        this.id = in.readInt();
        this.isDel = in.readString();
        this.orderCode = in.readString();
        this.payType = in.readString();
        this.payWay = in.readString();
        this.price = in.readFloat();
        this.status = in.readString();
        this.teacherId = in.readInt();
        this.teacherName = in.readString();
        this.updateTime = in.readString();
        this.userId = in.readInt();
    }

    /**
     * The framework looks this static field up by the name CREATOR to rebuild orders; newArray
     * only allocates an empty typed array.
     */
    public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel source) {
            return new OrderDetail(source);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };
}
