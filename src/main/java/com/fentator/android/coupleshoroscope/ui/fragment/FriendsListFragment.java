package com.fentator.android.coupleshoroscope.ui.fragment;

import android.app.ListFragment;

import com.fentator.android.coupleshoroscope.api.model.Friend;

/**
 * The signed-in user's Facebook friends; a tap hands the friend to the host activity.
 */
public class FriendsListFragment extends ListFragment {

    public interface OnFriendSelectedListener {
        void onFriendSelected(Friend friend);
    }
}
