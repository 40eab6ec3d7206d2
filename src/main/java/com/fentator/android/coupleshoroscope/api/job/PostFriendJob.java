/*
 * Uploads a friend through a persisted, high-priority network job and reports progress as
 * PostFriendEvent on the default EventBus. The constructor saves the friend before the job is
 * queued, and onAdded posts STATE_WORKING or an offline STATE_ERROR. onRun then calls
 * RestClient.postFriend, which takes no argument. A failure is not retried and ends in onCancel.
 */
package com.fentator.android.coupleshoroscope.api.job;

import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.RestClient;
import com.fentator.android.coupleshoroscope.api.event.Event;
import com.fentator.android.coupleshoroscope.api.event.PostFriendEvent;
import com.fentator.android.coupleshoroscope.api.model.Friend;
import com.fentator.android.coupleshoroscope.util.JobUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

public class PostFriendJob extends Job {
    private static final long serialVersionUID = 1L;

    private static final String TAG = PostFriendJob.class.getSimpleName();

    /**
     * The friend is saved here and not kept as a field, so the serialized job carries no friend
     * data. The save happens even if the job is never added to a queue.
     */
    public PostFriendJob(Friend friend) {
        super(new Params(JobUtils.HIGH).requireNetwork().persist());
        friend.save();
    }

    @Override
    public void onAdded() {
        PostFriendEvent event = new PostFriendEvent();
        if (RestClient.hasConnection()) {
            event.state = Event.STATE_WORKING;
        } else {
            event.state = Event.STATE_ERROR;
            event.error = RestClient.getConnectionErrorString();
        }
        EventBus.getDefault().post(event);
    }

    @Override
    public void onRun() throws Throwable {
        RestClient.getInstance().postFriend();
    }

    /**
     * A failed upload is not retried; onCancel posts STATE_ERROR with error_post_friend.
     */
    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    protected void onCancel() {
        PostFriendEvent event = new PostFriendEvent();
        event.state = Event.STATE_ERROR;
        event.error = CouplesHoroscopeApp.getInstance().getString(R.string.error_post_friend);
        EventBus.getDefault().post(event);
    }
}
