/*
 * Data holder for a college, with hospital, image, count and score fields, made Parcelable so it
 * can pass between Android components. writeToParcel and the Parcel constructor must write and
 * read the fields in exactly the same order and with the same types. CREATOR joins the two.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanCollege implements Parcelable {
    public String backgroundImage;
    public String backgroundMobile;
    public String description;
    public int finishedCourseCount;
    public int hospitalId;
    public String hospitalImage;
    public String hospitalName;
    public int id;
    public String name;
    public double score;
    public int studentCount;
    public int teacherCount;
    public int sectionCount;
    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.hospitalImage);
        dest.writeString(this.hospitalName);
        dest.writeString(this.backgroundImage);
        dest.writeString(this.backgroundMobile);
        dest.writeInt(this.finishedCourseCount);
        dest.writeInt(this.hospitalId);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.score);
        dest.writeInt(this.studentCount);
        // sectionCount is written before teacherCount, and the constructor reads them in that same
        // order; changing the order on one side only would swap the two counts.
        dest.writeInt(sectionCount);
        dest.writeInt(this.teacherCount);
    }

    public static final Creator<BeanCollege> CREATOR = new Creator<BeanCollege>() {
        @Override
        public BeanCollege createFromParcel(Parcel source) {
            return new BeanCollege(source);
        }

        @Override
        public BeanCollege[] newArray(int size) {
            return new BeanCollege[size];
        }
    };

    public BeanCollege() {
    }

    /**
     * Protected, so only CREATOR and subclasses rebuild from a Parcel. Each read consumes the next
     * value, so a type mismatch shifts every later field.
     */
    protected BeanCollege(Parcel in) {
        this.description = in.readString();
        this.hospitalImage = in.readString();
        this.hospitalName = in.readString();
        this.backgroundImage = in.readString();
        this.backgroundMobile = in.readString();
        this.finishedCourseCount = in.readInt();
        this.hospitalId = in.readInt();
        this.id = in.readInt();
        this.name = in.readString();
        this.score = in.readDouble();
        this.studentCount = in.readInt();
        this.sectionCount = in.readInt();
        this.teacherCount = in.readInt();
    }
}
