/*
 * Screen that lists popular games and official chat rooms, fetching both through a presenter built
 * with this activity as its View. onCreate calls onPrepare, which sets up the two lists, starts
 * loading when connected and registers scroll listeners that request more official rooms. The
 * success callbacks fill the adapters, stop the shimmer and move each ViewFlipper from its loading
 * child 0 to child 1. Picking a game or the search action opens room discovery, and tapping an
 * official room opens a gate dialog after dismissing any gate dialog already open.
 */
package com.peldavik.chat.app.ui.v2.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ViewFlipper
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import app.error.AppError
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.misc.toParcelablePlatforms
import com.peldavik.chat.app.ui.activities.BaseActivity
import com.peldavik.chat.app.ui.activities.ChatRoomActivity
import com.peldavik.chat.app.ui.fragments.StatusJoinedSheetFragment
import com.peldavik.chat.app.ui.v2.adapters.PopularGamesV2Adapter
import com.peldavik.chat.app.ui.v2.adapters.RoomsV2Adapter
import com.peldavik.chat.app.ui.v2.fragments.gate_room.GateEnterRoomDialogFragment
import com.peldavik.chat.app.ui.v2.presenters.FindRoomsv2Presenter
import com.peldavik.chat.app.ui.v2.views.FindRoomsV2
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.StatusRoomJoinedItem

class FindRoomsV2Activity : BaseActivity(R.layout.activity_find_rooms_v2), FindRoomsV2.View, PopularGamesV2Adapter.OnRoomsByPopularGameListAdapterInteractionListener {

