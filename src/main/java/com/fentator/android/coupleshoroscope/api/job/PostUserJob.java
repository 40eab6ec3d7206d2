/*
 * Sends the user profile to the server in a persisted, high-priority network job and reports
 * progress as PostUpdateUserEvent on the default EventBus. The constructor saves the user before
 * queueing, and onAdded posts STATE_WORKING or an offline STATE_ERROR. onRun then calls
 * RestClient.postUpdateUser. The job shares its event type and error string with
 * PostUpdateAvatarJob.
 */
package com.fentator.android.coupleshoroscope.api.job;

import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.RestClient;
import com.fentator.android.coupleshoroscope.api.event.Event;
import com.fentator.android.coupleshoroscope.api.event.PostUpdateUserEvent;
import com.fentator.android.coupleshoroscope.api.model.User;
import com.fentator.android.coupleshoroscope.util.JobUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

public class PostUserJob extends Job {
    private static final long serialVersionUID = 1L;

    private static final String TAG = PostUserJob.class.getSimpleName();

    /**
     * The user is saved here and not stored in the job, so the serialized job holds no user data
     * and postUpdateUser receives no argument.
     */
    public PostUserJob(User user) {
        super(new Params(JobUtils.HIGH).requireNetwork().persist());
        user.save();
    }

    @Override
    public void onAdded() {
        PostUpdateUserEvent event = new PostUpdateUserEvent();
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
        RestClient.getInstance().postUpdateUser();
    }

    /**
     * No retries; a failure goes to onCancel, which posts STATE_ERROR with error_post_user.
     */
    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    /**
     * Reached when onRun throws, since retries are turned off.
     */
    @Override
    protected void onCancel() {
        PostUpdateUserEvent event = new PostUpdateUserEvent();
        event.state = Event.STATE_ERROR;
        event.error = CouplesHoroscopeApp.getInstance().getString(R.string.error_post_user);
        EventBus.getDefault().post(event);
    }
}
