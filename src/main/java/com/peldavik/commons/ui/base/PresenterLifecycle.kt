/*
 * Presenter lifecycle: attach to a BaseView2, later destroy.
 */
package com.peldavik.commons.ui.base

interface PresenterLifecycle<T : BaseView2> {

    fun onAttach(view: T)
    fun onDestroy()
}
