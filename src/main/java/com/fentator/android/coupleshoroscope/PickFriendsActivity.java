/*
 * Hosts a FriendsListFragment as a friend picker and returns the chosen Friend to the caller with
 * RESULT_OK under EXTRA_SELECTED_FRIEND. The fragment is added only when none exists under its
 * tag, so a recreated activity reuses the restored fragment instead of adding a second one. A
 * selection or the Up button ends the screen through finish, which always slides it down.
 */
package com.fentator.android.coupleshoroscope;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.flurry.android.FlurryAgent;
import com.fentator.android.coupleshoroscope.api.model.Friend;
import com.fentator.android.coupleshoroscope.ui.fragment.FriendsListFragment;

public class PickFriendsActivity extends Activity implements FriendsListFragment.OnFriendSelectedListener {

    /**
     * putExtra accepts a Friend here only because Friend is Parcelable or Serializable.
     */
    protected static final String EXTRA_SELECTED_FRIEND = "extra_selected_friend";
    protected static final String TAG = "PickFriendsActivity";
    private FriendsListFragment friendPickerFragment;
    private static final String TAG_PICKER = "picker";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setTitle(R.string.select_from_friends);

        if (getFragment() == null) {
            addFragment();
        }

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, getString(R.string.flurry_id));
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, after a selection and after Up alike, so the screen always leaves
        // by sliding down.
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFriendSelected(Friend friend) {
        Intent i = new Intent().putExtra(EXTRA_SELECTED_FRIEND, friend);
        // Up and Back set no result, so the caller then receives RESULT_CANCELED.
        setResult(RESULT_OK, i);
        finish();
    }

    private void addFragment() {
        // This field is set only here, so it stays null when a recreated activity reuses the
        // restored fragment; getFragment finds that fragment by tag instead.
        friendPickerFragment = new FriendsListFragment();

        getFragmentManager().beginTransaction()
                .add(android.R.id.content, friendPickerFragment, TAG_PICKER)
                .commit();
    }

    private FriendsListFragment getFragment() {
        return (FriendsListFragment) getFragmentManager().findFragmentByTag(TAG_PICKER);
    }
}
