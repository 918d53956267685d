/*
 * Creates a custom game through the injected use case and hands each emitted game to
 * onSuccessCreateGame. That method broadcasts a CustomGameCreated event on the default EventBus
 * and then notifies the view. onDestroy clears the view and disposes the use case, after which
 * view calls become no-ops through the safe calls.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.events.CustomGameCreated
import com.peldavik.chat.app.ui.views.CreateCustomGameView
import com.peldavik.chat.data.payload.contracts.CreateCustomGameRequestInterface
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.usecase.game.CreateCustomGameUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class CreateCustomGamePresenter(

    view: CreateCustomGameView.View?

) : BasePresenter(), CreateCustomGameView.Presenter {

    @Inject
    lateinit var createCustomGame: CreateCustomGameUseCase

    var view: CreateCustomGameView.View? = view

    init { AppComponent.getComponent().inject(this) }

    /**
     * The event is posted before the view callback, so subscribers hear of the game even if the
     * view is already null.
     */
    private fun onSuccessCreateGame(game: Game) {

        EventBus.getDefault().post(CustomGameCreated(game))

        view?.onSuccessCreateCustomGame(game)
    }

    override fun onDestroy() {

        view = null

        createCustomGame.dispose()
    }

    /**
     * BasePresenter handling runs first, then the view, if still attached, gets defaultError's
     * result.
     */
    override fun onError(t: Throwable) {

        super.onError(t)

        view?.onError(defaultError(t))
    }

    override fun onCreateCustomGame(payload: CreateCustomGameRequestInterface) {

        createCustomGame.execute(
            CreateCustomGameObserver(),
            payload
        )
    }

    inner class CreateCustomGameObserver : DisposableObserver<Game>() {

        override fun onNext(game: Game) = onSuccessCreateGame(game)

        override fun onComplete() {}

        override fun onError(throwable: Throwable) = this@CreateCustomGamePresenter.onError(throwable)
    }
}
