/*
 * Carries a Roku app's id, type, version, name and image URL through an Android Parcel, so a
 * RokuAppInfo can be stored in a Bundle. writeToParcel writes five strings. The private Parcel
 * constructor reads them back in the same order, turning the type into its string form and back
 * with RokuAppType.valueOf.
 */
package com.soldeno.android.wear.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.github.ayvazj.soldeno.RokuAppInfo;
import com.github.ayvazj.soldeno.RokuAppType;

public class ParcelableRokuAppInfo extends RokuAppInfo implements Parcelable {

    /**
     * Android calls this to rebuild single instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<ParcelableRokuAppInfo> CREATOR = new Parcelable.Creator<ParcelableRokuAppInfo>() {
        public ParcelableRokuAppInfo createFromParcel(Parcel in) {
            return new ParcelableRokuAppInfo(in);
        }

        public ParcelableRokuAppInfo[] newArray(int size) {
            return new ParcelableRokuAppInfo[size];
        }
    };


    public ParcelableRokuAppInfo(String id, RokuAppType type, String version, String name, String appImageUrl) {
        super(id, type, version, name, appImageUrl);
    }

    /**
     * Copies the five fields of any RokuAppInfo, which lets ChannelFragment.newInstance put a
     * plain app info into its arguments.
     */
    public ParcelableRokuAppInfo(RokuAppInfo rokuAppInfo) {
        super(rokuAppInfo.id, rokuAppInfo.type, rokuAppInfo.version, rokuAppInfo.name, rokuAppInfo.appImageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type.toString());
        dest.writeString(version);
        dest.writeString(name);
        dest.writeString(appImageUrl);
    }

    private ParcelableRokuAppInfo(Parcel in) {
        // The reads must follow the write order in writeToParcel exactly; swapping two would put,
        // say, the version into the name.
        super(in.readString(), RokuAppType.valueOf(in.readString()), in.readString(), in.readString(), in.readString());
    }
}
