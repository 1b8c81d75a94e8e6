/*
 * Parcelable record for a course file: chapter, course and section ids, file name, type, MD5,
 * size, page count, thumbnail and normal paths, and a selection flag. writeToParcel and the Parcel
 * constructor share one field order, which starts with the selection flag.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanDocument implements Parcelable {
    public int courseCharpterId;
    public int courseId;
    public int courseSectionId;
    public int id;
    public String fileMd5;
    public String fileName;
    public String fileType;
    public String normalsPath;
    public String thumbnailsPath;
    public int fileSize;
    public int filePages;
    public boolean isSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isSelected is parcelled as well, so the selection state survives passing the object. It
        // takes one byte, 1 or 0, and is read back with any nonzero value meaning true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.courseCharpterId);
        dest.writeInt(this.courseId);
        dest.writeInt(this.courseSectionId);
        dest.writeString(this.fileMd5);
        dest.writeString(this.fileName);
        dest.writeInt(this.filePages);
        dest.writeInt(this.fileSize);
        dest.writeString(this.fileType);
        dest.writeInt(this.id);
        dest.writeString(this.normalsPath);
        dest.writeString(this.thumbnailsPath);
    }

    public static final Creator<BeanDocument> CREATOR = new Creator<BeanDocument>() {
        @Override
        public BeanDocument createFromParcel(Parcel source) {
            return new BeanDocument(source);
        }

        @Override
        public BeanDocument[] newArray(int size) {
            return new BeanDocument[size];
        }
    };

    public BeanDocument() {
    }

    /**
     * Reads in the same order as writeToParcel. For example, filePages is read before fileSize
     * because it was written first, and reversing only one side would silently exchange the two
     * ints.
     */
    protected BeanDocument(Parcel in) {
        this.isSelected = in.readByte() != 0;
        this.courseCharpterId = in.readInt();
        this.courseId = in.readInt();
        this.courseSectionId = in.readInt();
        this.fileMd5 = in.readString();
        this.fileName = in.readString();
        this.filePages = in.readInt();
        this.fileSize = in.readInt();
        this.fileType = in.readString();
        this.id = in.readInt();
        this.normalsPath = in.readString();
        this.thumbnailsPath = in.readString();
    }
}
