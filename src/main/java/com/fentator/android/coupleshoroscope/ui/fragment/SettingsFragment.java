/*
 * A preference screen inflated from an XML resource that shows circular avatars for the user and
 * the friend. It tells the hosting activity when the alert email or Facebook alert setting
 * changes. The activity must implement OnSettingChangeListener, which onAttach enforces. The
 * preference listener is registered only between onResume and onPause, and avatars load
 * asynchronously through Picasso into the icons of the two detail preferences.
 */
package com.fentator.android.coupleshoroscope.ui.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.Api;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;
import com.fentator.android.coupleshoroscope.ui.CircleTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Callback the host activity must provide; it is told that a watched setting changed.
	 */
	public interface OnSettingChangeListener {
		public void onSettingChange();
	}

	private static final String TAG = "SettingsFragment";
	private OnSettingChangeListener mListener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (OnSettingChangeListener) getActivity();
		} catch (ClassCastException e) {
			// Rethrown with the activity's class name so the crash identifies the host that lacks
			// the interface.
			throw new ClassCastException(getActivity().getLocalClassName() + " must implement OnSettingChangeListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        getView().setFitsSystemWindows(true);
        // Gender is compared case-insensitively with the male initial; any other value, null
        // included, selects the female default drawable.
        boolean isUserMale = Api.FIELD_MALE_INITIAL.equalsIgnoreCase(
                PersistenceManager.getInstance().getUser().gender);
		Preference userPref = findPreference(PersistenceManager.SETTINGS_USER_DETAILS);
        int userDefault = (isUserMale) ? R.drawable.avatar_default_male : R.drawable.avatar_default_female;
        loadImage(true, userPref, userDefault);
        boolean isFriendMale = Api.FIELD_MALE_INITIAL.equalsIgnoreCase(
                PersistenceManager.getInstance().getFriend().gender);
        Preference friendPref = findPreference(PersistenceManager.SETTINGS_FRIEND_DETAILS);
        int friendDefault = (isFriendMale) ? R.drawable.avatar_default_male : R.drawable.avatar_default_female;
        loadImage(false, friendPref, friendDefault);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the unregister in onPause, so changes made while the screen is not resumed
		// do not reach the activity.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only "email_key" and "facebook_key" changes reach the listener.
		if ((key.equals(PersistenceManager.SETTINGS_USER_ALERT_EMAIL)
				|| key.equals(PersistenceManager.SETTINGS_USER_ALERT_FB)) && mListener != null) {
			mListener.onSettingChange();
		}
	}
	/**
	 * Loads the user's or the friend's avatar according to the flag. Picasso sizes it to the
	 * avatar diameter with a centre crop and makes it circular, then the result becomes the
	 * preference's icon through the Target callbacks.
	 */
	private void loadImage(final boolean user, final Preference preference, final int defaultIcon) {
		final PersistenceManager persistenceManager = PersistenceManager.getInstance();
		Picasso.with(getActivity())
				.load((user) ? persistenceManager.getUserAvatar() : persistenceManager.getFriendAvatar())
				.transform(new CircleTransformation(false))
                .centerCrop()
                .resizeDimen(R.dimen.avatar_diameter, R.dimen.avatar_diameter)
				.into(new Target() {
					@Override
					public void onPrepareLoad(Drawable placeHolderDrawable) {
                        preference.setIcon(placeHolderDrawable);
					}

					@Override
					public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
						// The load can finish after the fragment has left its activity;
						// getResources needs an attached activity, so late results are dropped.
						if (getActivity() != null && !isDetached()) {
							preference.setIcon(new BitmapDrawable(getResources(), bitmap));
						}
					}

					@Override
					public void onBitmapFailed(Drawable drawable) {
						// Shows whatever drawable Picasso supplies for the failure, under the same
						// attachment guard as a successful load.
						if (getActivity() != null && !isDetached()) {
							preference.setIcon(drawable);
						}
					}
				});
	}
}
