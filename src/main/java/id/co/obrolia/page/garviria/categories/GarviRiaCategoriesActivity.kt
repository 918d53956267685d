/*
 * Lists game genres in a two-column grid and opens a genre's game landing page when one is tapped.
 * onCreate attaches a CloudGenrePresenter, builds the toolbar and grid, then asks the presenter
 * for genres. The presenter reports back through showLoading and showGenres. Taps arrive as
 * GenreHolder events on the event bus, which is enabled on create and disabled on destroy along
 * with detaching the presenter. Each resume logs a screen-view analytics event.
 */
package id.co.obrolia.page.garviria.categories

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import garviria.CloudGenreAdapter
import garviria.CloudGenrePresenter
import garviria.CloudGenreView
import garviria.GenreHolder
import com.google.firebase.analytics.FirebaseAnalytics
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.AdapterLayoutType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper.createVerticalGridLayoutManager
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.model.garviria.CloudGamingGenreData
import id.co.obrolia.page.garviria.my_games.GarviRiaLandingGamesActivity
import kotlinx.android.synthetic.main.activity_game_qoo_categories.*
import org.greenrobot.eventbus.Subscribe

class GarviRiaCategoriesActivity : BaseActivity(), CloudGenreView {
    private lateinit var presenter: CloudGenrePresenter
    private var adapter: CloudGenreAdapter? = null


    // region life cycle
    override fun getContentViewResource(): Int {
        return R.layout.activity_game_qoo_categories
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for bus events up front so onClickCategoriesItem receives GenreHolder events
        // once items are shown.
        setEventBusEnabled(true)
        setupPresenter()
        initView()
        // Runs last so the adapter already exists when results reach showGenres. Otherwise the
        // adapter field would still be null and the data would be skipped.
        loadGenres()
    }

    override fun onDestroy() {
        setEventBusEnabled(false)
        // Detaches this view from the presenter before teardown, mirroring the attach in
        // setupPresenter.
        presenter.doDetachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        logScreenView()
    }

    // endregion

    private fun setupPresenter() {
        presenter = CloudGenrePresenter()
        presenter.doAttachView(this)
    }

    override fun showGenres(data: List<CloudGamingGenreData?>?) {
        // The list is revealed only once data arrives.
        listGameQooCategories.visibility = View.VISIBLE
        adapter?.addMoreData(data)
    }

    override fun showError(message: String?) {}

    override fun showLoading(showLoading: Boolean) {
        shimmerGenre.setFaded(showLoading)
    }

    private fun loadGenres() {
        presenter.loadGenres()
    }

    private fun initToolbar() {
        showNavigationBackButton()
        val title =
            ContentHelper.getTranslation("game_qoo_genre_toolbar_title")
        changeTitleAppBarText(title)
    }

    private fun initView() {
        initToolbar()
        setupRecyclerView()
    }

    // region on click
    @Subscribe
    fun onClickCategoriesItem(event: GenreHolder) {
        val intent =
            Intent(this, GarviRiaLandingGamesActivity::class.java).apply {
                // Passes the tapped genre to the landing page under a fixed extra key.
                putExtra(
                    "id.co.obrolia.extra_genre_data",
                    event.genre
                )
            }
        startActivity(intent)
    }
    // endregion


    private fun setupRecyclerView() {
        // Grid layout type is set before the adapter is attached to the list.
        val adapter = CloudGenreAdapter().apply {
            layoutType = AdapterLayoutType.GRID
        }

        listGameQooCategories.apply {
            // This is a vertical grid with 2 columns, so the span sizes below are counted out of
            // 2.
            val manager =
                createVerticalGridLayoutManager(
                    this@GarviRiaCategoriesActivity,
                    2,
                    false
                )
            // items of view type 404 span the whole row
            manager.spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {

                    // For example, an item with viewType 404 gets span 2 and fills its row alone.
                    // Any other item gets 1, so two such items share a row. Every content item is
                    // cast to CloudGamingGenreData here.
                    return if ((adapter.contents[position] as CloudGamingGenreData).viewType == 404) 2

                    else
                        1
                }
            })

            layoutManager = manager
            this.adapter = adapter
        }
        // Stores the same adapter in the field so showGenres can feed it data later.
        this.adapter = adapter
    }

    private fun logScreenView() {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "Gameqoo Category Page")
        }
        // The same screen name is sent both as the SCREEN_NAME parameter and as the log label.
        addLogEvent("Gameqoo Category Page", FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
