/*
 * Started service that drives MainServicePresenter from app lifecycle events. onCreate subscribes
 * it to AppLifecycleObserver, and each app resume or start command attaches a presenter, creating
 * one if absent, then calls onStart to fetch remote config. On app resume it also registers with
 * the default EventBus, and app destroy or service destroy drops the presenter and unregisters.
 * isStarted is set by launch before the service runs and again in onStartCommand.
 */
package com.peldavik.forum.app.infrastructures.services.main_service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.peldavik.forum.AppLifecycleObserver
import app.format.registerSafely
import app.format.unregisterSafely
import org.greenrobot.eventbus.EventBus

class MainService : Service(), AppLifecycleObserver.AppLifecycleListener, MainServiceView.View {

    private var presenter: MainServiceView.Presenter? = null

    override fun onAppCreate() {

    }

    override fun onAppStart() {

    }

    override fun onAppResume() {
        onPrepare()
        EventBus.getDefault().registerSafely(this)
    }

    override fun onAppPause() {

    }

    override fun onAppStop() {

    }

    override fun onAppDestroy() {
        onDetachView()
        EventBus.getDefault().unregisterSafely(this)
    }

    private fun onPrepare() {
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
        presenter = null
    }

    override fun onCreate() {
        super.onCreate()
        AppLifecycleObserver.setListener(this)
    }

    override fun onDestroy() {
        onDetachView()
        AppLifecycleObserver.removeListener(this)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Returns null, so the service cannot be bound and is reached only through startService.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isStarted = true
        onPrepare()

        // START_STICKY asks the system to recreate the service after killing it, calling
        // onStartCommand with a null intent, which sets isStarted again and refetches config.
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
