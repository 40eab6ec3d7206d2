/*
 * Uploads the user's avatar in a persisted, high-priority network job, where onRun calls
 * RestClient.postUpdateAvatar with no argument. Progress and failure go out as PostUpdateUserEvent
 * with the error_post_user string, the same as in PostUserJob, so subscribers cannot tell the two
 * jobs apart by event.
 */
package com.fentator.android.coupleshoroscope.api.job;

import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.RestClient;
import com.fentator.android.coupleshoroscope.api.event.Event;
import com.fentator.android.coupleshoroscope.api.event.PostUpdateUserEvent;
import com.fentator.android.coupleshoroscope.util.JobUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

public class PostUpdateAvatarJob extends Job {
    private static final long serialVersionUID = 1L;

    private static final String TAG = PostUpdateAvatarJob.class.getSimpleName();

    public PostUpdateAvatarJob() {
        super(new Params(JobUtils.HIGH).requireNetwork().persist());
    }

    /**
     * Posted at enqueue time. When offline, the event already carries STATE_ERROR and the
     * connection error string.
     */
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
        RestClient.getInstance().postUpdateAvatar();
    }

    /**
     * No retries: any throwable from onRun goes straight to onCancel.
     */
    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    /**
     * Runs after a failed onRun and posts STATE_ERROR with error_post_user.
     */
    @Override
    protected void onCancel() {
        PostUpdateUserEvent event = new PostUpdateUserEvent();
        event.state = Event.STATE_ERROR;
        event.error = CouplesHoroscopeApp.getInstance().getString(R.string.error_post_user);
        EventBus.getDefault().post(event);
    }
}
