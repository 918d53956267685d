/*
 * Contract for presenter-driven views, with a show and hide loading callback pair.
 */
package com.peldavik.commons.ui.base

interface BaseView2 {

    interface LoadingListener {
        fun onHideLoading()
        fun onShowLoading()
    }
}
