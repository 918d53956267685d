/*
 * Custom game creation: the presenter takes a request contract, and the view receives the created
 * Game on success.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.data.payload.contracts.CreateCustomGameRequestInterface
import com.peldavik.chat.domain.Game

interface CreateCustomGameView {

    interface View : BaseView<Presenter> {
        fun onSuccessCreateCustomGame(game: Game)
    }

    interface Presenter : BasePresenter {
        fun onCreateCustomGame(request: CreateCustomGameRequestInterface)
    }
}
