package com.peldavik.chat.app.image

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.peldavik.chat.PeldavikApplication

/**
 * Glide's request manager for the chat module, bound to the application context so loads are not
 * tied to one screen's lifecycle.
 */
class GlideProvider private constructor() {

    fun getRequestManager(): RequestManager = Glide.with(PeldavikApplication.context)

    companion object {
        @Volatile
        private var instance: GlideProvider? = null

        @JvmStatic
        fun getInstance(): GlideProvider =
            instance ?: synchronized(this) { instance ?: GlideProvider().also { instance = it } }
    }
}
