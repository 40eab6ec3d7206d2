package com.fentator.android.coupleshoroscope.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;

/**
 * The user's partner, entered by hand or picked from the Facebook friends.
 */
public class Friend extends Profile {

    public Friend() {
    }

    protected Friend(Parcel in) {
        id = in.readString();
        fbId = in.readString();
        name = in.readString();
        gender = in.readString();
        birthday = in.readString();
        avatar = in.readString();
    }

    @Override
    public boolean save() {
        return PersistenceManager.getInstance().saveFriend(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fbId);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(birthday);
        dest.writeString(avatar);
    }

    public static final Parcelable.Creator<Friend> CREATOR = new Parcelable.Creator<Friend>() {
        public Friend createFromParcel(Parcel in) {
            return new Friend(in);
        }

        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };
}
