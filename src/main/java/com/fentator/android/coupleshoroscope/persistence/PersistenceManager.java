/*
 * Stores the signed-in user's profile, one saved friend, an auth key, a cached Facebook response
 * and alert settings in the app's default shared preferences, and a push registration id in a
 * separate preferences file. A lazily created singleton keeps one editor for the default
 * preferences; profile, friend and key saves stage values on it and finish through commit, which
 * writes synchronously and then asks the backup service for a backup. Those saves skip null or
 * empty fields, so they add or overwrite keys but never blank a stored value; clearSavedFriend is
 * the only way friend keys are removed. The registration id is stored with the app version code
 * and reads back empty once that code changes.
 */
package com.fentator.android.coupleshoroscope.persistence;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.api.model.FbResponse;
import com.fentator.android.coupleshoroscope.api.model.Friend;
import com.fentator.android.coupleshoroscope.api.model.User;

public class PersistenceManager {
	private static final String TAG = "PersistenceManager";

	public static final String SAVE_USER_ID = "save_user_id";
	public static final String SAVE_USER_FB_ID = "save_user_fb_id";
	public static final String SAVE_USER_NAME = "save_user_name";
	public static final String SAVE_USER_DOB = "save_user_birthday";
	public static final String SAVE_USER_GENDER = "save_user_gender";
	public static final String SAVE_USER_AVATAR = "save_user_avatar";
	public static final String SAVE_FRIEND_ID = "save_friend_id";
	public static final String SAVE_FRIEND_FB_ID = "save_fb_friend_id";
	public static final String SAVE_FRIEND_NAME = "save_friend_name";
	public static final String SAVE_FRIEND_DOB = "save_friend_birthday";
	public static final String SAVE_FRIEND_GENDER = "save_friend_gender";
	public static final String SAVE_FRIEND_AVATAR = "save_friend_avatar";
	public static final String SAVE_FB_RESPONSE = "save_fb_response";
	public static final String SAVE_AUTH_KEY = "save_auth_key";

	public static final String GCM_REG_ID = "prop_registration_id";
	public static final String GCM_APP_VERSION = "prop_appVersion";

	// Settings
	public static final String SETTINGS_USER_DETAILS = "account_key";
	public static final String SETTINGS_USER_ALERT_FB = "facebook_key";
	public static final String SETTINGS_USER_ALERT_EMAIL = "email_key";
	public static final String SETTINGS_USER_ALERT_MOBILE = "mobile_key";
	public static final String SETTINGS_FRIEND_DETAILS = "friend_key";
	
	private SharedPreferences mPrefs;
	/**
	 * Shared by every method, so changes staged here stay pending until some commit call, and any
	 * commit writes whatever other methods have staged too.
	 */
	private SharedPreferences.Editor mEditor;

	private static PersistenceManager sInstance;

	/**
	 * Created on first call; the constructor reads the application context, so
	 * CouplesHoroscopeApp.getInstance() must already return the running app.
	 */
	public static PersistenceManager getInstance() {
		if (sInstance == null) {
			sInstance = new PersistenceManager();
		}
		return sInstance;
	}

	private PersistenceManager() {
		Context c = CouplesHoroscopeApp.getInstance().getApplicationContext();
		mPrefs = PreferenceManager.getDefaultSharedPreferences(c);
		mEditor = mPrefs.edit();
	}

	public String getAuthKey() {
		return mPrefs.getString(SAVE_AUTH_KEY, null);
	}

	/**
	 * A null or empty key returns false and leaves any stored key untouched; otherwise the result
	 * is that of commit.
	 */
	public boolean saveAuthKey(String s) {
		if (TextUtils.isEmpty(s)) {
			return false;
		}
		mEditor.putString(SAVE_AUTH_KEY, s);
		return commit();
	}

	public FbResponse getFbResponse() {

		// With nothing stored, json is null and Gson returns null rather than an empty FbResponse.
		String json = mPrefs.getString(SAVE_FB_RESPONSE, null);
		Gson gson = new Gson();
		return gson.fromJson(json, FbResponse.class);
	}

	/**
	 * Stores the text as given; it is only parsed when getFbResponse reads it back.
	 */
	public boolean saveFbResponse(String json) {
		if (TextUtils.isEmpty(json)) {
			return false;
		}

		mEditor.putString(SAVE_FB_RESPONSE, json);
		return commit();
	}

	public String getUserId() {
		return mPrefs.getString(SAVE_USER_ID, null);
	}

	public String getUserFbId() {
		return mPrefs.getString(SAVE_USER_FB_ID, null);
	}

	public boolean saveUserId(String s) {
		if (TextUtils.isEmpty(s)) {
			return false;
		}
		mEditor.putString(SAVE_USER_ID, s);
		return commit();
	}

	/**
	 * Builds a fresh User on each call from the stored keys; a field never saved comes back null,
	 * and the alert settings are not filled in.
	 */
	public User getUser() {
		User user = new User();
		user.id = getUserId();
		user.fbId = getUserFbId();
		user.name = mPrefs.getString(SAVE_USER_NAME, null);
		user.birthday = mPrefs.getString(SAVE_USER_DOB, null);
		user.gender = mPrefs.getString(SAVE_USER_GENDER, null);
		user.avatar = mPrefs.getString(SAVE_USER_AVATAR, null);
		return user;
	}

