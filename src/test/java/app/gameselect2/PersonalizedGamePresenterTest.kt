package app.gameselect2

import id.co.obrolia.AppApplication
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.game.GameListData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The personalized game list as the presenter hands it to its view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class PersonalizedGamePresenterTest {

    private val events = mutableListOf<String>()

    private val view = object : PersonalizedGameView {
        override fun showLoading(isLoading: Boolean) { events += "loading $isLoading" }
        override fun showEmpty() { events += "empty" }
        override fun showGames(gameList: List<GameData>?, pagination: PaginationData?) { events += "games" }
        override fun showError(message: String?) { events += "error" }
        override fun showPreferredSuccess() { events += "preferred" }
    }

    @Test
    fun aGameListWithoutGamesShowsTheEmptyState() {
        PersonalizedGamePresenter().apply { doAttachView(view) }.onSuccess(GameListData())

        assertEquals(listOf("empty"), events)
    }
}
