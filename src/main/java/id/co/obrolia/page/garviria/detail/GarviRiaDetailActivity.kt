/*
 * Shows the details of one cloud game, taken first from the intent that opened the screen and then
 * from the presenter's fuller response, along with a horizontal list of related games. The
 * activity implements CloudGamingView, so CloudGamingPresenter drives it through callbacks:
 * getGame answers in showGame or showGameError, and getGameCollection answers in showGames,
 * showEmptyState or showCollectionError. A play tap starts a chain: session check, login if
 * needed, subscription lookup, then either a gameplay launch or a purchase and settlement flow
 * through activity-result launchers. EventBus events from the media and related-game holders open
 * the media viewer or restart this screen for another game.
 */
package id.co.obrolia.page.garviria.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.garviria.CloudGamingGameHolder
import app.garviria.CloudGamingPresenter
import app.garviria.CloudGamingView
import app.garviria.MediaAdapter2
import app.garviria.MediaHolder
import app.garviria.RelatedGameAdapter
import app.preference.AppPreference
import lanreza.CloudGamingLauncher
import org.greenrobot.eventbus.Subscribe
import expandabletext.expandable
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.AppStoreType
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.garviria.CloudGamingGameData
import id.co.obrolia.model.garviria.CloudGamingGameplayData
import id.co.obrolia.model.garviria.CloudGamingGenreData
import id.co.obrolia.model.garviria.CloudGamingPublisherData
import id.co.obrolia.model.garviria.CloudGamingRatingData
import id.co.obrolia.model.garviria.CloudGamingSubscriptionData
import id.co.obrolia.model.garviria.media.MediaData
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity
import id.co.obrolia.page.media_v3.MediaShowActivity
import id.co.obrolia.presentation.page.login.LoginActivity
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import kotlinx.android.synthetic.main.activity_game_qoo_detail.*

