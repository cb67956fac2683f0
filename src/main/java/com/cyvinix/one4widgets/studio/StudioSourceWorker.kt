/*
 * A WorkManager coroutine job: on the IO dispatcher it constructs a StudioSourceSyncJob with the
 * application context, then reports success once that constructor returns.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StudioSourceWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        StudioSourceSyncJob(applicationContext)
        Result.success()
    }
}
