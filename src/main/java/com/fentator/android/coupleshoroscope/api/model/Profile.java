/*
 * Base for profile records, with six nullable string fields and plain getters. save and the
 * Parcelable methods are left to subclasses. empty() and isEmpty() clear and test the fields
 * together, so after empty() isEmpty() returns true.
 */
package com.fentator.android.coupleshoroscope.api.model;

import android.os.Parcelable;
import android.text.TextUtils;

public abstract class Profile implements Parcelable {

    public String id;
    public String fbId;
    public String name;
    public String gender;
    public String birthday;
    public String avatar;

    public String getId() {
        return id;
    }

    public String getFbId() {
        return fbId;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Returns the avatar field, since there is no separate picture field.
     */
    public String getPicture() {
        return avatar;
    }

    public abstract boolean save();

    public void empty() {
        this.id = null;
        this.fbId = null;
        this.name = null;
        this.gender = null;
        this.birthday = null;
        this.avatar = null;
    }

    public boolean isEmpty() {
        // True only if all six fields are null or empty strings; a single non-empty field makes it
        // false.
        return TextUtils.isEmpty(id)
                && TextUtils.isEmpty(fbId)
                && TextUtils.isEmpty(name)
                && TextUtils.isEmpty(gender)
                && TextUtils.isEmpty(birthday)
                && TextUtils.isEmpty(avatar);
    }
}
