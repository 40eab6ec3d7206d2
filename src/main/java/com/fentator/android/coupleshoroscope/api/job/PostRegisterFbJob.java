/*
 * Sends a Facebook response string to the server in a persisted, high-priority network job and
 * reports progress as PostRegisterFbEvent on the default EventBus. The constructor stores the
 * string through PersistenceManager and also in the job itself. onRun then passes that field to
 * RestClient.postRegisterFb. A failure is not retried and goes to onCancel.
 */
package com.fentator.android.coupleshoroscope.api.job;

import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.RestClient;
import com.fentator.android.coupleshoroscope.api.event.Event;
import com.fentator.android.coupleshoroscope.api.event.PostRegisterFbEvent;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;
import com.fentator.android.coupleshoroscope.util.JobUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

public class PostRegisterFbJob extends Job {
    private static final long serialVersionUID = 1L;

    private static final String TAG = PostRegisterFbJob.class.getSimpleName();

    public PostRegisterFbJob(String jsonString) {
        // groupBy makes the queue run jobs tagged GROUP_FACEBOOK one at a time rather than in
        // parallel.
        super(new Params(JobUtils.HIGH).requireNetwork().persist()
                .groupBy(JobUtils.GROUP_FACEBOOK));
        mJsonString = jsonString;
        // Saved at construction, before queueing, whether or not the upload later succeeds.
        PersistenceManager.getInstance().saveFbResponse(jsonString);
    }

    /**
     * Posts an event at enqueue time. Without network it already carries STATE_ERROR and the
     * connection error string.
     */
    @Override
    public void onAdded() {
        PostRegisterFbEvent event = new PostRegisterFbEvent();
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
        RestClient.getInstance().postRegisterFb(mJsonString);
    }

    /**
     * No retries; on failure onCancel posts STATE_ERROR with error_fb_me.
     */
    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    protected void onCancel() {
        PostRegisterFbEvent event = new PostRegisterFbEvent();
        event.state = Event.STATE_ERROR;
        event.error = CouplesHoroscopeApp.getInstance().getString(R.string.error_fb_me);
        EventBus.getDefault().post(event);
    }

    /**
     * Kept as a field so it is serialized with the persisted job and still available to onRun
     * after a restart.
     */
    private String mJsonString;
}
