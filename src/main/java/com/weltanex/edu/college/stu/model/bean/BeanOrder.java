/*
 * Holds one order record as public fields and lets it travel inside an Android Parcel.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor reads them back
 * in that same sequence. CREATOR is the entry point the platform calls to rebuild single instances
 * and arrays. The two nested objects, orderDetail and staticInfo, are written as Parcelables, so
 * their own classes decide how they are flattened.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanOrder implements Parcelable {

    public OrderDetail orderDetail;
    public StaticInfo staticInfo;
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
    public int orderDetailCourseId;
    public String payTime;
    public String payType;
    public String payWay;
    public float price;
    public String status;
    public int teacherId;
    public String teacherName;
    public String updateTime;
    public int userId;

    public BeanOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the stream format. The Parcel constructor must read each value in
        // exactly this sequence, so adding, removing or moving a field here needs the same change
        // there, or every later value is read from the wrong slot.
        dest.writeParcelable(this.orderDetail, flags);
        dest.writeParcelable(this.staticInfo, flags);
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
        dest.writeInt(this.orderDetailCourseId);
        dest.writeString(this.payTime);
        dest.writeString(this.payType);
        dest.writeString(this.payWay);
        dest.writeFloat(this.price);
        dest.writeString(this.status);
        dest.writeInt(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeString(this.updateTime);
        dest.writeInt(this.userId);
    }

    protected BeanOrder(Parcel in) {
        // The nested type's class loader is passed so the Parcel can find the Parcelable class
        // named in the stream. A null written for orderDetail or staticInfo comes back as null.
        this.orderDetail = in.readParcelable(OrderDetail.class.getClassLoader());
        this.staticInfo = in.readParcelable(StaticInfo.class.getClassLoader());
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
        this.orderDetailCourseId = in.readInt();
        this.payTime = in.readString();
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
     * The Parcelable contract requires this field. The platform looks it up by name, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<BeanOrder> CREATOR = new Creator<BeanOrder>() {
        @Override
        public BeanOrder createFromParcel(Parcel source) {
            return new BeanOrder(source);
        }

        @Override
        public BeanOrder[] newArray(int size) {
            return new BeanOrder[size];
        }
    };
}
