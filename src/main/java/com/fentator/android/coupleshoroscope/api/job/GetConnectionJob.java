package com.fentator.android.coupleshoroscope.api.job;

import com.fentator.android.coupleshoroscope.CouplesHoroscopeApp;
import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.api.RestClient;
import com.fentator.android.coupleshoroscope.api.event.Event;
import com.fentator.android.coupleshoroscope.api.event.GetConnectionEvent;
import com.fentator.android.coupleshoroscope.util.JobUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Queues a connection request at MID priority. It is not persisted, so a job still waiting is
 * dropped if the process ends.
 */
public class GetConnectionJob extends Job {
    private static final long serialVersionUID = 1L;

    private static final String TAG = GetConnectionJob.class.getSimpleName();

    /**
     * Shared by every instance in the process. Each constructor takes the next value, so the
     * newest job always holds the highest id.
     */
    private static final AtomicInteger jobCounter = new AtomicInteger(0);
    private final int id;

    public GetConnectionJob() {
        super(new Params(JobUtils.MID).requireNetwork());
        id = jobCounter.incrementAndGet();
    }

    /**
     * Posts an event when the job is queued, before onRun. Without network the event already
     * carries STATE_ERROR and the connection error string.
     */
    @Override
    public void onAdded() {
        GetConnectionEvent event = new GetConnectionEvent();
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
            // Example: jobs 1, 2 and 3 are queued before any runs. Jobs 1 and 2 return here with
            // no request and no event; only 3 calls getConnection.
            return;
        }

        RestClient.getInstance().getConnection();
    }

    /**
     * No retries: any throwable from onRun ends the job, and onCancel then posts STATE_ERROR with
     * the request-specific message.
     */
    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    protected void onCancel() {
        GetConnectionEvent event = new GetConnectionEvent();
        event.state = Event.STATE_ERROR;
        event.error = CouplesHoroscopeApp.getInstance().getString(R.string.error_get_connection);
        EventBus.getDefault().post(event);
    }
}
