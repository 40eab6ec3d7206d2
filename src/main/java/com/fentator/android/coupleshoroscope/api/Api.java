/*
 * Declares the server's HTTP interface as Retrofit annotations, together with the string constants
 * that its calls and their callers share: paths, parameter names, date patterns, gender values and
 * sign names. Retrofit turns each void method into an asynchronous request whose result reaches
 * the given Callback. Authenticated calls carry the auth key as the authKey query parameter. Other
 * values travel in a URL-encoded form body or in multipart parts, depending on the method's
 * annotation.
 */
package com.fentator.android.coupleshoroscope.api;

import com.fentator.android.coupleshoroscope.api.response.GetConnectionResponse;
import com.fentator.android.coupleshoroscope.api.response.GetUserResponse;
import com.fentator.android.coupleshoroscope.api.response.PostFriendResponse;
import com.fentator.android.coupleshoroscope.api.response.PostRegisterFbResponse;
import com.fentator.android.coupleshoroscope.api.response.PostUpdateUserResponse;
import com.fentator.android.coupleshoroscope.api.response.RestResponse;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

public interface Api {


    /**
     * Plain and HTTPS bases; the endpoint paths below are appended to whichever base the adapter
     * is built with.
     */
    public static final String BASE_URL = "http://horoscope-api.example/api";
    public static final String BASE_SECURE_URL = "https://horoscope-api.example/api";

    /**
     * Formats and accompanying variables
     */
    public static final String DATE_PATTERN_IN = "d MMM yyyy";
    // MM-dd-YYYY
    public static final String DATE_PATTERN_OUT = "MM/dd/yyyy";
    /**
     * Standard Java date pattern letters. A birth date of 5 March 1990 reads "March 5, 1990" here
     * and "03/05/1990" under DATE_PATTERN_OUT.
     */
    public static final String DATE_PATTERN_DISPLAY = "MMMM d, yyyy";
    // MM-dd
    public static final String DATE_PATTERN_OUT_INC = "MM/dd";
    /**
     * The _INC pair drop the year, giving e.g. "03/05" and "March 5" for the same date.
     */
    public static final String DATE_PATTERN_DISPLAY_INC = "MMMM d";

    /**
     * Response Fields
     */
    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_ERROR = "error";

    /**
     * Posted Fields
     */
    public static final String FIELD_AUTH_KEY = "authKey";
    /**
     * Wire names of request parameters; Retrofit sends them verbatim as query, field or part keys,
     * so each must match the name the server reads.
     */
    public static final String FIELD_NAME = "name";
    public static final String FIELD_FRIEND_ID = "friendId";
    public static final String FIELD_DOB = "dob";
    public static final String FIELD_GENDER = "gender";
    public static final String FIELD_IMAGE = "image";
    public static final String FIELD_FRIEND_FBUID = "friend_fbuid";
    public static final String FIELD_DEVICE_TOKEN = "deviceToken";
    /**
     * Gender exists both as full words and as one-letter initials; a request sends whichever form
     * the caller passes as the gender argument.
     */
    public static final String FIELD_FEMALE = "female";
    public static final String FIELD_MALE = "male";
    public static final String FIELD_FEMALE_INITIAL = "F";
    public static final String FIELD_MALE_INITIAL = "M";
    public static final String FIELD_FB_RESPONSE = "fbResponse";
    public static final String FIELD_ALERT_EMAIL = "alert_email";
    public static final String FIELD_ALERT_FACEBOOK = "alert_facebook";

    /**
     * The twelve zodiac sign names, each spelled with a leading capital.
     */
    public static final String SIGN_AQUARIUS = "Aquarius";
    public static final String SIGN_ARIES = "Aries";
    public static final String SIGN_CANCER = "Cancer";
    public static final String SIGN_CAPRICORN = "Capricorn";
    public static final String SIGN_GEMINI = "Gemini";
    public static final String SIGN_LEO = "Leo";
    public static final String SIGN_LIBRA = "Libra";
    public static final String SIGN_PISCES = "Pisces";
    public static final String SIGN_SAGITTARIUS = "Sagittarius";
    public static final String SIGN_SCORPIO = "Scorpio";
    public static final String SIGN_TAURUS = "Taurus";
    public static final String SIGN_VIRGO = "Virgo";

