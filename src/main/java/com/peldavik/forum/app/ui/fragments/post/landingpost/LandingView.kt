/*
 * Contract that pairs the landing view type with an empty presenter interface.
 */
package com.peldavik.forum.app.ui.fragments.post.landingpost

import com.peldavik.forum.app.ui.base.IBaseView

interface LandingView {

    interface View: IBaseView<Presenter>

    interface Presenter
}
