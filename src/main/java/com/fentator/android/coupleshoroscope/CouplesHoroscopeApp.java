package com.fentator.android.coupleshoroscope;

import android.app.Application;

import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * Application singleton: holds the job queue that runs every API job and the HTTP client that
 * RestClient sends them with.
 */
public class CouplesHoroscopeApp extends Application {

    private static CouplesHoroscopeApp sInstance;

    private JobManager mJobManager;
    private OkHttpClient mOkHttpClient;

    public static CouplesHoroscopeApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);

        Configuration configuration = new Configuration.Builder(this)
                .minConsumerCount(1)
                .maxConsumerCount(3)
                .loadFactor(3)
                .consumerKeepAlive(120)
                .build();
        mJobManager = new JobManager(this, configuration);
    }

    public JobManager getJobManager() {
        return mJobManager;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
