/*
 * Base View contract: a prepare hook and a domain Error callback.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.domain.Error

interface BaseView<T> {
    fun onPrepare()
    fun onError(error: Error)
}
