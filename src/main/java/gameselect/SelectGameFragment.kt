/*
 * Shows a searchable, paged two-column grid of games and lets the user pick one to confirm.
 * onViewCreated builds the views and asks SelectGamePresenter for page 1. The presenter answers
 * through the SelectGameView callbacks, which fill the adapter and update the shared page,
 * dataLoaded and endReached state. PaginationScrollListener reads that state before it requests
 * the next page. Search text is debounced through a Timer, then resets the state and reloads from
 * page 1. Selection arrives as EventBus events.
 */
package gameselect

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import app.gameselect.GameSelectAdapter
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameData
import java.util.Timer
import java.util.TimerTask
import app.common.toast.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SelectGameFragment : BaseFragment(), SelectGameView {

    /**
     * Created on first use, which is the first requestGames call in onViewCreated, and attached to
     * this fragment at that moment.
     */
    private val presenter by lazy { SelectGamePresenter().also { it.doAttachView(this) } }
    private var adapter: GameSelectAdapter? = null
    /**
     * False from the moment a request starts loading until showGames, showError or showEmpty runs;
     * the scroll listener loads more only while it is true.
     */
    private var dataLoaded = false
    /**
     * Set when the server reports the last page, sends no pagination, fails or returns nothing; it
     * blocks further page requests.
     */
    private var endReached = false

    private fun onContinueClick(view: View) {
        selectedGame?.let {
            EventBus.getDefault().post(GameConfirmEvent(it))
        }
    }

    override fun getContentViewResource(): Int
        = R.layout.fragment_select_game

    /**
     * One-based page sent with every request; the scroll listener raises it and resetState puts it
     * back to 1.
     */
    private var page = 1
    /**
     * Last keyword the debounced search applied; null until the first search, and an empty string
     * after the field is cleared.
     */
    private var keyword:String? = null
    private var selectedGame:GameData? = null

    private var searchTimer  : Timer = Timer()
    /**
     * Milliseconds to wait after the last edit: 750 for the first search, 700 once a search has
     * run, and 0 just for the clear button.
     */
    private var searchDelay :Long = 750

    private fun setupSearch(
    ){
        requireView().findViewById<TranslationEditText>(R.id.edtSearch).apply {
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onSearchFocusChanged(v,hasFocus)
            }

            addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if(s!!.isNotEmpty())
                        requireView().findViewById<ImageButton>(R.id.btnClose).visibility = View.VISIBLE
                    else
                        requireView().findViewById<ImageButton>(R.id.btnClose).visibility = View.GONE

                    // A cancelled java.util.Timer cannot schedule again, so each edit cancels the
                    // pending search and starts a fresh Timer; only the last edit within the delay
                    // reaches the server.
                    searchTimer.cancel()
                    searchTimer = Timer()
                    searchTimer.schedule(
                        object : TimerTask(){
                            override fun run() {
                                // TimerTask runs on the timer thread, so the reset and request hop
                                // onto the UI thread; both are skipped when activity is null.
                                activity?.runOnUiThread {
                                    resetState()
                                    keyword = s.toString()
                                    requestGames(s.toString())
                                }
                                // Example: onCloseClick sets the delay to 0, the cleared text
                                // reloads at once with an empty keyword, and the delay becomes 700
                                // again for later typing.
                                searchDelay = 700
                            }
                        },searchDelay)
                }
            })
        }
    }

    private fun onSearchFocusChanged(v: View, hasFocus: Boolean) {
        if(hasFocus){
            requireView().findViewById<TranslationMaterialButton>(R.id.buttonSelectGameContinue).fadeOut()
        }else{
            requireView().findViewById<TranslationMaterialButton>(R.id.buttonSelectGameContinue).fadeIn()
        }
    }

    /**
     * Bridges EndlessScrollListener to the enclosing fragment's endReached and dataLoaded state.
     */
    inner class PaginationScrollListener(
        recyclerView: RecyclerView
    ) : EndlessScrollListener(recyclerView) {
        override fun onLoadMore(currentPage: Long, totalItemsCount: Long) {
            checkLoadMore(currentPage, totalItemsCount)
        }

        override fun isLastPage2(): Boolean {
            return endReached
        }

        fun checkLoadMore(currentPage: Long, totalItemsCount: Long) {
            // Only a finished page with more to come triggers a load; the next page is requested
            // one second later on the main thread.
            if (dataLoaded && !endReached) {
                Handler(Looper.getMainLooper())
                    .postDelayed({ this.loadNextPage() }, 1000)
            }
        }

        private fun loadNextPage() {
            page++
            requestGames(keyword)
        }
    }

    private fun setupScrollListener() {
        PaginationScrollListener(
            requireView().findViewById<RecyclerView>(R.id.list_games)
        ).let {
            requireView().findViewById<RecyclerView>(R.id.list_games)
                .addOnScrollListener(it)
        }
    }

    private fun onCloseClick(
        view: View
    ) {
        // Zero delay makes the clear below trigger an immediate reload with an empty keyword
        // through afterTextChanged.
        searchDelay = 0
        requireView().findViewById<TranslationEditText>(R.id.edtSearch).text?.clear()
        requireView().findViewById<ImageButton>(R.id.btnClose).visibility = View.GONE
    }

    /**
     * Runs before each new search and on refresh, so results start again from page 1 with no
     * selection and a disabled continue button.
     */
    private fun resetState() {
        selectedGame = null
        endReached = false
        page = 1
        adapter?.clear()
        updateContinueButton()
    }

    private fun initAdapter() {
        adapter = GameSelectAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.list_games).apply {
            val manager =  RecyclerViewHelper.createVerticalGridLayoutManager(context,2,false)
            manager.spanSizeLookup = spanSizeLookup

            layoutManager = manager
            adapter = this@SelectGameFragment.adapter
        }
    }

    private fun initView() {
        initSwipeRefreshLayout()
        initAdapter()
        setupScrollListener()
        updateContinueButton()
        setupCloseButton()
        setupSearch()
        setupContinueButton()
    }

    private fun updatePagination(paginationData: PaginationData?) {
        paginationData?.let {
            // Example: currentPage 1 of totalPages 3 appends a loading placeholder, which spans
            // the full row; currentPage 3 of 3, or no pagination data, sets endReached.
            if (it.currentPage < it.totalPages) {
                // placeholder item shown while the next page loads
                adapter?.addLoading(GameData().apply {
                    itemViewType = 404
                })
            } else {
                endReached = true
            }
        } ?: run {
            endReached = true
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // Shimmer and failure-label changes apply only to the first page; later pages rely on the
        // placeholder item.
        if(page == 1){
            if(isLoading){
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerSelectGame).fadeIn()
                view?.findViewById<TranslationTextView>(R.id.labelSelectGameInfoFailure)?.fadeOut()
            }else{
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerSelectGame).fadeOut()
            }
        }

        if(isLoading){
            // Clearing dataLoaded stops the scroll listener from requesting another page while
            // this one is in flight.
            dataLoaded = false
        }
    }

    override fun showGames(list: List<GameData>,paginationData: PaginationData?) {
        // Page 1 fills the empty adapter left by resetState or initAdapter; later pages first
        // remove the last item, the placeholder from updatePagination, then append.
        if(page == 1){
            requireView().findViewById<RecyclerView>(R.id.list_games).fadeIn()
            adapter?.addAll(list)
        }else{
            adapter?.also {
                it.removeLastIndex()
                it.addMoreData(list)
            }
        }

        updatePagination(paginationData)
        dataLoaded = true
    }

    override fun showError(message: String?) {
        if(page == 1){
            view?.findViewById<TranslationTextView>(R.id.labelSelectGameInfoFailure)?.also {
                it.fadeIn()
                it.setOnClickListener { view  ->
                    onRetryClick(view)
                }
            }
        }
        // An error stops pagination. Tapping the label retries with the current page and keyword,
        // and lets pagination go on.
        endReached = true
        dataLoaded = true
    }

    override fun showEmpty() {
        if(page == 1){
            view?.findViewById<TranslationTextView>(R.id.labelSelectGameInfoFailure)?.also {
                it.fadeIn()
                it.text = ContentHelper.getTranslation("filter_message_games_empty")
            }
        }

        endReached = true
        dataLoaded = true
    }

    @Subscribe
    fun onClickItemDuplicateSelectGamesList(event: GameDuplicateEvent){
        // A duplicate pick only shows an error toast; the current selection stays as it was.
        ToastHelper.showToast(context,
            ToastType.ERROR,
            ContentHelper.getTranslation("game_info_select_game_already_has_game_info")
        )
    }

    @Subscribe
    fun onClickItemSelectGamesList(event: GameItemClickEvent){
        // The clicked game's isSelected flag decides the selection: set keeps this game, unset
        // clears it, and the continue button follows.
        if(event.game.isSelected){
            selectedGame = event.game
            updateContinueButton()
        }else{
            selectedGame = null
            updateContinueButton()
        }
    }

    override fun onDestroy() {
        this.setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers for bus events before the views and first request are set up; the first
        // request uses keyword null and page 1.
        this.setEventBusEnabled(true)
        initView()
        requestGames(keyword)
    }

    override fun onRefresh() {
        hideSwipeRefreshLayout()
        resetState()
        initAdapter()
        setupScrollListener()
        requestGames(keyword)
    }

    private fun setupCloseButton() {
        requireView().findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun updateContinueButton() {
        view?.findViewById<TranslationMaterialButton>(R.id.buttonSelectGameContinue)?.also {
            it.isEnabled = selectedGame != null
        }
    }

    // items of view type 100 take one column, all others span the whole row
    private val spanSizeLookup  = object :GridLayoutManager.SpanSizeLookup(){
        override fun getSpanSize(position: Int): Int {
            return if(adapter?.getItemViewType(position) == 100){
                1
            }else{
                2
            }
        }

    }

    private fun onRetryClick(
        view: View
    ) {
        endReached = false
        requestGames(keyword)
    }

    private fun requestGames(keyword: String?) {
        presenter.loadGames(keyword,page)
    }

    private fun setupContinueButton() {
        requireView().findViewById<TranslationMaterialButton>(R.id.buttonSelectGameContinue).setOnClickListener {
            onContinueClick(it)
        }
    }
}