    private val statusJoinedSheetFragment by lazy { StatusJoinedSheetFragment.newInstance() }
    /**
     * Created on first use, which is the connectivity check in loadRooms.
     */
    private val presenter: FindRoomsv2Presenter by lazy { FindRoomsv2Presenter(this) }
    private var popularGamesAdapter: PopularGamesV2Adapter? = null
    /**
     * Backing list handed to PopularGamesV2Adapter and changed in place, so every change must be
     * followed by notifyDataSetChanged.
     */
    private val popularGameList = mutableListOf<Game>()
    private val officialRoomsAdapter: RoomsV2Adapter by lazy { RoomsV2Adapter(this::onClickOfficialRoom) }
    private var paginationOfficialRoomsAllowed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.label_find_rooms)
        onPrepare()
    }

    private fun initAdapter() {
        // Span count 2 with HORIZONTAL orientation lays games out in two rows that scroll
        // sideways.
        val manager = GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        val linearManager = LinearLayoutManager(this)
        popularGamesAdapter = PopularGamesV2Adapter(this, this, popularGameList)
        findViewById<RecyclerView>(R.id.rv_rooms_popular_game).run {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = popularGamesAdapter
        }

        officialRoomsAdapter.also { adapter ->
            findViewById<RecyclerView>(R.id.rv_officials_rooms).run {
                setHasFixedSize(true)
                layoutManager = linearManager
                this.adapter = adapter
            }
        }

        findViewById<NestedScrollView>(R.id.sv_find_rooms).apply {
            // Pagination load more data
            viewTreeObserver.addOnScrollChangedListener {
                // True once the content's bottom edge is inside the viewport, e.g. child bottom
                // 2000, height 800, scrollY 1200 gives 2000 <= 2000. The listener runs on every
                // scroll change, so it keeps requesting while both conditions hold.
                if (this.getChildAt(0).bottom <= (this.height + this.scrollY) && paginationOfficialRoomsAllowed) {
                    loadOfficialRooms()
                }
            }
        }
    }

    /**
     * With a null game, as from the search action, both the game and the platform list passed on
     * are null.
     */
    private fun launchDiscoveryRoom(game: Game?) {
        RoomDiscoveryActivity.launch(
            this,
            game = game?.toParcelable(),
            list = game?.platforms?.toParcelablePlatforms(),
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        )
    }

    private fun loadOfficialRooms() {
        findViewById<ViewFlipper>(R.id.vf_officials_rooms).setDisplayedChild(0)
        presenter.onLoadOfficialRooms(true)
    }

    private fun loadRooms() {
        // When offline, nothing is requested and neither flipper is switched to its loading child
        // here.
        if (presenter.isConnected(this)) {
            // Launch Loading State
            findViewById<ViewFlipper>(R.id.vf_popular_games).setDisplayedChild(0)
            findViewById<ViewFlipper>(R.id.vf_officials_rooms).setDisplayedChild(0)

            // Popular games start at page 1. Official rooms are requested with true here, while
            // the scroll listener in onPrepare passes false.
            presenter.onLoadPopularGames(1)
            presenter.onLoadOfficialRooms(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.action_bar_search_grey_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.action_bar_search -> launchDiscoveryRoom(game = null)
        }
        // Returns the superclass result even when the search item was handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Shimmer restarts on every resume but stops only in the success callbacks.
        findViewById<ShimmerFrameLayout>(R.id.shimmer_rooms).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmer_popular_rooms).startShimmer()
    }

    override fun onPrepare() {
        // Init Adapter
        initAdapter()

        // Load Popular Room and Official Room
        loadRooms()

        // Pagination Load More Data
        findViewById<NestedScrollView>(R.id.sv_find_rooms).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { vs, _, scrollY, _, _ ->
            if (scrollY == vs.getChildAt(0).measuredHeight - vs.measuredHeight) {
                // Exact equality fires at a single offset only, e.g. content height 2000 and
                // viewport 800 fire at scrollY 1200 and at no other value.
                presenter.onLoadOfficialRooms(false)
            }
        })
    }

    /**
     * Shows a toast and nothing else, so the shimmer keeps running and both flippers stay on
     * whichever child they already show.
     */
    override fun onError(error: Error) {
        appToast(Utils.stringifyErrorMessage(error).toString())
    }

    /**
     * The cast needs the runtime list to be an ArrayList and throws ClassCastException for any
     * other List type.
     */
    override fun onSuccessLoadOfficialRooms(rooms: List<ChatRoom>) {
        // Add to Adapter
        officialRoomsAdapter.submitList(rooms as ArrayList<ChatRoom>)

        // Stop Shimmer Effect and Launch Empty State / Content State
        findViewById<ShimmerFrameLayout>(R.id.shimmer_rooms).stopShimmer()
        findViewById<ViewFlipper>(R.id.vf_officials_rooms).displayedChild = 1
    }

    /**
     * Each call adds at most the first 10 games, e.g. 25 games add 10. loadMore appends to the
     * existing list, while false replaces it.
     */
    override fun onSuccessLoadPopularGames(games: List<Game>, loadMore: Boolean) {
        when {
            loadMore -> popularGameList.addAll(games.take(10))
            else -> {
                popularGameList.clear()
                popularGameList.addAll(games.take(10))
            }
        }
        popularGamesAdapter?.notifyDataSetChanged()

        // Stop Shimmer Effect and show the content
        findViewById<ShimmerFrameLayout>(R.id.shimmer_popular_rooms).stopShimmer()
        findViewById<ViewFlipper>(R.id.vf_popular_games).displayedChild = 1
    }

    // Navigate into Chat Room UI
    override fun onLaunchChatRoom(chatRoom: ChatRoom) {
        // The activity finishes before the chat room launch, and its context is still used to
        // start the new activity.
        finish()
        ChatRoomActivity.launch(
            this,
            chatRoom.toParcelable(),
            userChatProfile = userChatProfile
        )
    }

    override fun onLaunchTeaserJoinRoom(chatRoom: ChatRoom) {
        TeaserJoinActivity.launch(
            this,
            parcelable = chatRoom.toParcelable(),
            participants = chatRoom.participantHighlights
        )
    }

    /**
     * Passed to RoomsV2Adapter as a method reference in the officialRoomsAdapter initializer.
     */
    internal fun onClickOfficialRoom(room: ChatRoom) {
        val gateEnterRoomDialogFragment = GateEnterRoomDialogFragment()

        // Any gate dialog already in the fragment manager is dismissed first, so only the new one
        // stays open.
        supportFragmentManager.fragments.filterIsInstance<GateEnterRoomDialogFragment>().forEach { openDialog ->
            if (openDialog.isVisible || openDialog.isAdded) {
                openDialog.dismiss()
            }
        }

        gateEnterRoomDialogFragment.setData(room, true, listener = object : GateEnterRoomDialogFragment.OnGateEnterRoomListener {
            override fun onError(error: AppError) {}

            override fun onDismiss() {
                if (gateEnterRoomDialogFragment.isVisible || gateEnterRoomDialogFragment.isAdded) {
                    gateEnterRoomDialogFragment.dismiss()
                }
            }

            override fun onItemChange(item: ChatRoom, itemPosition: Int) {}

            override fun showSuspendedOrBanned(status: StatusRoomJoinedItem, room: ChatRoom?) {
                // Closes this gate dialog first, then asks the same fragment to show the suspended
                // or banned status through the activity's fragment manager.
                onDismiss()
                gateEnterRoomDialogFragment.showSuspendedOrBanned(
                    getSupportFragmentManager(),
                    status,
                    room
                )
            }
        })
        // The new fragment has no tag before it is added, so it is shown with a null tag, and the
        // lookup above finds it by type.
        gateEnterRoomDialogFragment.show(supportFragmentManager, gateEnterRoomDialogFragment.tag)
    }

    override fun onSelectPopularGame(game: Game) {
        launchDiscoveryRoom(game)
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                Intent(context, FindRoomsV2Activity::class.java).apply {
                    // Marks the calling activity as finishing for task placement, so the new
                    // screen is routed as if started from the activity below it.
                    addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP)
                }
            )
        }
    }

    override fun onBackPressed() {
        // When the launch intent carries this boolean extra as true, back goes to the landing chat
        // room instead of the normal back behavior.
        if (intent.getBooleanExtra("id.co.obrolia.deeplink_or_pushnotif", false)) {
            PeldavikApplication.gotoLandingChatRoom(this)
        } else {
            super.onBackPressed()
        }
    }
}
