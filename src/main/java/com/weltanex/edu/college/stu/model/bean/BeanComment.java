/*
 * Comment record tied to a course, chapter and section, carrying the author's id, name and head
 * image plus a score and creation time. It is Parcelable for passing between Android components,
 * and writeToParcel and the Parcel constructor use one matching field order.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanComment implements Parcelable {
    public int chapterId;
    public String comment;
    public int courseId;
    public String createTime;
    public int id;
    public int score;
    public int sectionId;
    public String userHeadImage;
    public int userId;
    public String userName;
    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings alternate here, and the constructor mirrors this exact sequence, so any
        // added field must be read back at the same position.
        dest.writeInt(this.chapterId);
        dest.writeString(this.comment);
        dest.writeInt(this.courseId);
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeInt(this.score);
        dest.writeInt(this.sectionId);
        dest.writeString(this.userHeadImage);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
    }

    /**
     * CREATOR is the static entry Android uses to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<BeanComment> CREATOR = new Creator<BeanComment>() {
        @Override
        public BeanComment createFromParcel(Parcel source) {
            return new BeanComment(source);
        }

        @Override
        public BeanComment[] newArray(int size) {
            return new BeanComment[size];
        }
    };

    public BeanComment() {
    }

    protected BeanComment(Parcel in) {
        this.chapterId = in.readInt();
        this.comment = in.readString();
        this.courseId = in.readInt();
        this.createTime = in.readString();
        this.id = in.readInt();
        this.score = in.readInt();
        this.sectionId = in.readInt();
        this.userHeadImage = in.readString();
        this.userId = in.readInt();
        this.userName = in.readString();
    }
}