class GarviRiaDetailActivity : BaseActivity(), CloudGamingView {
    // Attached in initPresenter and detached in onDestroy; every load request made here and every
    // view callback below goes through it.
    private lateinit var presenter: CloudGamingPresenter
    // Read on each play tap to choose between the purchase chain and the login screen.
    private lateinit var credentialManagerV2: CredentialManager
    // Kept so setScreenshots can add media once the detail response arrives; the page indicator
    // observes this adapter.
    private var screenshotAdapter: MediaAdapter2? = null
    private var relatedAdapter: RelatedGameAdapter? = null
    // Starts as the parcel from the intent and is replaced in showGame; its gameId is the key for
    // every presenter request.
    private var gameData: CloudGamingGameData? = null
    // Lets onBackPressed close the rating popup instead of leaving the screen.
    private var ratingPopupVisible = false
    // Set after a successful login so that leaving the screen returns RESULT_OK to the caller.
    private var dataChanged = false
    private val appComponent: AppPreference = AppApplication.getAppComponent().getAppPreference()
    // registerForActivityResult has to run before the activity reaches the started state, so all
    // three launchers are created as field initializers.
    private val purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){handlePurchaseResult(it)}
    private val settlementLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){handleSettlementResult(it)}
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){handleLoginResult(it.resultCode)}

    override fun getContentViewResource(): Int = R.layout.activity_game_qoo_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turned on here so the @Subscribe handlers at the end of the class get click events;
        // turned off again in onDestroy.
        setEventBusEnabled(true)
        initCredentialManager()
        // Must run before initPresenter, initView and the load calls, because all of them read
        // gameData; without the extra, gameData stays null and the requests go out with a null id.
        initArgs()
        initPresenter()
        initView()

        // Both requests start at once, and each answers through its own callbacks and loading
        // flags, so they fill different parts of the screen independently.
        loadGameDetail()
        loadRelatedGames()
    }

    override fun onDestroy() {
        setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from login, purchase or gameplay logs another
        // screen view.
        logScreenView()
    }

    private fun initArgs() {
        val intent = intent ?: return
        gameData = intent.getParcelableExtra(EXTRA_GAME_DATA)
    }

    private fun initPresenter() {
        presenter = CloudGamingPresenter().apply { doAttachView(this@GarviRiaDetailActivity) }
    }

    private fun initView() {
        setupToolbar()

        bindHeader()
        setupCopyright()
        setupScreenshots()
        setupRelatedList()
        setupPlayButton()

        // First pass with the intent data so fields appear before the detail request returns;
        // vendor, description and screenshots wait for showGame.
        gameData?.let {
            setGenre(it.genres)
            setPublisher(it.publishers)
            setPlayerNumber(it.players)
            setRating(it.rating)
            setCopyright(it.copyright)
        }
    }

    private fun initCredentialManager() {
        // The guard makes repeated calls harmless; onCreate calls it once.
        if (!this::credentialManagerV2.isInitialized) {
            credentialManagerV2 = CredentialManager(this)
        }
    }

    // SETUPS

    private fun setupToolbar() {
        showNavigationBackButton()
        changeTitleAppBarText(gameData?.title)
    }

    private fun bindHeader() {
        ImageLoader.loadUrl(this, gameData?.coverUrl, imageGameQooDetailCover)
        textGameQooDetailTitle.text = gameData?.title
    }

    private fun setupScreenshots() {
        val adapter = MediaAdapter2()

        pagerGameQooDetailScreenshotVideo.apply {
            // Keeps one page on each side of the current one laid out. The transformer shifts each
            // page by its position times -(2 * margin + offset), so with 16 and 12 a page at
            // position 1 moves left by 44 of those units and the pages beside it show at the
            // edges.
            offscreenPageLimit = 1
            this.adapter = adapter

            val pageMarginPx = resources.getDimensionPixelSize(R.dimen._16sdp)
            val pageOffsetPx = resources.getDimensionPixelSize(R.dimen._12sdp)

            setPageTransformer { page, position ->
                val offset = position * -(2 * pageMarginPx + pageOffsetPx)
                page.translationX = offset
            }
        }

        this.screenshotAdapter = adapter
        val indicator = indicatorGameQooDetailScreenshotVideo
        indicator.setViewPager(pagerGameQooDetailScreenshotVideo)
        // The indicator follows the adapter's data changes, so its dots match the media added
        // later.
        screenshotAdapter?.registerAdapterDataObserver(indicator.adapterDataObserver)
    }

    private fun setupRelatedList() {
        val adapter = RelatedGameAdapter()

        listGameQooRelated.apply {
            this.layoutManager =
                RecyclerViewHelper.createHorizontalLinearLayoutManager(this@GarviRiaDetailActivity, false)
            this.adapter = adapter
        }

        this.relatedAdapter = adapter
    }

    private fun setupPlayButton() {
        buttonGameQooDetailPlay.setOnClickListener {
            // Without a valid session the login result comes back through handleLoginResult, which
            // then continues the same purchase chain.
            if (credentialManagerV2.hasValidSession()) {
                proceedPurchase()
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(EXTRA_BACK_TO_PREVIOUS, true)
                loginLauncher.launch(intent)
            }
        }
    }

    private fun setupCopyright() {
        textGameQooDetailCopyright.text = ContentHelper.getTranslation("game_qoo_game_copyright_label").format(gameData?.copyright)
    }

    // DATA SETUP

    private fun setDescription(description: String?) {
        val textView = textGameQooDetailDescription
        textView.text = description ?: "-"

        // Collapses the text to three lines with a translated "see more" expander.
        textView.expandable()
            .setExpandText(ContentHelper.getTranslation("game_qoo_description_see_more"))
            .setMaxLines(3)
            .setExpandable(true)
            .apply()
    }

    private fun setVendor(vendor: String?) {
        if (vendor.isNullOrEmpty()) {
            textGameQooDetailVendor.fadeOut()
        } else {
            textGameQooDetailVendor.fadeIn()
            textGameQooDetailVendor.text = vendor
        }
    }

    private fun setCopyright(copyright: String?) {
        if (copyright.isNullOrEmpty()) {
            textGameQooDetailCopyright.fadeOut()
        } else {
            textGameQooDetailCopyright.fadeIn()
            textGameQooDetailCopyright.text = copyright
        }
    }

    private fun setPublisher(publishers: List<CloudGamingPublisherData>?) {
        // Only the first publisher is shown; null or empty lists show "-".
        if (publishers.isNullOrEmpty()) {
            textGameQooDetailPublisher.text = "-"
        } else {
            textGameQooDetailPublisher.text = publishers[0].name
        }
    }

    private fun setGenre(genres: List<CloudGamingGenreData>?) {
        if (genres.isNullOrEmpty()) {
            textGameQooDetailGenre.text = "-"
        } else {
            // Like the publisher, only the first genre is shown.
            textGameQooDetailGenre.text = genres[0].name
        }
    }

    private fun setPlayerNumber(playerNumber: Int?) {
        textGameQooDetailPlayerNumber.text =
            ContentHelper.getTranslation("game_qoo_player_up_to_label")
                .format(playerNumber)
    }

    private fun setScreenshots(screenshots: List<MediaData>?) {
        if (screenshots.isNullOrEmpty()) {
            indicatorGameQooDetailScreenshotVideo.fadeOut()
        } else {
            // The indicator is shown only when there is media to page through.
            screenshotAdapter?.addAll(screenshots)
            indicatorGameQooDetailScreenshotVideo.fadeIn()
        }
    }

    private fun setRating(rating: CloudGamingRatingData?) {
        if (rating != null) {
            textGameQooDetailGameRating.text = rating.name
            if (rating.description.isNullOrEmpty()) {
                buttonGarviRiaGameRatingShow.fadeOut()
            } else {
                buttonGarviRiaGameRatingShow.fadeIn()
                // The listener captures this rating's description, so a later setRating call
                // replaces it with a new one.
                buttonGarviRiaGameRatingShow.setOnClickListener {
                    showRatingPopup(rating.description)
                }
            }
        } else {
            textGameQooDetailGameRating.text = "-"
            buttonGarviRiaGameRatingShow.fadeOut()
        }
    }

    private fun showRatingPopup(description: String?) {
        ratingPopupVisible = true

        layoutGarviRiaDetailPopupRating.fadeIn()
        textPopupGameRating.text = description
        // Tapping the popup container closes it, the same as pressing back.
        containerPopupGameRating?.setOnClickListener { hideRatingPopup() }
    }

    private fun hideRatingPopup() {
        ratingPopupVisible = false

        layoutGarviRiaDetailPopupRating.fadeOut()
    }

    // PRESENTER ACTIONS

    private fun loadGameDetail() {
        presenter.getGame(gameData?.gameId)
    }

    private fun loadRelatedGames() {
        presenter.getGameCollection(gameData?.gameId)
    }

    // The purchase chain starts with a subscription lookup, which showSubscription then passes on
    // to handleSubscription.
    private fun proceedPurchase() {
        presenter.getSubscription()
    }

    private fun checkSubscription() {
        // Requests gameplay data for the current game; success reaches showGameplay, which
        // launches the game.
        presenter.getGameplay(gameData?.gameId)
    }

    // ACTIVITY LAUNCHER HANDLER

    private fun handleLoginResult(resultCode: Int) {
        // Only a successful login marks the data as changed and continues to purchase; a cancelled
        // login leaves the screen as it was.
        if (resultCode == RESULT_OK) {
            dataChanged = true
            proceedPurchase()
        }
    }

    private fun handlePurchaseResult(result: ActivityResult) {
        // Only a result code of 200 goes on to the settlement screen; RESULT_OK (-1),
        // RESULT_CANCELED (0) or any other code ends the flow here.
        if (result.resultCode == 200) {
            val data: Intent? = result.data
            openSettlementDone(data)
        }
    }

    private fun handleSettlementResult(result: ActivityResult) {
        if (result.resultCode == 200) {
            // The settlement screen either asks to join a tournament or, in every other case, the
            // chain starts over so the subscription is checked again after payment.
            if (result.data?.getBooleanExtra(EXTRA_JOIN_TOURNAMENT, false) == true){
                val intent = Intent(this, TournamentDetailActivity::class.java)
                val data = result.data?.getParcelableExtra<SettlementDoneData>(EXTRA_SETTLEMENT)
                // The settlement's bankAccount value is passed on as the tournament slug.
                intent.putExtra(EXTRA_TOURNAMENT_SLUG, data?.bankAccount)
                startActivity(intent)
            } else {
                proceedPurchase()
            }
        }
    }

    private fun openSettlementDone(intent: Intent?) {
        if (intent != null) {
            // The transaction payload is passed on under EXTRA_SETTLEMENT; with no data or no
            // EXTRA_TRANSACTION_DONE extra nothing is launched.
            if (intent.hasExtra(EXTRA_TRANSACTION_DONE)) {
                val i = Intent(this, SettlementDoneNewActivity::class.java)
                i.putExtra(EXTRA_SETTLEMENT, intent.getParcelableExtra<Parcelable>(EXTRA_TRANSACTION_DONE))
                settlementLauncher.launch(i)
            }
        }
    }

    // LOGGING
    private fun logScreenView() {
        val params = Bundle().apply {
            putString("screen_name", "Gameqoo Detail Game Page")
        }

        addLogEvent("Gameqoo Detail Game Page", "screen_view", params)
    }

    private fun logPlayScreenView() {
        val params = Bundle().apply {
            putString("screen_name", "Gameqoo Play Game Page")
        }

        addLogEvent("Gameqoo Play Game Page", "screen_view", params)
    }


    // CALLBACKS
    override fun onBackPressed() {
        // Back closes the rating popup first; only a second press leaves, returning RESULT_OK if a
        // login happened here.
        if (ratingPopupVisible) {
            hideRatingPopup()
        } else {
            if (dataChanged){
                setResult(RESULT_OK)
            }
            super.onBackPressed()
        }
    }

    override fun showGame(gameData: CloudGamingGameData) {
        // Replaces the intent data with the full response and binds every field, including the
        // vendor, description and screenshots that initView skipped.
        this.gameData = gameData
        this.gameData?.let {
            setVendor(it.vendor)
            setDescription(it.description)
            setGenre(it.genres)
            setPublisher(it.publishers)
            setPlayerNumber(it.players)
            setRating(it.rating)
            setCopyright(it.copyright)
            setScreenshots(it.mediaList)
        }
    }

    override fun showGameError(message: String) {
        // On failure the message is not shown; the screen is filled from the gameData it already
        // holds, which at this point is usually the intent data.
        gameData?.let {
            setVendor(it.vendor)
            setDescription(it.description)
            setGenre(it.genres)
            setPublisher(it.publishers)
            setPlayerNumber(it.players)
            setRating(it.rating)
            setCopyright(it.copyright)
            setScreenshots(it.mediaList)
        }
    }

    override fun showGames(data: List<CloudGamingGameData>) {
        listGameQooRelated.fadeIn()
        // The list fades in before its items are added; the shimmer is hidden separately through
        // setCollectionLoading.
        relatedAdapter?.addAll(data)
    }

    override fun showEmptyState() {
        textGameQooRelatedFailure.fadeIn()
        textGameQooRelatedFailure.text = ContentHelper.getTranslation("game_qoo_related_list_empty")
    }

    override fun showCollectionError(message: String) {
        textGameQooRelatedFailure.fadeIn()
        textGameQooRelatedFailure.text = ContentHelper.getTranslation("error_something_tap_to_retry")
        // Tapping the failure text retries only the related list; setCollectionLoading hides the
        // text again while the retry runs.
        textGameQooRelatedFailure.setOnClickListener {
            loadRelatedGames()
        }
    }

    override fun showGameplay(data: CloudGamingGameplayData) {
        // After handing off to the launcher, the loading state is turned on and the play screen
        // view is logged.
        CloudGamingLauncher.launch(this@GarviRiaDetailActivity, data)
        onLoading(true)
        logPlayScreenView()
    }

    override fun showGameplayError(message: String) {
        // The presenter's message is not used; the user sees a translated "try again later" text.
        super.onFailure(ContentHelper.getTranslation("try_again_later"))
    }

    override fun showSubscriptionError(message: String) {
        super.onFailure(ContentHelper.getTranslation("try_again_later"))
    }

    override fun showSubscription(data: CloudGamingSubscriptionData) {
        handleSubscription(data)
    }

    private fun handleSubscription(subs: CloudGamingSubscriptionData) {
        // Status 1 goes on to gameplay; any other status goes to a purchase flow.
        if (subs.status == 1) {
            checkSubscription()
        } else {
            // Builds for the Google store open a web top-up page with the user's language code in
            // the browser; other builds buy in-app through PurchaseActivity, whose result comes
            // back through purchaseLauncher.
            val isOnStore = BaseConfig.storeName() == AppStoreType.GOOGLE.storeType

            if (isOnStore) {
                val lang = appComponent.getLanguageCode()
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://shop.example/login/?redirect-login=https://shop.example/top-up/item/gameqoo/$lang")
                    )
                )
            } else {
                val intent = Intent(this, PurchaseActivity::class.java)
                with(intent) {
                    val product = ProductData().apply {
                        // The game's vendor is used as the product slug, with the product type
                        // fixed to "non-telco".
                        slug = gameData?.vendor
                        productType = "non-telco"
                    }

                    putExtra(EXTRA_PRODUCT, product)
                }

                purchaseLauncher.launch(intent)
            }
        }
    }

    override fun setGameLoading(isLoading: Boolean) {
        if (isLoading) {
            // The indicator is hidden while loading; setScreenshots shows it again only when there
            // is media.
            indicatorGameQooDetailScreenshotVideo.fadeOut()
            groupGameQooDetailShimmer.fadeIn()
        } else {
            groupGameQooDetailShimmer.fadeOut()
        }
    }

    override fun setCollectionLoading(isLoading: Boolean) {
        if (isLoading) {
            // Hides both the list and any earlier failure text so only the shimmer shows during a
            // load or retry.
            listGameQooRelated.fadeOut()
            textGameQooRelatedFailure.fadeOut()
            shimmerGameQooRelated.fadeIn()
        } else {
            shimmerGameQooRelated.fadeOut()
        }
    }

    override fun setGameplayLoading(isLoading: Boolean) {
        // Gameplay and subscription requests share the same blocking loading dialog from
        // BaseActivity.
        super.onLoadingDialog(isLoading)
    }

    override fun setSubscriptionLoading(isLoading: Boolean) {
        super.onLoadingDialog(isLoading)
    }

    // EVENT BUS LISTENERS

    @Subscribe
    fun onClickMediaItem(event: MediaHolder) {
        val intent = Intent(this, MediaShowActivity::class.java)
        // The media item from the event is handed to MediaShowActivity unchanged.
        intent.putExtra(EXTRA_MEDIA_DATA, event.data)
        startActivity(intent)
    }

    @Subscribe
    fun onClickRelatedItem(event: CloudGamingGameHolder) {
        val intent = Intent(this, GarviRiaDetailActivity::class.java)
        intent.putExtra(EXTRA_GAME_DATA, event.data)
        // This instance finishes and a new one opens for the tapped game, so moving through
        // related games does not grow the back stack.
        finish()
        startActivity(intent)
    }

    // COMPANION OBJECT

    companion object {
        /**
         * Intent extra keys; each string must stay equal to the key used by the screen on the
         * other end, and EXTRA_SETTLEMENT is both sent to the settlement screen and read back from
         * its result.
         */
        private const val EXTRA_GAME_DATA = "id.co.obrolia.extra_game_data"
        private const val EXTRA_PRODUCT = "id.co.obrolia.extra_product"
        private const val EXTRA_BACK_TO_PREVIOUS = "id.co.obrolia.extra_back_to_previous"
        private const val EXTRA_JOIN_TOURNAMENT = "id.co.obrolia.extra_join_tournament"
        private const val EXTRA_SETTLEMENT = "id.co.obrolia.extra_settlement"
        private const val EXTRA_TOURNAMENT_SLUG = "id.co.obrolia.extra_tournament_slug"
        private const val EXTRA_TRANSACTION_DONE = "id.co.obrolia.extra_transaction_done"
        private const val EXTRA_MEDIA_DATA = "id.co.obrolia.extra_media_data"
    }
}
