package com.braviza.weeknumber

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executor

/**
 * Robolectric starts no ContentProvider, so androidx.startup never initialises WorkManager here:
 * this installs it as that provider would, but running work at once on the calling thread.
 */
fun installTestWorkManager() {
    val direct = Executor { it.run() }
    val taskExecutor = object : TaskExecutor {
        private val serial = SerialExecutor(direct)
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        override fun getMainThreadExecutor() = direct
        override fun executeOnBackgroundThread(runnable: Runnable) = runnable.run()
        override fun getBackgroundExecutor() = serial
    }
    val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration, taskExecutor, true))
}
