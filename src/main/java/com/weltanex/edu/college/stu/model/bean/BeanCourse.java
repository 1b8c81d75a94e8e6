/*
 * Course record with schedule, pricing, enrollment, rating and visibility fields, plus nested
 * sections, display teachers and comments, made Parcelable. writeToParcel flattens it in a fixed
 * order that the Parcel constructor reads back identically. Booleans take one byte each, and
 * nested lists go through each element type's own CREATOR. progress and needBuy default to -1
 * unless a parcel overwrites them.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BeanCourse implements Parcelable {
    public boolean canComment;
    public List<BeanComment> comments;
    public int commentCount;
    public String courseType;
    public String dOrgCode;
    public int displayStatus;
    public List<BeanTeacher> displayTeachers;
    public boolean disable;
    public String collegeName;
    public int collegeId;
    public String description;
    public String validEndTime;
    public String applyEndDate;
    public String applyStartDate;
    public int scoreCount;
    public int sectionCount;
    public int totalPage;
    public String endDate;
    public String image;
    public String name;
    public int pageCount;
    public int applyCount;
    public float price;
    public boolean dumped;
    public boolean reservation;
    public String teacher;
    public String teachers;
    public String types;
    public String startDate;
    public String hospitalName;
    public String hspLogo;
    public int id;
    public int isPay;
    public int openRange;
    public int reservationCount;
    public List<BeanSection> sections;
    public int studentsCount;
    public String validStartTime;
    public int validStatus;
    public int score;
    public int tCollegeId;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ids and counts go first. The constructor reads them in this same order, so any insertion
        // must match on both sides.
        dest.writeInt(this.id);
        dest.writeInt(this.collegeId);
        dest.writeInt(this.tCollegeId);
        dest.writeInt(this.applyCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.studentsCount);
        dest.writeFloat(this.price);
        // writeTypedList writes the list size, or a null marker, then writes each BeanSection
        // through its own writeToParcel, so a null list comes back as null.
        dest.writeTypedList(this.sections);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and reading treats any
        // nonzero byte as true.
        dest.writeByte(this.disable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.displayStatus);
        dest.writeInt(this.validStatus);
        dest.writeString(this.validStartTime);
        dest.writeString(this.validEndTime);
        dest.writeString(this.endDate);
        dest.writeString(this.image);
        dest.writeString(this.hspLogo);
        dest.writeString(this.name);
        // progress and needBuy are declared after CREATOR but sit here in the stream, between name
        // and reservation. For example, needBuy 1 is written and read back as 1, while a course
        // that was never given a value keeps -1.
        dest.writeInt(this.progress);
        dest.writeInt(this.needBuy);
        dest.writeByte(this.reservation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dumped ? (byte) 1 : (byte) 0);
        dest.writeString(this.startDate);
        dest.writeString(this.types);
        dest.writeString(this.hospitalName);
        dest.writeString(this.dOrgCode);
        dest.writeString(this.applyEndDate);
        dest.writeString(this.applyStartDate);
        dest.writeString(this.description);
        dest.writeInt(this.reservationCount);
        dest.writeInt(this.pageCount);
        dest.writeString(this.teachers);
        dest.writeString(this.teacher);
        dest.writeString(this.collegeName);
        dest.writeString(this.courseType);
        dest.writeInt(this.totalPage);
        dest.writeInt(this.openRange);
        dest.writeInt(this.isPay);
        dest.writeByte(this.canComment ? (byte) 1 : (byte) 0);
        dest.writeInt(this.score);
        dest.writeInt(this.scoreCount);
        // sectionCount is a separate int from the size of sections, and this class does not keep
        // the two in step.
        dest.writeInt(sectionCount);
        // The two trailing lists are read back with the BeanTeacher and BeanComment CREATORs, so
        // those types must stay Parcelable and keep their own field orders stable.
        dest.writeTypedList(this.displayTeachers);
        dest.writeTypedList(this.comments);
    }

    public static final Creator<BeanCourse> CREATOR = new Creator<BeanCourse>() {
        @Override
        public BeanCourse createFromParcel(Parcel source) {
            return new BeanCourse(source);
        }

        @Override
        public BeanCourse[] newArray(int size) {
            return new BeanCourse[size];
        }
    };

    public BeanCourse() {
    }

    /**
     * Field initializers run before either constructor body, and the Parcel constructor then
     * overwrites both fields with the stored ints.
     */
    public int progress = -1;
    public int needBuy = -1;//1：需要购买，0：不需要购买

    /**
     * Reads fields in the exact order writeToParcel wrote them. Each read consumes the next value,
     * so one mismatch misaligns every later field.
     */
    protected BeanCourse(Parcel in) {
        this.id = in.readInt();
        this.collegeId = in.readInt();
        this.tCollegeId = in.readInt();
        this.applyCount = in.readInt();
        this.commentCount = in.readInt();
        this.studentsCount = in.readInt();
        this.price = in.readFloat();
        // Elements are rebuilt with BeanSection.CREATOR, giving a new ArrayList, or null when a
        // null list was written.
        this.sections = in.createTypedArrayList(BeanSection.CREATOR);
        this.disable = in.readByte() != 0;
        this.displayStatus = in.readInt();
        this.validStatus = in.readInt();
        this.validStartTime = in.readString();
        this.validEndTime = in.readString();
        this.endDate = in.readString();
        this.image = in.readString();
        this.hspLogo = in.readString();
        this.name = in.readString();
        this.progress = in.readInt();
        this.needBuy = in.readInt();
        this.reservation = in.readByte() != 0;
        this.dumped = in.readByte() != 0;
        this.startDate = in.readString();
        this.types = in.readString();
        this.hospitalName = in.readString();
        this.dOrgCode = in.readString();
        this.applyEndDate = in.readString();
        this.applyStartDate = in.readString();
        this.description = in.readString();
        this.reservationCount = in.readInt();
        this.pageCount = in.readInt();
        this.teachers = in.readString();
        this.teacher = in.readString();
        this.collegeName = in.readString();
        this.courseType = in.readString();
        this.totalPage = in.readInt();
        this.openRange = in.readInt();
        this.isPay = in.readInt();
        this.canComment = in.readByte() != 0;
        this.score = in.readInt();
        this.scoreCount = in.readInt();
        this.sectionCount = in.readInt();
        this.displayTeachers = in.createTypedArrayList(BeanTeacher.CREATOR);
        this.comments = in.createTypedArrayList(BeanComment.CREATOR);
    }
}
