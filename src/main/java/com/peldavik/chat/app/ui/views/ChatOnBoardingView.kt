/*
 * Onboarding contract: the presenter loads top games and recommended rooms without paging
 * arguments, and each list returns to the view with an isLoadMore flag.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game

interface ChatOnBoardingView {
    interface View : BaseView<Presenter> {
        fun onSuccessLoadTopGames(games: List<Game>, isLoadMore: Boolean)
        fun onSuccessLoadRecommendedRooms(rooms: List<ChatRoom>, isLoadMore: Boolean)

    }

    interface Presenter : BasePresenter {
        fun onLoadTopGames()
        fun onLoadRecommendedRooms()
    }
}
