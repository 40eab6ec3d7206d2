/*
 * Registers the device with the server in a persisted network job that posts no events. onRun may
 * run twice in all, and if both tries fail, onCancel clears the stored GCM registration id.
 */
package com.fentator.android.coupleshoroscope.api.job;

import com.fentator.android.coupleshoroscope.api.RestClient;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;
import com.fentator.android.coupleshoroscope.util.JobUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

public class PostRegisterDeviceJob extends Job {
    private static final long serialVersionUID = 1L;

    private static final String TAG = PostRegisterDeviceJob.class.getSimpleName();

    public PostRegisterDeviceJob() {
        super(new Params(JobUtils.MID).requireNetwork().persist());
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        attempts++;
        RestClient.getInstance().postRegisterDevice();
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // attempts is bumped before each request, so a first failure gives 1 and the job reruns,
        // while a second failure gives 2 and the job is cancelled.
        return attempts < 2;
    }

    @Override
    protected void onCancel() {
        PersistenceManager.getInstance().clearGcmRegistrationId();
    }

    private int attempts;
}
