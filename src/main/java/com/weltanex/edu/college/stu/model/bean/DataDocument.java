/*
 * Wraps a list of BeanDocument items so the whole list can be put into a Parcel in one step.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DataDocument implements Parcelable {

    public ArrayList<BeanDocument> documents;

    public DataDocument() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the element count and then each item. The constructor below reads
        // them back with BeanDocument.CREATOR, and a null list comes back as null.
        dest.writeTypedList(this.documents);
    }

    protected DataDocument(Parcel in) {
        this.documents = in.createTypedArrayList(BeanDocument.CREATOR);
    }

    public static final Creator<DataDocument> CREATOR = new Creator<DataDocument>() {
        @Override
        public DataDocument createFromParcel(Parcel source) {
            return new DataDocument(source);
        }

        @Override
        public DataDocument[] newArray(int size) {
            return new DataDocument[size];
        }
    };
}
