/*
 * Holds process-wide state in a companion object: the application context, the host's ForumConfig
 * and the last lifecycle state that AppLifecycleObserver writes. init must run before anything
 * reads context, because reading an unassigned lateinit throws
 * UninitializedPropertyAccessException.
 */
package com.peldavik.forum

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.AppSingleton
import com.giphy.sdk.ui.Giphy
import com.peldavik.forum.app.misc.Utils
import com.peldavik.forum.app.ui.activities.deeplink.DeepLinkActivity
import com.peldavik.jupuk.JupukInitializer
import com.peldavik.manggil.emojifull.EmojiFullManager
import com.peldavik.manggil.emojifull.EmojiFullProvider

class ForumApplication {

    companion object {

        lateinit var  context: Context
            private set

        var forumConfig: ForumConfig? = null

        /**
         * Stays empty until the first lifecycle callback, then holds one of the
         * AppLifecycleObserver.APP_STATE_* values.
         */
        var appState = ""

        @JvmStatic
        fun init(app: Application, forumConfig: ForumConfig) {
            // Assigned first because addObserver below can replay lifecycle events at once, and
            // those callbacks launch services with ForumApplication.context.
            context = app
            ForumApplication.forumConfig = forumConfig
            val debug = Utils.isDebug()

            // init for emoji
            EmojiFullManager.install(EmojiFullProvider())

            //register lifecycleObserver
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())

            //setup giphy api key
            Giphy.configure(context, Utils.getGiphyApiKey(), debug)

            JupukInitializer.init(context)
            AppSingleton.init(app)
        }

        @JvmStatic
        fun launch(type: String) {
        }

        @JvmStatic
        fun setLocale(locale: String) {
        }

        fun gotoDetailPost(context: Context, postId: String) {
            DeepLinkActivity.launchToDetailPost(context, postId)
        }

        @JvmStatic
        fun terminate() {
        }

    }
}
