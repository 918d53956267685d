/*
 * Contract pairing a service view that attaches and detaches its presenter with a presenter
 * started through onStart.
 */
package com.peldavik.forum.app.infrastructures.services.main_service

import com.peldavik.commons.ui.base.BaseView2
import com.peldavik.commons.ui.base.PresenterLifecycle

interface MainServiceView {
    interface View: BaseView2 {
        fun onAttachView()
        fun onDetachView()
    }

    interface Presenter: PresenterLifecycle<View>{
        fun onStart()
    }
}
