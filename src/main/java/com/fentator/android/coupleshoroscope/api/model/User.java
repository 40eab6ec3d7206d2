package com.fentator.android.coupleshoroscope.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;

/**
 * The signed-in user. The alert flags start negative, which saveUser reads as "unchanged".
 */
public class User extends Profile {

    public int alert_email = -1;
    public int alert_facebook = -1;

    public User() {
    }

    protected User(Parcel in) {
        id = in.readString();
        fbId = in.readString();
        name = in.readString();
        gender = in.readString();
        birthday = in.readString();
        avatar = in.readString();
        alert_email = in.readInt();
        alert_facebook = in.readInt();
    }

    @Override
    public boolean save() {
        return PersistenceManager.getInstance().saveUser(this);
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
        dest.writeInt(alert_email);
        dest.writeInt(alert_facebook);
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
