/*
 * Loads the current user over the network through a job queue and reports progress on the default
 * EventBus as GetUserEvent objects. onAdded posts STATE_WORKING, or STATE_ERROR when offline, as
 * soon as the job is queued. onRun then calls RestClient.getUser, and any throwable cancels the
 * job so onCancel posts STATE_ERROR with error_get_user. A static counter numbers instances so
 * that only the newest one sends the request.
 */
package com.fentator.android.coupleshoroscope.api.job;

import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.RestClient;
import com.fentator.android.coupleshoroscope.api.event.Event;
import com.fentator.android.coupleshoroscope.api.event.GetUserEvent;
import com.fentator.android.coupleshoroscope.util.JobUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicInteger;

public class GetUserJob extends Job {
    private static final long serialVersionUID = 1L;

    private static final String TAG = GetUserJob.class.getSimpleName();

    /**
     * Shared by all instances and bumped in the constructor. If three jobs are created, their ids
     * are 1, 2 and 3 and the counter reads 3, so jobs 1 and 2 return early from onRun without a
     * request.
     */
    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    private final int id;

    public GetUserJob() {
        super(new Params(JobUtils.MID).requireNetwork());
        id = jobCounter.incrementAndGet();
    }

    /**
     * Posts an event at enqueue time, before onRun. Without network, STATE_ERROR carries the
     * connection error string right away.
     */
    @Override
    public void onAdded() {
        GetUserEvent event = new GetUserEvent();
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
        // Only the most recently created job performs the request
        if (id != jobCounter.get()) {
            return;
        }

        RestClient.getInstance().getUser();
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    protected void onCancel() {
        GetUserEvent event = new GetUserEvent();
        event.state = Event.STATE_ERROR;
        event.error = CouplesHoroscopeApp.getInstance().getString(R.string.error_get_user);
        EventBus.getDefault().post(event);
    }
}
