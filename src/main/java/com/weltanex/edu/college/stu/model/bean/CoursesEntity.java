/*
 * Holds a course summary with dates, teacher, progress and flags, serving as a row in a multi-type
 * list adapter and as a Parcelable. There is no no-argument constructor, so instances come either
 * from the nine-argument constructor or from a Parcel via CREATOR. writeToParcel and the Parcel
 * constructor share one field order, with booleans stored as bytes.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CoursesEntity implements MultiItemEntity, Parcelable {

    public boolean canComment;
    public boolean disable;
    public boolean dumped;
    public String endDate;
    public int id;
    public String name;
    public int progress;
    public int sectionCount;
    public boolean reservation;
    public String startDate;
    public String teacher;
    public String hospitalName;
    public String types;

    /**
     * Sets the display fields only. canComment, disable, dumped and reservation stay false until
     * they are assigned directly.
     */
    public CoursesEntity(String endDate, String startDate, String teacher, String types, int progress, String name, String hospitalName, int id, int sectionCount) {
        this.endDate = endDate;
        this.startDate = startDate;
        this.teacher = teacher;
        this.types = types;
        this.progress = progress;
        this.name = name;
        this.hospitalName = hospitalName;
        this.id = id;
        this.sectionCount = sectionCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes one byte, 1 or 0, and reading turns any non-zero byte into true.
        // Every value must be read back with the reader that matches its writer: readByte for a
        // byte, readInt for an int, readString for a string.
        dest.writeByte(this.canComment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.disable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dumped ? (byte) 1 : (byte) 0);
        dest.writeString(this.endDate);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.progress);
        dest.writeInt(this.sectionCount);
        dest.writeByte(this.reservation ? (byte) 1 : (byte) 0);
        dest.writeString(this.startDate);
        dest.writeString(this.teacher);
        dest.writeString(this.hospitalName);
        dest.writeString(this.types);
    }

    protected CoursesEntity(Parcel in) {
        this.canComment = in.readByte() != 0;
        this.disable = in.readByte() != 0;
        this.dumped = in.readByte() != 0;
        this.endDate = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.progress = in.readInt();
        this.sectionCount = in.readInt();
        this.reservation = in.readByte() != 0;
        this.startDate = in.readString();
        this.teacher = in.readString();
        this.hospitalName = in.readString();
        this.types = in.readString();
    }

    public static final Creator<CoursesEntity> CREATOR = new Creator<CoursesEntity>() {
        @Override
        public CoursesEntity createFromParcel(Parcel source) {
            return new CoursesEntity(source);
        }

        @Override
        public CoursesEntity[] newArray(int size) {
            return new CoursesEntity[size];
        }
    };

    /**
     * Always 1, so every course row uses the same adapter view type.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
