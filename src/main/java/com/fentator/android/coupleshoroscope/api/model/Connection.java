/*
 * Carries one result with user and friend details plus a title date, text, creation time, score
 * and theme, and lets Android move it through a Parcel. writeToParcel and the Parcel constructor
 * handle the same thirteen fields in the same order. CREATOR hands the Parcel to that constructor.
 */
package com.fentator.android.coupleshoroscope.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Connection implements Parcelable {
    /**
     * Every field except resultId is a String, including score and created_at, so those values
     * pass through the Parcel unparsed and may be null.
     */
    public int resultId;
    public String userName;
    public String userAvatar;
    public String userSign;
    public String friendName;
    public String friendAvatar;
    public String friendSign;
    public String friendDob;
    public String dateForTitle;
    public String text;
    public String created_at;
    public String score;
    public String theme;

    public Connection() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order. Adding, removing or moving a field here
        // without the same change in Connection(Parcel) shifts every later value into the wrong
        // field.
        dest.writeInt(resultId);
        dest.writeString(userName);
        dest.writeString(userAvatar);
        dest.writeString(userSign);
        dest.writeString(friendName);
        dest.writeString(friendAvatar);
        dest.writeString(friendSign);
        dest.writeString(friendDob);
        dest.writeString(dateForTitle);
        dest.writeString(text);
        dest.writeString(created_at);
        dest.writeString(score);
        dest.writeString(theme);
    }

    protected Connection(Parcel in) {
        this.resultId = in.readInt();
        this.userName = in.readString();
        this.userAvatar = in.readString();
        this.userSign = in.readString();
        this.friendName = in.readString();
        this.friendAvatar = in.readString();
        this.friendSign = in.readString();
        this.friendDob = in.readString();
        this.dateForTitle = in.readString();
        this.text = in.readString();
        this.created_at = in.readString();
        this.score = in.readString();
        this.theme = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, and newArray
     * only allocates a typed array.
     */
    public static final Parcelable.Creator<Connection> CREATOR =
            new Parcelable.Creator<Connection>() {
                public Connection createFromParcel(Parcel in) {
                    return new Connection(in);
                }

                public Connection[] newArray(int size) {
                    return new Connection[size];
                }
            };

    @Override
    public String toString() {
        return "Connection [resultId=" + resultId + ", userName=" + userName + ", userAvatar="
                + userAvatar + ", userSign=" + userSign + ", friendName=" + friendName
                + ", friendAvatar=" + friendAvatar + ", friendSign=" + friendSign + ", friendDob="
                + friendDob + ", dateForTitle=" + dateForTitle + ", text=" + text
                + ", created_at=" + created_at + ", score=" + score + ", theme=" + theme + "]";
    }
}
