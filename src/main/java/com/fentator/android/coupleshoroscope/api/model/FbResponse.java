/*
 * Plain holder for a Facebook user profile with an optional nested significant-other record.
 * toString prints every field, in an order that differs from the declarations.
 */
package com.fentator.android.coupleshoroscope.api.model;

public class FbResponse {
    public String id;
    public String birthday;
    public String email;
    public String name;
    public String gender;
    public String relationship_status;
    /**
     * May be null, and toString then prints the word null.
     */
    public SignificantOther significant_other;
    public String locale;
    /**
     * An int, so when unset it reads 0 rather than null.
     */
    public int timezone;

    @Override
    public String toString() {
        return "FbResponse [id=" + id + ", birthday=" + birthday + ", timezone="
                + timezone + ", email=" + email + ", name=" + name + ", locale=" + locale
                + ", gender=" + gender + ", significant_other=" + significant_other
                + ", relationship_status=" + relationship_status + "]";
    }

    public static class SignificantOther {
        public String id;
        public String name;

        @Override
        public String toString() {
            return "SignificantOther [id=" + id + ", name=" + name + "]";
        }
    }
}
