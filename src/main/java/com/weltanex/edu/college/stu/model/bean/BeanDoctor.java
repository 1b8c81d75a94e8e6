/*
 * Parcelable record holding an access id, an image URL, a job name and a name. writeToParcel
 * writes the id first and then the three strings, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BeanDoctor implements Parcelable {
    public String imgUrl;
    public String jobname;
    public String name;
    public int tUserTeacherAccessId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int comes before the strings here, unlike the declaration order, and both sides must
        // keep this sequence.
        dest.writeInt(this.tUserTeacherAccessId);
        dest.writeString(this.imgUrl);
        dest.writeString(this.jobname);
        dest.writeString(this.name);
    }

    public BeanDoctor() {
    }

    protected BeanDoctor(Parcel in) {
        this.tUserTeacherAccessId = in.readInt();
        this.imgUrl = in.readString();
        this.jobname = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<BeanDoctor> CREATOR = new Parcelable.Creator<BeanDoctor>() {
        @Override
        public BeanDoctor createFromParcel(Parcel source) {
            return new BeanDoctor(source);
        }

        @Override
        public BeanDoctor[] newArray(int size) {
            return new BeanDoctor[size];
        }
    };
}
