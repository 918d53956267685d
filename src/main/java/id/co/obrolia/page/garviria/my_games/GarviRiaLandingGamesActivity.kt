package id.co.obrolia.page.garviria.my_games

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import app.lanreza.CloudGamingPresenter
import app.lanreza.CloudGamingView
import app.lorveto.GameItem
import garviria.adapter.CloudGamingGameAdapter
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.garviria.CloudGamingGameData
import id.co.obrolia.model.garviria.CloudGamingGenreData
import id.co.obrolia.page.garviria.detail.GarviRiaDetailActivity
import id.co.obrolia.page.garviria.latest.GarviRiaLatestActivity
import org.greenrobot.eventbus.Subscribe

/**
 * The cloud games of a genre (GarviRiaCategoriesActivity opens it with the genre), paged in two
 * columns; without a genre, the user's own games. A tapped game opens its page.
 */
class GarviRiaLandingGamesActivity : BaseActivity(), CloudGamingView {

    private val presenter = CloudGamingPresenter()
    private val adapter = CloudGamingGameAdapter()
    private var genre: CloudGamingGenreData? = null

    /** 1-based; the page the last request asked for. */
    private var page = 1
    private var isLastPage = false
    /** True once a page is shown, false while the next one is asked for. */
    private var canLoadMore = false

    override fun getContentViewResource(): Int = R.layout.activity_garviria_landing_games

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        genre = intent.getParcelableExtra(EXTRA_GENRE_DATA)
        showNavigationBackButton()
        genre?.let {
            changeTitleAppBarText(it.name.orEmpty())
            adapter.genre = it.name
        } ?: changeTitleAppBarText(R.string.title_my_games)

        findViewById<RecyclerView>(R.id.listGarviRiaGames).apply {
            layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(context, 2, false).apply {
                spanSizeLookup = GarviRiaLatestActivity.GameSpanSizeLookup(this@GarviRiaLandingGamesActivity.adapter)
            }
            adapter = this@GarviRiaLandingGamesActivity.adapter
            addOnScrollListener(object : EndlessScrollListener(this) {
                override fun onLoadMore(pageNumber: Long?, nextOffset: Long?) {
                    if (canLoadMore && !isLastPage) {
                        canLoadMore = false
                        Handler().postDelayed({
                            page += 1
                            loadGames()
                        }, 500)
                    }
                }

                override fun isLastPage2(): Boolean = isLastPage
            })
        }

        presenter.doAttachView(this)
        loadGames()
    }

    override fun onDestroy() {
        presenter.doDetachView()
        super.onDestroy()
    }

    private fun loadGames() {
        genre?.let { presenter.loadLatestGames(it.genreId.orEmpty(), page) } ?: presenter.loadMyGames(page)
    }

    override fun showLoading(visible: Boolean) {
        if (page == 1) toggleLoadingView(visible)
    }

    override fun showGames(games: List<CloudGamingGameData>, pagination: PaginationData) {
        // Later pages replace the loading row that the page before them added.
        if (page > 1) adapter.removeLastIndex()
        adapter.addMoreData(games)
        if (pagination.currentPage < pagination.totalPages) {
            adapter.addLoading(CloudGamingGameData().apply { viewType = 404 })
        } else {
            isLastPage = true
        }
        canLoadMore = true
    }

    override fun showError(message: String) {
        isLastPage = true
        onFailure(message)
    }

    @Subscribe
    fun onClickGameItem(event: GameItem) {
        val intent = Intent(this, GarviRiaDetailActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_game_data", event.game)
        startActivity(intent)
    }

    companion object {
        const val EXTRA_GENRE_DATA = "id.co.obrolia.extra_genre_data"
    }
}
