package com.peldavik.forum.app.infrastructures.services.main_service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.peldavik.forum.AppLifecycleObserver
import app.format.EventBusUtils
import z60.c_2

class MainService : Service(), AppLifecycleObserver.AppLifecycleListener, MainServiceView.View {

    private var presenter: MainServiceView.Presenter? = null

    override fun onAppCreate() {

    }

    override fun onAppStart() {

    }

    override fun onAppResume() {
        onPrepare()
        // Registration happens on every resume and is paired with the unregister in onAppDestroy.
        EventBusUtils.registerSafely(c_2.c(), this)
    }

    override fun onAppPause() {

    }

    override fun onAppStop() {

    }

    override fun onAppDestroy() {
        onDetachView()
        EventBusUtils.unregisterSafely(c_2.c(), this)
    }

    private fun onPrepare() {
        // The view is attached before onStart so the presenter has a view while it works.
        onAttachView()
        presenter?.onStart()
    }

    override fun onAttachView() {
        if (presenter == null) {
            presenter = MainServicePresenter()
        }
        presenter?.onAttach(this)
    }

    override fun onDetachView() {
        presenter?.onDestroy()
        // Cleared so the next attach builds a fresh presenter instead of reusing a destroyed one.
        presenter = null
    }

    override fun onCreate() {
        super.onCreate()
        AppLifecycleObserver.setListener(this)
    }

    override fun onDestroy() {
        c_2.c().s(this)
        super.onDestroy()
    }

    /**
     * Started-only service; binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Also set here so a system restart under START_STICKY, which skips launch, still marks
        // the service started.
        isStarted = true
        onPrepare()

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
            return Intent(context, MainService::class.java)
        }
    }
}