	public String getUserAvatar() {
		return mPrefs.getString(SAVE_USER_AVATAR, null);
	}

	public boolean saveUser(User u) {
		boolean chg = false;
		// Merges rather than replaces: saving a User with name "Ann" and an empty avatar
		// overwrites the name and keeps the old avatar. A null user returns false without
		// committing.
		if (u != null) {
			if (!TextUtils.isEmpty(u.id)) {
				mEditor.putString(SAVE_USER_ID, u.id);
			}
			if (!TextUtils.isEmpty(u.fbId)) {
				mEditor.putString(SAVE_USER_FB_ID, u.fbId);
			}
			if (!TextUtils.isEmpty(u.name)) {
				mEditor.putString(SAVE_USER_NAME, u.name);
			}
			if (!TextUtils.isEmpty(u.birthday)) {
				mEditor.putString(SAVE_USER_DOB, u.birthday);
			}
			if (!TextUtils.isEmpty(u.gender)) {
				mEditor.putString(SAVE_USER_GENDER, u.gender);
			}
			if (!TextUtils.isEmpty(u.avatar)) {
				mEditor.putString(SAVE_USER_AVATAR, u.avatar);
			}
			// A negative alert value leaves the stored setting alone; 1 stores true and any other
			// non-negative value, such as 0 or 2, stores false.
			if(u.alert_facebook>=0){
				mEditor.putBoolean(SETTINGS_USER_ALERT_FB, u.alert_facebook == 1);
			}
			if(u.alert_email >= 0){
				mEditor.putBoolean(SETTINGS_USER_ALERT_EMAIL, u.alert_email == 1);
			}
			chg = commit();
		}
		return chg;
	}

	public Friend getFriend() {
		Friend friend = new Friend();
		friend.id = getFriendId();
		friend.fbId = getFriendFbId();
		friend.name = mPrefs.getString(SAVE_FRIEND_NAME, null);
		friend.birthday = mPrefs.getString(SAVE_FRIEND_DOB, null);
		friend.gender = mPrefs.getString(SAVE_FRIEND_GENDER, null);
		friend.avatar = mPrefs.getString(SAVE_FRIEND_AVATAR, null);
		return friend;
	}

	public boolean saveFriend(Friend f) {
		// Same merge rule as saveUser: empty fields keep earlier values, so use clearSavedFriend
		// first to drop a previous friend's details.
		if (f == null) {
			return false;
		}

		if (!TextUtils.isEmpty(f.id)) {
			mEditor.putString(SAVE_FRIEND_ID, f.id);
		}
		if (!TextUtils.isEmpty(f.fbId)) {
			mEditor.putString(SAVE_FRIEND_FB_ID, f.fbId);
		}
		if (!TextUtils.isEmpty(f.name)) {
			mEditor.putString(SAVE_FRIEND_NAME, f.name);
		}
		if (!TextUtils.isEmpty(f.birthday)) {
			mEditor.putString(SAVE_FRIEND_DOB, f.birthday);
		}
		if (!TextUtils.isEmpty(f.gender)) {
			mEditor.putString(SAVE_FRIEND_GENDER, f.gender);
		}
		if (!TextUtils.isEmpty(f.avatar)) {
			mEditor.putString(SAVE_FRIEND_AVATAR, f.avatar);
		}

		return commit();
	}

	public String getFriendId() {
		return mPrefs.getString(SAVE_FRIEND_ID, null);
	}

	public String getFriendAvatar() {
		return mPrefs.getString(SAVE_FRIEND_AVATAR, null);
	}

	public boolean saveFriendAvatar(String s) {
		if (TextUtils.isEmpty(s)) {
			return false;
		}
		mEditor.putString(SAVE_FRIEND_AVATAR, s);
		return commit();
	}

	public boolean saveFriendId(String s) {
		if (TextUtils.isEmpty(s)) {
			return false;
		}
		mEditor.putString(SAVE_FRIEND_ID, s);
		return commit();
	}

	/**
	 * Choosing a friend by Facebook id wipes every friend key first, so a stale name or avatar
	 * from the previous friend cannot pair with the new id. clearSavedFriend commits on its own,
	 * so this does two writes and two backup requests.
	 */
	public boolean saveFriendFbId(String s) {
		if (TextUtils.isEmpty(s)) {
			return false;
		}
		clearSavedFriend();
		mEditor.putString(SAVE_FRIEND_FB_ID, s);
		return commit();
	}

	public boolean clearSavedFriend() {
		// The removals go through the shared editor, so the commit also writes any other changes
		// still staged on it.
		mEditor.remove(SAVE_FRIEND_FB_ID);
		mEditor.remove(SAVE_FRIEND_ID);
		mEditor.remove(SAVE_FRIEND_NAME);
		mEditor.remove(SAVE_FRIEND_DOB);
		mEditor.remove(SAVE_FRIEND_GENDER);
		mEditor.remove(SAVE_FRIEND_AVATAR);
		return commit();
	}

