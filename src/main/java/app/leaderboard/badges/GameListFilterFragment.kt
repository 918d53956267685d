/*
 * A bottom sheet that lists esport games for filtering, filled by EsportGamesPresenter.
 * onViewCreated loads the loading image, binds the adapter, creates the presenter and starts the
 * first load. The presenter then calls back with showEsportGames, showEmpty, showRefresh or
 * onNetworkFailure. The gameRV, imageLoading and txtTryAgain views are switched together: a
 * success shows only the list, and a failure shows only the retry text.
 */
package app.leaderboard.badges

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.peldavik.forum.R
import id.co.obrolia.base.BaseBottomSheetFragment
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import leaderboard.GameFilterAdapter
import leaderboard2.EsportGamesPresenter
import leaderboard2.EsportGamesView

class GameListFilterFragment : BaseBottomSheetFragment(), EsportGamesView {
    private lateinit var fragmentContext : Context
    private lateinit var adapter: GameFilterAdapter
    private lateinit var presenter: EsportGamesPresenter
    /**
     * Becomes true once the presenter reports no more games through showEmpty, and nothing in this
     * class sets it back to false.
     */
    private var reachedEnd: Boolean = false

    override fun getContentViewResource(): Int =
            R.layout.fragment_game_list_leaderboard_filter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Must run after fragmentContext is set in onViewCreated.
     */
    private fun initAdapter(){
        adapter = GameFilterAdapter(fragmentContext)
        requireView().findViewById<RecyclerView>(ViewIds.gameRV).adapter = adapter
        requireView().findViewById<RecyclerView>(ViewIds.gameRV).layoutManager =
                RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
    }

    override fun showEsportGames(response: EsportGamesResponse?) {
        // The !! throws NullPointerException if the presenter passes a null response.
        val games = response!!.data

        // A successful load hides the loading image and the retry text and reveals the list.
        requireView().findViewById<RecyclerView>(ViewIds.gameRV).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(ViewIds.imageLoading).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.txtTryAgain).visibility = View.GONE

        adapter.addGames(games)
    }

    override fun showEmpty() {
        reachedEnd = true
    }

    /**
     * Both checks can call removeLoadMore. For example, a first page holding 5 entries calls it
     * twice, while a first page holding 1 entry calls it only through the isFirstPage branch.
     * Either way the presenter is then told submitLastPage.
     */
    override fun showRefresh() {
        val lastIndex = adapter.contents.size
        if (lastIndex > 1) {
            adapter.removeLoadMore()
        }
        if (presenter.isFirstPage) {
            adapter.removeLoadMore()
        }
        presenter.submitLastPage()
    }

    override fun onDestroy() {
        presenter.clearDisposables()
        super.onDestroy()
    }

    /**
     * The message and retryable arguments are ignored. Every failure hides the list and the
     * loading image and shows the retry text.
     */
    override fun onNetworkFailure(message: String?, retryable: Boolean) {
        requireView().findViewById<RecyclerView>(ViewIds.gameRV).visibility = View.GONE
        requireView().findViewById<ImageView>(ViewIds.imageLoading).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.txtTryAgain).visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentContext = view.context
        context!!.resources.getDimensionPixelSize(R.dimen._24sdp)
        // The loading drawable is placed into imageLoading before any request is made.
        ImageLoader.loadDrawable(context, R.drawable.loading, requireView().findViewById<ImageView>(ViewIds.imageLoading))
        // The order matters: the adapter must exist before the presenter can deliver games, and
        // the presenter must exist before loadGames calls it.
        initView()
        initPresenter()
        loadGames()
    }

    private fun loadGames(){
        presenter.loadEsportGames()
    }

    private fun initPresenter(){
        presenter = EsportGamesPresenter(this)
    }

    private fun initView(){
        initAdapter()
    }
}
