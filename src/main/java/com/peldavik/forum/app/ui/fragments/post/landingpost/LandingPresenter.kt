/*
 * Presenter for the landing screen. It holds an optional view reference and sets it to null in
 * onDestroy, and does nothing else.
 */
package com.peldavik.forum.app.ui.fragments.post.landingpost

import com.peldavik.forum.app.ui.base.BasePresenter
import com.peldavik.forum.app.ui.base.IBasePresenter

class LandingPresenter(
    private var view: LandingView.View? = null
) : BasePresenter(),IBasePresenter {

    override fun onDestroy() {
        this.view = null
    }
}
