package com.peldavik.chat.app.ui.views

import com.peldavik.chat.data.payload.api.badge.Point
import com.peldavik.chat.data.payload.db.entities.Profile
import java.io.File
import annotations.Generated

@Generated
interface UserProfileBadgeSheetView {
    interface View: BaseView<UserProfileBadgeSheetView.Presenter> {
        fun onSuccessGetUserProfile(avatar: File?, profile: Profile, badge: Int, point: List<Point>)
    }
    interface Presenter : BasePresenter {
        fun onGetUserProfile(userId: String)
    }
}
