package com.fentator.android.coupleshoroscope.ui.fragment;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.model.Friend;
import com.fentator.android.coupleshoroscope.util.FacebookUtils;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's Facebook friends; a tap hands the friend to the host activity.
 */
public class FriendsListFragment extends ListFragment {

    public interface OnFriendSelectedListener {
        void onFriendSelected(Friend friend);
    }

    private OnFriendSelectedListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mListener = (OnFriendSelectedListener) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONArrayCallback() {
                    @Override
                    public void onCompleted(JSONArray objects, GraphResponse response) {
                        // The answer can arrive after the screen is gone.
                        if (getActivity() == null) {
                            return;
                        }
                        List<Friend> friends = new ArrayList<Friend>();
                        if (objects == null) {
                            setEmptyText(getString(R.string.error_load_friends));
                        } else {
                            for (int i = 0; i < objects.length(); i++) {
                                JSONObject object = objects.optJSONObject(i);
                                Friend friend = new Friend();
                                friend.fbId = object.optString("id");
                                friend.name = object.optString("name");
                                friend.avatar = FacebookUtils.getProfilePhotoUrl(friend.fbId,
                                        FacebookUtils.PHOTO_URL_FORMAT);
                                friends.add(friend);
                            }
                        }
                        setListAdapter(new FriendAdapter(getActivity(), friends));
                    }
                }).executeAsync();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        mListener.onFriendSelected((Friend) l.getItemAtPosition(position));
    }

    private static class FriendAdapter extends ArrayAdapter<Friend> {

        FriendAdapter(Context context, List<Friend> friends) {
            super(context, R.layout.item_fb_friend, friends);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_fb_friend, parent, false);
            }
            Friend friend = getItem(position);
            ((TextView) view.findViewById(R.id.name)).setText(friend.name);
            Picasso.with(getContext())
                    .load(FacebookUtils.getProfilePhotoUrl(friend.fbId, FacebookUtils.PHOTO_URL_FORMAT_SMALL))
                    .placeholder(R.drawable.avatar_default)
                    .into((ImageView) view.findViewById(R.id.avatar));
            return view;
        }
    }
}
