/*
 * Parcelable holder of seven string payment parameters: timestamp, signature, app id, partner id,
 * prepay id, package and nonce. writeToParcel and the Parcel constructor handle them in the same
 * order, and CREATOR lets the framework rebuild the object.
 */
package com.weltanex.edu.college.stu.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付静态信息类
 */

public class StaticInfo implements Parcelable {

    public String timeStamp;
    public String paySign;
    public String appId;
    public String partnerid;
    public String prepayid;
    public String packages;
    public String nonceStr;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must stay matched with the Parcel constructor. Because every field is a string, a
     * reorder would not fail but would silently swap values, for example paySign landing in appId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timeStamp);
        dest.writeString(this.paySign);
        dest.writeString(this.appId);
        dest.writeString(this.partnerid);
        dest.writeString(this.prepayid);
        dest.writeString(this.packages);
        dest.writeString(this.nonceStr);
    }

    public StaticInfo() {
    }

    protected StaticInfo(Parcel in) {
        this.timeStamp = in.readString();
        this.paySign = in.readString();
        this.appId = in.readString();
        this.partnerid = in.readString();
        this.prepayid = in.readString();
        this.packages = in.readString();
        this.nonceStr = in.readString();
    }

    /**
     * The Parcelable machinery finds this field by name; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<StaticInfo> CREATOR = new Parcelable.Creator<StaticInfo>() {
        @Override
        public StaticInfo createFromParcel(Parcel source) {
            return new StaticInfo(source);
        }

        @Override
        public StaticInfo[] newArray(int size) {
            return new StaticInfo[size];
        }
    };
}
