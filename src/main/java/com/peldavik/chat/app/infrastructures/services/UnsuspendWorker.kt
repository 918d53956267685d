/*
 * Runs as a WorkManager job that, three days after init enqueues it, calls
 * RoomParticipantDbPersistence.suspendParticipants for the room and participant ids stored in its
 * input data. The persistence is injected from AppComponent when the worker is built. doWork
 * blocks its thread until the Rx call ends and then reports success, or retry on error.
 */
package com.peldavik.chat.app.infrastructures.services

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence
import com.peldavik.chat.data.payload.db.entities.RoomParticipant
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UnsuspendWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext,workerParams) {

    @Inject
    lateinit var roomParticipantDbPersistence: RoomParticipantDbPersistence

    init {
        // Injection happens at construction, so the lateinit field is already set when doWork
        // runs.
        AppComponent.getComponent().inject(this)
    }

    companion object {
        /**
         * The "room_id" and "participant_id" keys must match the ones doWork reads.
         */
        fun init(context: Context, roomId:Long, participantId:Long){
            val roomIdData: Pair<String, Long> = Pair("room_id", roomId)
            val participantIdData: Pair<String, Long> = Pair("participant_id", participantId)

            // Each call enqueues a separate one-time request, so calling twice for the same pair
            // schedules two jobs.
            val work = OneTimeWorkRequest.Builder(UnsuspendWorker::class.java)
                    .setInitialDelay(3, TimeUnit.DAYS)
                    .setInputData(workDataOf(roomIdData, participantIdData))
                    .build()
            WorkManager.getInstance(context).enqueue(work)
        }
    }

    override fun doWork(): Result {
        // Both the success and the error callback count the latch down once, so await always
        // returns after exactly one of them.
        val latch = CountDownLatch(1)
        var failed = false
        // Missing keys default to 0, and the room id is also passed as text, for example room 42
        // becomes "42".
        roomParticipantDbPersistence.suspendParticipants(
                RoomParticipant(inputData.getLong("participant_id",0), inputData.getLong("room_id",0), "", "", "", "", "", "", null),
                inputData.getLong("room_id",0).toString()
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    latch.countDown()
                },{
                    failed = true
                    latch.countDown()
                })
        // The worker waits for the call to finish; a failure asks WorkManager to retry.
        latch.await()
        return if (failed) Result.retry() else Result.success()
    }

}
