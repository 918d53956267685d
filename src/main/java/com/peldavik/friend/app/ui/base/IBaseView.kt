/*
 * Declares the setup and Error-display callbacks that views implement, generic over T.
 */
package com.peldavik.friend.app.ui.base

import com.peldavik.friend.domain.entity.common.Error

interface IBaseView<T> {
    fun onPrepare()
    fun onError(error: Error)
}
