package com.peldavik.forum.app.misc

import com.peldavik.forum.BuildConfig

class Utils {

    companion object {

        fun isDebug(): Boolean = BuildConfig.DEBUG

        fun getGiphyApiKey(): String = BuildConfig.GIHPY_API_KEY
    }
}