    final public static String ENDPOINT_REGISTER_FB = "/registerFb";
    final public static String ENDPOINT_REGISTER_DEVICE = "/registerAndroidDevice";
    final public static String ENDPOINT_USER = "/user";
    final public static String ENDPOINT_FRIEND = "/friend";
    final public static String ENDPOINT_UPDATE_USER = "/updateUser";
    final public static String ENDPOINT_UPDATE_AVATAR = "/updateAvatar";
    final public static String ENDPOINT_CONNECTION = "/connection/{friendId}";

    @FormUrlEncoded
    @POST(ENDPOINT_REGISTER_FB)
    void postRegisterFb(@Field(FIELD_FB_RESPONSE) String fbResponse, Callback<PostRegisterFbResponse> callback);

    /**
     * The auth key goes in the query string, while the device token goes in the form body.
     */
    @FormUrlEncoded
    @POST(ENDPOINT_REGISTER_DEVICE)
    void postRegisterDevice(@Query(FIELD_AUTH_KEY) String authKey, @Field(FIELD_DEVICE_TOKEN) String deviceToken, Callback<RestResponse> callback);

    @GET(ENDPOINT_USER)
    void getUser(@Query(FIELD_AUTH_KEY) String authKey, Callback<GetUserResponse> callback);

    /**
     * Four postFriend overloads share one path, and Java picks one at the call site by whether a
     * Facebook id and an image file are passed. This form-encoded variant sends the id with name,
     * gender and birth date but no image.
     */
    @FormUrlEncoded
    @POST(ENDPOINT_FRIEND)
    void postFriend(@Query(FIELD_AUTH_KEY) String authKey, @Field(FIELD_FRIEND_FBUID) long friendFbid, @Field(FIELD_NAME) String name, @Field(FIELD_GENDER) String gender, @Field(FIELD_DOB) String dob, Callback<PostFriendResponse> callback);

    /**
     * Multipart variant with neither a Facebook id nor an image.
     */
    @Multipart
    @POST(ENDPOINT_FRIEND)
    void postFriend(@Query(FIELD_AUTH_KEY) String authKey, @Part(FIELD_NAME) String name, @Part(FIELD_GENDER) String gender, @Part(FIELD_DOB) String dob, Callback<PostFriendResponse> callback);

    /**
     * Carries both the Facebook id and the image; the image part uses the TypedFile's MIME type.
     */
    @Multipart
    @POST(ENDPOINT_FRIEND)
    void postFriend(@Query(FIELD_AUTH_KEY) String authKey, @Part(FIELD_FRIEND_FBUID) long friendFbid, @Part(FIELD_NAME) String name, @Part(FIELD_IMAGE) TypedFile imageFile, @Part(FIELD_GENDER) String gender, @Part(FIELD_DOB) String dob, Callback<PostFriendResponse> callback);

    @Multipart
    @POST(ENDPOINT_FRIEND)
    void postFriend(@Query(FIELD_AUTH_KEY) String authKey, @Part(FIELD_NAME) String name, @Part(FIELD_IMAGE) TypedFile imageFile, @Part(FIELD_GENDER) String gender, @Part(FIELD_DOB) String dob, Callback<PostFriendResponse> callback);

    @FormUrlEncoded
    @POST(ENDPOINT_UPDATE_USER)
    void postUpdateUser(@Query(FIELD_AUTH_KEY) String authKey, @Field(FIELD_NAME) String name, @Field(FIELD_GENDER) String gender, @Field(FIELD_DOB) String dob, @Field(FIELD_ALERT_EMAIL) int alertEmail, @Field(FIELD_ALERT_FACEBOOK) int alertFacebook, Callback<PostUpdateUserResponse> callback);

    /**
     * Uploads only the image part, and its reply is parsed into the same response type as
     * postUpdateUser.
     */
    @Multipart
    @POST(ENDPOINT_UPDATE_AVATAR)
    void postUpdateAvatar(@Query(FIELD_AUTH_KEY) String authKey, @Part(FIELD_IMAGE) TypedFile imageFile, Callback<PostUpdateUserResponse> callback);

    /**
     * friendId is substituted into the path rather than sent as a field.
     */
    @GET(ENDPOINT_CONNECTION)
    void getConnection(@Query(FIELD_AUTH_KEY) String authKey, @Path(FIELD_FRIEND_ID) String friendId, Callback<GetConnectionResponse> callback);
}