	public String getFriendFbId() {
		return mPrefs.getString(SAVE_FRIEND_FB_ID, null);
	}

	/**
	 * Check User profile completed
	 */
	public static boolean isProfileComplete(User u) {
		// All four fields must be non-empty here, while isProfileEmpty needs all four blank; a
		// user with only a name is neither. The User must not be null, as its fields are read
		// directly.
		return !TextUtils.isEmpty(u.name) && !TextUtils.isEmpty(u.birthday)
				&& !TextUtils.isEmpty(u.gender)
				&& !TextUtils.isEmpty(u.avatar);
	}
	
	/**
	 * Check User profile empty
	 */
	public static boolean isProfileEmpty(User u) {
		return TextUtils.isEmpty(u.name) && TextUtils.isEmpty(u.birthday)
				&& TextUtils.isEmpty(u.gender)
				&& TextUtils.isEmpty(u.avatar);
	}

	public boolean saveUserSettings(User u) {
		boolean chg = false;
		if (u != null) {
			// Unlike saveUser, both flags are always written: a negative value stores false
			// instead of being skipped.
			mEditor.putBoolean(SETTINGS_USER_ALERT_EMAIL, u.alert_email == 1);
			mEditor.putBoolean(SETTINGS_USER_ALERT_FB, u.alert_facebook == 1);
			chg = commit();
		}
		return chg;
	}

	/**
	 * Email alert status
	 * 
	 * @return (0) false (1) true
	 */
	public int getUserAlertEmail() {

		// A setting never saved reads as false, so this returns 0.
		return mPrefs.getBoolean(SETTINGS_USER_ALERT_EMAIL, false) ? 1 : 0;
	}

	/**
	 * Facebook alert status
	 * 
	 * @return (0) false (1) true
	 */
	public int getUserAlertFacebook() {

		return mPrefs.getBoolean(SETTINGS_USER_ALERT_FB, false) ? 1 : 0;
	}

	/**
	 * Mobile alert status
	 * 
	 * @return true or false
	 */
	public boolean getUserAlertMobile() {

		// This key is only read in this class, never written, so it stays false unless set
		// elsewhere.
		return mPrefs.getBoolean(SETTINGS_USER_ALERT_MOBILE, false);
	}

	public static int getAppVersion() {
		try {
			Context c = CouplesHoroscopeApp.getInstance()
					.getApplicationContext();
			// The app looks up its own package, so NameNotFoundException is not expected; if it
			// occurs it is rethrown unchecked.
			PackageInfo packageInfo = c.getPackageManager().getPackageInfo(
					c.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}
	public static String getAppVersionName() {
		try {
			Context c = CouplesHoroscopeApp.getInstance()
					.getApplicationContext();
			PackageInfo packageInfo = c.getPackageManager().getPackageInfo(
					c.getPackageName(), 0);
			return packageInfo.versionName;
			
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}
	private SharedPreferences getGcmPreferences() {
		// A separate file lets clearGcmRegistrationId wipe it wholesale without touching profile
		// or friend data.
		return CouplesHoroscopeApp.getInstance().getApplicationContext()
				.getSharedPreferences("gcm_preferences", Context.MODE_PRIVATE);
	}

	public void saveGcmRegistrationId(String regid) {

		// The current version code is stored beside the id so that getGcmRegistrationId can detect
		// an upgrade. This uses its own editor and commit, so it requests no backup.
		int appVersion = PersistenceManager.getAppVersion();
		SharedPreferences prefs = getGcmPreferences();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(GCM_REG_ID, regid);
		editor.putInt(GCM_APP_VERSION, appVersion);
		editor.commit();
	}

	public void clearGcmRegistrationId() {
		SharedPreferences prefs = getGcmPreferences();

		SharedPreferences.Editor editor = prefs.edit();
		// Clears both the id and its version from the GCM file only.
		editor.clear().commit();
	}

	public String getGcmRegistrationId() {
		SharedPreferences prefs = getGcmPreferences();
		String registrationId = prefs.getString(GCM_REG_ID, "");
		if (registrationId.isEmpty()) {
			return "";
		}
		// Check if app was updated; if so, it must clear the registration ID
		// since the existing regID is not guaranteed to work with the new
		// app version.
		int registeredVersion = prefs.getInt(GCM_APP_VERSION,
				Integer.MIN_VALUE);
		int currentVersion = PersistenceManager.getAppVersion();
		if (registeredVersion != currentVersion) {
			registrationId = "";
		}
		return registrationId;
	}

	public void requestBackup() {
		BackupManager bm = new BackupManager(CouplesHoroscopeApp.getInstance()
				.getApplicationContext());
		// Only tells the backup service that data changed; the backup itself runs later, when the
		// system schedules it.
		bm.dataChanged();
	}

	private synchronized boolean commit() {
		// Writes every change staged on the shared editor, then requests a backup even if the
		// write failed; callers get the commit result.
		boolean ret = mEditor.commit();
		requestBackup();
		return ret;
	}

}
