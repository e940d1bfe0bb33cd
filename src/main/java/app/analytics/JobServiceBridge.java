/*
 * Interface for three service operations: finishing a scheduled job (optionally asking for
 * rescheduling), handling an intent, and stopping by start id.
 */
package app.analytics;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceBridge {
    void jobFinished(JobParameters params, boolean needsReschedule);

    void handleIntent(Intent intent);

    boolean stopServiceById(int startId);
}
