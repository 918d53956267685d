/*
 * Contract for views that a presenter drives through preparation and error reporting.
 */
package com.peldavik.forum.app.ui.base

import com.peldavik.forum.domain.entity.common.Error

interface IBaseView<T> {

    fun onPrepare()

    fun onError(error: Error)

}
