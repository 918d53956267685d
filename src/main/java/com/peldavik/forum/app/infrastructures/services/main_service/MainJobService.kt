/*
 * Runs the same presenter lifecycle as MainService from a service started with startService.
 * launch starts it, and onCreate subscribes it to app lifecycle events. Both onStartCommand and
 * each app resume create the presenter if it is absent, attach this view, then call onStart. App
 * destroy or service destroy tears the presenter down and nulls it, so the next resume builds a
 * fresh one. The isStarted flag is shared state set by launch, stop and onStartCommand.
 */
package com.peldavik.forum.app.infrastructures.services.main_service

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import com.peldavik.forum.AppLifecycleObserver

class MainJobService : JobService(), AppLifecycleObserver.AppLifecycleListener, MainServiceView.View {

    private var presenter: MainServiceView.Presenter? = null

    override fun onAppCreate() {
    }

    override fun onAppStart() {
    }

    override fun onAppResume() {
        onPrepare()
    }

    override fun onAppPause() {
    }

    override fun onAppStop() {
    }

    override fun onAppDestroy() {
        onDetachView()
    }

    private fun onPrepare() {
        onAttachView()
        presenter?.onStart()
    }

    override fun onAttachView() {
        // The presenter is kept across calls, so repeated resumes reattach and restart the same
        // instance rather than creating a new one.
        if (presenter == null) {
            presenter = MainServicePresenter()
        }
        presenter?.onAttach(this)
    }

    override fun onDetachView() {
        presenter?.onDestroy()
        // Nulled after onDestroy so onAttachView never reuses a destroyed presenter.
        presenter = null
    }

    override fun onCreate() {
        super.onCreate()
        AppLifecycleObserver.setListener(this)
    }

    override fun onDestroy() {
        onDetachView()
        AppLifecycleObserver.removeListener(this)
        super.onDestroy()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        return true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        onPrepare()
        isStarted = true

        return START_STICKY
    }

    companion object {

        var isStarted: Boolean = false

        fun launch(context: Context) {
            isStarted = true
            context.startService(getIntent(context))
        }

        fun stop(context: Context) {
            isStarted = false
            context.stopService(getIntent(context))
        }

        private fun getIntent(context: Context): Intent {
            return Intent(context, MainJobService::class.java)
        }

        var lastIncomingComment: Long = 0L
    }
}
