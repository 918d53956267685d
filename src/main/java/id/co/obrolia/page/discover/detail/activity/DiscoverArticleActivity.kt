/*
 * Shows one discover article: the slug from the launch intent loads the article, and showArticle
 * then starts the related-list, bookmark-state and info requests whose callbacks fill the screen.
 * The body HTML is rewritten and wrapped with a stylesheet before it goes into a WebView. Links
 * leave the WebView, and fullscreen video is handled by an inner chrome client. Scrolling drives a
 * reading progress bar whose value is sent to the presenter on pause, refresh or theme change, but
 * only when it beats the saved value. Two ad slots are filled from an ads presenter, and bookmark
 * changes made here or in the related list are collected and returned to the caller when the
 * screen closes.
 */
package id.co.obrolia.page.discover.detail.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import ads.view.AdsView
import butterknife.BindView
import butterknife.OnClick
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import de.hdodenhof.circleimageview.CircleImageView
import network.DiscoverCache
import network.StoreAvailability
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse
import id.co.obrolia.data.remote.response.bookmark.BookmarkedResponse
import id.co.obrolia.data.remote.response.discover.ArticleResponse
import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse
import id.co.obrolia.data.remote.response.discover.DiscoverRelatedArticleResponse
import id.co.obrolia.data.remote.response.product.ProductResponse
import id.co.obrolia.domain.model.entity.ads.AdsContentData
import id.co.obrolia.domain.model.entity.ads.ZalleDexData
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.CustomTabsHelper
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.DialogBuilder
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RatingHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.TextSpanHelper
import id.co.obrolia.helper.view.VideoNavigator
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.page.MainV3Activity
import id.co.obrolia.page.discover.bookmark.model.BookmarkSetModel
import id.co.obrolia.page.discover.comment.activity.DiscoverCommentActivity
import id.co.obrolia.page.discover.detail.model.DiscoverRelatedModel
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity
import id.co.obrolia.page.other.model.FirebaseNotificationModel
import id.co.obrolia.page.shop.purchase.disable.PurchaseDisableActivity
import id.co.obrolia.presentation.page.booster.BoosterLandingActivity
import id.co.obrolia.presentation.page.login.LoginActivity
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import im.delight.android.webview.AdvancedWebView
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlin.math.ceil
import org.apache.commons.lang3.StringUtils
import app.ads.ZalleDexPresenter
import timber.log.Timber
import app.discover2.DiscoverPresenter
import app.discover2.DiscoverView
import app.common.toast.AdsPosition
import app.common.toast.AdsType
import app.common.toast.ZalleDexSlot
import app.common.toast.loadZalleDex
import adapter.RelatedVideoAdapter
import adapter.TagsAdapter
import app.callback3.ItemEventListener

/**
 * Serves as the view for both the discover presenter and the ads presenter, as the listener for
 * related-list items and as the scroll listener of the article scroll view, so each callback below
 * is entered from one of those sources.
 */
class DiscoverArticleActivity : BaseActivity(), DiscoverView, ItemEventListener, NestedScrollView.OnScrollChangeListener, AdsView {

  @BindView(R.id.discoverTitleText) lateinit var discoverTitleText: TextView
  @BindView(R.id.discoverDetailText) lateinit var discoverDetailText: TextView
  @BindView(R.id.discoverReadDurationText) lateinit var discoverReadDurationText: TextView
  /**
   * Renders the article body; its lifecycle calls in onResume, onDestroy and onBackPressed are
   * forwarded by hand.
   */
  @BindView(R.id.discoverDescription) lateinit var discoverDescription: AdvancedWebView
  @BindView(R.id.tagsList) lateinit var tagsList: RecyclerView
  @BindView(R.id.relatedList) lateinit var relatedList: RecyclerView
  @BindView(R.id.discoverArticleImage) lateinit var discoverArticleImage: ImageView
  @BindView(R.id.discoverAuthorNameText) lateinit var discoverAuthorNameText: TextView
  @BindView(R.id.discoverAuthorProfileImage) lateinit var discoverAuthorProfileImage: CircleImageView
  @BindView(R.id.discoverFollowButton) lateinit var discoverFollowButton: Button
  @BindView(R.id.readingProgressBar) lateinit var readingProgressBar: ProgressBar
  @BindView(R.id.relatedArticleContainer) lateinit var relatedArticleContainer: ConstraintLayout
  @BindView(R.id.contentRatingView) lateinit var contentRatingView: ConstraintLayout
  @BindView(R.id.actionBar1) lateinit var actionBar1: ConstraintLayout
  @BindView(R.id.scrollView) lateinit var scrollView: NestedScrollView
  @BindView(R.id.articleSection) lateinit var articleSection: ConstraintLayout
  @BindView(R.id.ratingCategoryText) lateinit var ratingCategoryText: TextView
  @BindView(R.id.ratingCommentText) lateinit var ratingCommentText: TextView
  @BindView(R.id.ratingScoreText) lateinit var ratingScoreText: TextView
  @BindView(R.id.ratingBar) lateinit var ratingBar: SimpleRatingBar
  @BindView(R.id.bottomView) lateinit var bottomView: View

  /**
   * Both adapters are replaced on each refresh by initAdapter, so code that uses them must read
   * these fields again rather than keep a reference.
   */
  private var tagsAdapter: TagsAdapter? = null
  private var relatedAdapter: RelatedVideoAdapter? = null
  /**
   * Created by initSession in onCreate; the many `!!` uses in this class assume onCreate has
   * already run.
   */
  private var userSession: CredentialManager? = null
  /**
   * Created on demand by initPresenter, which every fetch helper calls first; its disposables are
   * cleared in onDestroy.
   */
  private var presenter: DiscoverPresenter? = null
  /**
   * Slug from the launch intent; it drives the article, related-list, like, toolbar bookmark and
   * share requests.
   */
  private var currentSlug: String? = null
  /**
   * Id taken from the article response; it drives the info, bookmark-state, read-progress and
   * comment requests, so it stays null until showArticle runs.
   */
  private var articleSlug: String? = null
  private var articleTitle: String? = null
  /**
   * Becomes non-empty only after an article with a non-empty title arrives; shareArticle does
   * nothing while it is empty.
   */
  private var shareDescription: String? = null
  /**
   * readProgress is the percentage from 0 to 100 reached in this session and is raised by
   * onScrollChange. savedProgress is the last value the server holds, from showDiscoverInfo or
   * showReadSuccess. A send happens only when readProgress is higher.
   */
  private var readProgress = 0.0
  private var savedProgress = 0.0
  private var optionsMenu: Menu? = null
  private var isLiked = false
  /**
   * False while a bookmark request comes from the toolbar for this article, and true while it
   * comes from a related item. showFollowResult and showCheckResult branch on it to update either
   * the menu icon or the related adapter.
   */
  private var bookmarkPending = false
  /**
   * Mirrors the toolbar bookmark icon and decides between follow and status check on the next
   * bookmark tap.
   */
  private var bookmarked = false
  private var isReviewArticle = false
  private var fromDeeplink = false
  /**
   * Set by a theme menu choice so that showReadSuccess knows to recreate the screen once the
   * progress send has finished.
   */
  private var themeChanged = false
  private var themeStyle: Int? = R.style.DiscoverContentDark
  private val sessionPreference = AppApplication.getAppComponent().getAppPreference()
  private val authPreference = AppApplication.getAppComponent().getAuth0Preference()

  /**
   * When false, onLoading skips one loading-indicator call and sets it back to true; bookmark
   * actions clear it so their requests run without the indicator.
   */
  private var showLoading = true
  /**
   * Net bookmark changes made on this screen, one entry per slug. An entry added by one action is
   * removed by the opposite action on the same slug, so toggling twice leaves nothing to report.
   * The list is returned to the caller with result 300 or 301.
   */
  private var bookmarkSets = ArrayList<BookmarkSetModel>()
  /**
   * Slugs unbookmarked here and not bookmarked again afterwards; returned with result 300.
   */
  private val bookmarkSlugs = ArrayList<String>()

  /**
   * Injected in onCreate before super.onCreate, attached to this view there and detached in
   * onDestroy.
   */
  @Inject lateinit var adsPresenter : ZalleDexPresenter

  /**
   * The comment screen receives the stored title and the response's article id, not the intent
   * slug.
   */
  private fun openComments() {
    val intent = Intent(this, DiscoverCommentActivity::class.java)
    intent.putExtra("id.co.obrolia.extra_title", articleTitle)
    intent.putExtra("id.co.obrolia.extra_article_slug", articleSlug)
    startActivity(intent)
  }

  private fun initSession() {
    if (userSession == null) userSession = CredentialManager(this)
  }

  private fun initPresenter() {
    // Created only once; later calls keep the same instance and its pending work.
    if (presenter == null) {
      presenter = DiscoverPresenter(this)
    }
  }

  /**
   * Without a valid session the login screen opens with request 101, and onActivityResult reloads
   * the info on RESULT_OK. With a session, the current isLiked value picks the presenter call, and
   * showDiscoverInfo later refreshes isLiked and the icon.
   */
  private fun onLikeClicked(v: View) {
    if (userSession!!.hasValidSession()) {
      if (!isLiked) {
        presenter?.loadLikeCount(currentSlug)
      } else {
        presenter?.unlikeArticle(currentSlug)
      }
    } else startActivityForResult(Intent(this, LoginActivity::class.java), 101)
  }

  /**
   * Results come back through showAds.
   */
  private fun loadAds() {
    adsPresenter.loadZalleDex()
  }

  /**
   * Each slot is bound on its own, so a missing position hides only that slot.
   */
  private fun bindAds(mainAdsResponse: ZalleDexData?, secondaryAdsResponse: ZalleDexData?) {
    bindPrimaryAds(mainAdsResponse)
    bindSecondaryAds(secondaryAdsResponse)
  }

  /**
   * Slot adviewMain2 shows one of three sources, chosen by the response's article ads type: an
   * AdMob banner, a ZalleDex web view whose clicks go to openUrl, or an image whose tap goes to
   * handleAdsClick. The other source views in the slot are hidden. A null response or an unknown
   * type hides the whole slot.
   */
  private fun bindSecondaryAds(adsResponse: ZalleDexData?) {
    val adsType = adsResponse?.articleAdsType
    if (adsType == AdsType.Admob.value) {
      // Each lookup goes through the slot view first because both slots reuse the same child ids.
      val adsAdmobView = findViewById<View>(R.id.adviewMain2).findViewById<AdView>(R.id.googleAdsView)
      val adsRequest = AdRequest.Builder().build()
      adsAdmobView.loadAd(adsRequest)
      adsAdmobView.visibility = View.VISIBLE
      findViewById<View>(R.id.adviewMain2).findViewById<WebView>(R.id.zalleDexView).visibility = View.GONE
      findViewById<View>(R.id.adviewMain2).findViewById<ImageView>(R.id.duniaGameAdsView).visibility = View.GONE
      findViewById<View>(R.id.adviewMain2).visibility = View.VISIBLE
    } else if (adsType == AdsType.ZalleDex.value) {
      val adsWebView = findViewById<View>(R.id.adviewMain2).findViewById<WebView>(R.id.zalleDexView)
      adsWebView.visibility = View.VISIBLE
      adsWebView.loadZalleDex(ZalleDexSlot.ArticleSecondary) { url: Uri -> openUrl(url) }
      findViewById<View>(R.id.adviewMain2).findViewById<AdView>(R.id.googleAdsView).visibility = View.GONE
      findViewById<View>(R.id.adviewMain2).findViewById<ImageView>(R.id.duniaGameAdsView).visibility = View.GONE
      findViewById<View>(R.id.adviewMain2).visibility = View.VISIBLE
    } else if (adsType == AdsType.ObroLia.value) {
      val adsView = findViewById<View>(R.id.adviewMain2)
      adsView.findViewById<AdView>(R.id.googleAdsView).visibility = View.GONE
      adsView.findViewById<WebView>(R.id.zalleDexView).visibility = View.GONE
      adsView.findViewById<ImageView>(R.id.duniaGameAdsView).visibility = View.VISIBLE
      adsView.visibility = View.VISIBLE
      // The image and its click listener are set only when ad content exists; otherwise the image
      // view is shown without an image.
      val content = adsResponse!!.adsContent
      if (content != null) {
        ImageLoader.loadUrl(adsView.context, content.imageUrl, adsView.findViewById<ImageView>(R.id.duniaGameAdsView))
        adsView.findViewById<ImageView>(R.id.duniaGameAdsView)
          .setOnClickListener { v -> onSecondaryAdClick(content, v) }
      }
    } else {
      findViewById<View>(R.id.adviewMain2).visibility = View.GONE
    }
  }

  /**
   * Works like bindSecondaryAds, but for slot adviewMain, using the ArticleMain ZalleDex slot and
   * onPrimaryAdClick.
   */
  private fun bindPrimaryAds(adsResponse: ZalleDexData?) {
    val adsType = adsResponse?.articleAdsType
    if (adsType == AdsType.Admob.value) {
      val adsAdmobView = findViewById<View>(R.id.adviewMain).findViewById<AdView>(R.id.googleAdsView)
      val adsRequest = AdRequest.Builder().build()
      adsAdmobView.loadAd(adsRequest)
      adsAdmobView.visibility = View.VISIBLE
      findViewById<View>(R.id.adviewMain).findViewById<WebView>(R.id.zalleDexView).visibility = View.GONE
      findViewById<View>(R.id.adviewMain).visibility = View.VISIBLE
    } else if (adsType == AdsType.ZalleDex.value) {
      val adsWebView = findViewById<View>(R.id.adviewMain).findViewById<WebView>(R.id.zalleDexView)
      adsWebView.visibility = View.VISIBLE
      adsWebView.loadZalleDex(ZalleDexSlot.ArticleMain) { url: Uri -> openUrl(url) }
      findViewById<View>(R.id.adviewMain).findViewById<AdView>(R.id.googleAdsView).visibility = View.GONE
      findViewById<View>(R.id.adviewMain).visibility = View.VISIBLE
    } else if (adsType == AdsType.ObroLia.value) {
      val adsView = findViewById<View>(R.id.adviewMain)
      adsView.findViewById<AdView>(R.id.googleAdsView).visibility = View.GONE
      adsView.findViewById<WebView>(R.id.zalleDexView).visibility = View.GONE
      adsView.findViewById<ImageView>(R.id.duniaGameAdsView).visibility = View.VISIBLE
      adsView.visibility = View.VISIBLE
      // Image and tap handler are set only when content exists; otherwise the image view stays
      // visible and empty.
      val content = adsResponse!!.adsContent
      if (content != null) {
        ImageLoader.loadUrl(adsView.context, content.imageUrl, adsView.findViewById<ImageView>(R.id.duniaGameAdsView))
        adsView.findViewById<ImageView>(R.id.duniaGameAdsView)
          .setOnClickListener { v -> onPrimaryAdClick(content, v) }
      }
    } else {
      findViewById<View>(R.id.adviewMain).visibility = View.GONE
    }
  }

  private fun onPrimaryAdClick(adsContent: AdsContentData, v: View) {
    handleAdsClick(adsContent)
  }

  private fun onSecondaryAdClick(adsContent: AdsContentData, v: View) {
    handleAdsClick(adsContent)
  }

  /**
   * Routes an image ad tap by its content type. "external" opens linkUrl in whatever app handles
   * ACTION_VIEW. Other types open an in-app screen with slugRedirect as the target, and most of
   * them first check a maintenance flag, showing the maintenance message instead when it is set.
   * The livestream and reseller types only log, and unlisted types do nothing.
   */
  private fun handleAdsClick(adsContent: AdsContentData) {
    if (adsContent.type == "external") {
      val i = Intent(Intent.ACTION_VIEW)
      i.data = Uri.parse(adsContent.linkUrl)
      startActivity(i)
    } else {
      when (adsContent.type) {
        "booster" -> {
          startActivity(Intent(this, BoosterLandingActivity::class.java))
        }
        "livestream-live" -> {
          Timber.d("show livestream-live")
        }
        "livestream-profile" -> {
          Timber.d("show livestream-profile")
        }
        "chat" -> {
          // Clears the task and restarts the main screen with the chat flag set, then finishes
          // this screen.
          intent = Intent(this, MainV3Activity::class.java)
          intent.putExtra("id.co.obrolia.extra_open_chat", true)
          intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
          startActivity(intent)
          finish()
        }
        "reseller" -> {
          Timber.d("show reseller")
        }
        "tournament" -> {
          if (!sessionPreference.isMaintenanceEsports) {
            intent = Intent(this, TournamentDetailActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_tournament_slug", adsContent.slugRedirect)
            startActivity(intent)
          } else {
            DialogBuilder.create(this, R.style.AlertDialog)
              .setMessage(sessionPreference.maintenanceMessage)
              .show()
          }
        }
        "article" -> {
          if (!sessionPreference.isMaintenanceDiscover) {
            intent = Intent(this, DiscoverArticleActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_slug", adsContent.slugRedirect)
            startActivityForResult(intent, 120)
          } else {
            DialogBuilder.create(this, R.style.AlertDialog)
              .setMessage(sessionPreference.maintenanceMessage)
              .show()
          }
        }
        "video" -> {
          if (!sessionPreference.isMaintenanceDiscover) {
            VideoNavigator.startVideoDetail(this, adsContent.slugRedirect)
          } else {
            DialogBuilder.create(this, R.style.AlertDialog)
              .setMessage(sessionPreference.maintenanceMessage)
              .show()
          }
        }
        "telco" -> {
          // Voucher maintenance blocks telco purchases. When purchases are open, the version
          // config flag chooses between the purchase flow, launched through purchaseLauncher so
          // its result can lead to settlement, and the purchase-unavailable screen.
          if (!sessionPreference.isMaintenanceVoucher) {
            if (sessionPreference.loadVersionConfigurable().canPurchaseTelco) {
              intent = Intent(this, PurchaseActivity::class.java)
              // The purchase screen receives a product built only from the slug and the product
              // type.
              intent.putExtra("id.co.obrolia.extra_product", ProductData().also { it.slug = adsContent.slugRedirect; it.productType = "telco" } )
              purchaseLauncher.launch(intent)
            } else {
              intent = Intent(this, PurchaseDisableActivity::class.java)
              intent.putExtra("id.co.obrolia.extra_product_id", adsContent.slugRedirect)
              startActivity(intent)
            }
          } else {
            DialogBuilder.create(this, R.style.AlertDialog)
              .setMessage(sessionPreference.maintenanceMessage)
              .show()
          }
        }
        "entertainment" -> {
          if (!sessionPreference.isMaintenanceVoucher) {
            if (sessionPreference.loadVersionConfigurable().canPurchaseOthers) {
              intent = Intent(this, PurchaseActivity::class.java)
              intent.putExtra("id.co.obrolia.extra_product", ProductData().also { it.slug = adsContent.slugRedirect; it.productType = "non-telco" } )
              purchaseLauncher.launch(intent)
            } else {
              intent = Intent(this, PurchaseDisableActivity::class.java)
              intent.putExtra("id.co.obrolia.extra_product_id", adsContent.slugRedirect)
              startActivity(intent)
            }
          } else {
            DialogBuilder.create(this, R.style.AlertDialog)
              .setMessage(sessionPreference.maintenanceMessage)
              .show()
          }
        }
        "voucher" -> {
          if (!sessionPreference.isMaintenanceVoucher) {
            if (sessionPreference.loadVersionConfigurable().canPurchaseGameVoucher) {
              intent = Intent(this, PurchaseActivity::class.java)
              intent.putExtra("id.co.obrolia.extra_product", ProductData().also { it.slug = adsContent.slugRedirect; it.productType = "non-telco" } )
              purchaseLauncher.launch(intent)
            } else {
              val productData = ProductResponse.Product().also { it.id = adsContent.slugRedirect; it.productType = "non-telco" }
              intent = Intent(this, PurchaseDisableActivity::class.java)
              intent.putExtra("id.co.obrolia.extra_product_id", adsContent.slugRedirect)
              startActivity(intent)
            }
          } else {
            DialogBuilder.create(this, R.style.AlertDialog)
              .setMessage(sessionPreference.maintenanceMessage)
              .show()
          }
        }
        "mivivel" -> {
          // Clears the task as the chat case does, but this screen does not call finish.
          intent = Intent(this, MainV3Activity::class.java)
          intent.putExtra("id.co.obrolia.extra_open_game_feed", true)
          intent.putExtra("id.co.obrolia.extra_game_data", GameData().also { it.slug = adsContent.slugRedirect })
          intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
          startActivity(intent)
        }
      }
    }
  }

  /**
   * Launchers are created as property initialisers so they are registered before the activity
   * starts, as the activity result API requires.
   */
  private val purchaseLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(), this@DiscoverArticleActivity::handleTransactionResult
  )

  /**
   * Receives the result of the settlement screen launched by openSettlementDone.
   */
  private val settlementLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(), this@DiscoverArticleActivity::handleTournamentResult
  )

  /**
   * Result code 200 from the purchase screen starts the settlement step; any other code is
   * ignored.
   */
  private fun handleTransactionResult(result: ActivityResult) {
    if (result.resultCode == 200) {
      openSettlementDone(result.data)
    }
  }

  /**
   * Only a 200 result whose data carries the join-tournament flag opens the tournament detail
   * screen.
   */
  private fun handleTournamentResult(result: ActivityResult) {
    if (result.resultCode == 200) {
      if (result.data != null) {
        if (result.data?.getBooleanExtra("id.co.obrolia.extra_join_tournament", false) == true) {
          val intent = Intent(this, TournamentDetailActivity::class.java)
          intent.putExtra("id.co.obrolia.extra_tournament_slug", result.data
            ?.getParcelableExtra<SettlementDoneData>("id.co.obrolia.extra_settlement")?.bankAccount)
          startActivity(intent)
        }
      }
    }
  }

  /**
   * Requires the transaction-done extra; its parcel is passed on as the settlement extra, and
   * without it nothing opens.
   */
  private fun openSettlementDone(intent: Intent?) {
    if (intent != null && intent.hasExtra("id.co.obrolia.extra_transaction_done")) {
      val newIntent = Intent(this, SettlementDoneNewActivity::class.java)
      newIntent.putExtra("id.co.obrolia.extra_settlement",
        intent.getParcelableExtra<SettlementDoneData>("id.co.obrolia.extra_transaction_done"))
      settlementLauncher.launch(newIntent)
    }
  }

  /**
   * Drops the cached entries named article-detail, then rebuilds the adapters, which empties the
   * tags and related lists before fetchDiscoverInfo refills them.
   */
  private fun onRefreshArticle() {
    DiscoverCache.clearByName(this, "article-detail")
    hideSwipeRefreshLayout()
    initAdapter()
    fetchDiscoverInfo()
  }

  /**
   * Targets the package that CustomTabsHelper reports as the browser, so article links open there
   * rather than inside the WebView.
   */
  private fun openExternalLink(uri: Uri) {
    val openIntent = Intent(Intent.ACTION_VIEW, uri)
    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    openIntent.setPackage(CustomTabsHelper.getBrowserPackageName(this))
    startActivity(openIntent)
  }

  /**
   * Requests discover info for articleSlug, which is null until showArticle has run;
   * onActivityResult calls this again after login.
   */
  private fun fetchArticle() {
    initPresenter()
    presenter!!.loadDiscoverInfo(articleSlug)
  }

  /**
   * Bookmark state is requested only with a valid session; without one, the menu icon keeps its
   * inflated default.
   */
  private fun fetchArticleState() {
    if (userSession!!.hasValidSession()) {
      initPresenter()
      presenter!!.loadBookmarks(articleSlug)
    }
  }

  /**
   * Starts the load chain: the article is requested by currentSlug, and showArticle, which
   * receives it, triggers the remaining requests.
   */
  private fun fetchDiscoverInfo() {
    initPresenter()
    presenter!!.loadArticle(currentSlug)
  }

  private fun fetchRelatedArticles() {
    initPresenter()
    presenter!!.loadRelatedArticles(currentSlug)
  }

  /**
   * Sends readProgress as a string such as "40.0"; showReadSuccess then records it as saved.
   */
  private fun sendScrollTracking() {
    initPresenter()
    presenter!!.sendReadProgress(articleSlug, readProgress.toString())
  }

  private fun openUrl(url: Uri) {
    // Used for ZalleDex web ad clicks; unlike openExternalLink, it lets the system pick the
    // handler.
    val i = Intent(Intent.ACTION_VIEW, url)
    startActivity(i)
  }

  /**
   * Takes the first ad for each position; a position with no entry passes null, which hides that
   * slot.
   */
  override fun showAds(response: List<ZalleDexData>) {
    val mainAd = response.firstOrNull { it.adsPosition == AdsPosition.Main.value }
    val secondAd = response.firstOrNull { it.adsPosition == AdsPosition.Secondary.value }

    bindAds(mainAd, secondAd)
  }

  /**
   * Reads the progress bar rather than the scroll value. Example: with 30 saved, the bar at 55 and
   * a valid session, it sends 55.0 and logs "55%"; with the bar at 30, it sends nothing.
   */
  private fun trackScrollProgress() {
    readProgress = readingProgressBar.progress.toDouble()
    if (readProgress > savedProgress && userSession!!.hasValidSession()) {
      sendScrollTracking()
      val percent = readProgress.toInt().toString() + "%"
      val bundle = Bundle()
      bundle.putString("content_title", articleTitle)
      bundle.putString("scroll", percent)
      addLogEvent("Article", "scroll_tracking", bundle)
    }
  }

  /**
   * Animates the change from API 24 on, where the two-argument setProgress exists.
   */
  private fun setReadingProgress(progress: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      readingProgressBar.setProgress(progress, true)
    } else {
      readingProgressBar.progress = progress
    }
  }

  /**
   * Logs a notification-open event when the screen was opened from a notification, with the title
   * and body truncated and the channel chosen by which push service is available, GMS checked
   * first. The has-notification flag is cleared on every call, with or without a notification.
   */
  private fun readFirebaseIntent() {
    val model = intent
      ?.getSerializableExtra("id.co.obrolia.extra_notification") as FirebaseNotificationModel?
    if (model != null) {
      val bundle = Bundle()
      bundle.putString("notification_title", TextSpanHelper.truncateText(model.title))
      bundle.putString("notification_id", model.notificationId)
      bundle.putString("notification_label", TextSpanHelper.truncateText(model.body))
      if (StoreAvailability.isGmsAvailable) {
        bundle.putString("notification_channel", "FCM-API")
      } else if (StoreAvailability.isHuaweiAvailable) {
        bundle.putString("notification_channel", "HMS-API")
      }
      if (model.receivedTime != null) {
        bundle.putString("notification_received_time", model.receivedTime?.time.toString())
      }
      if (StringUtils.isNotEmpty(model.type)) {
        bundle.putString("notification_type", model.type)
      }
      if (StringUtils.isNotEmpty(model.id)) {
        bundle.putString("notification_topic", model.id)
      }
      addLogEvent(null, "notificationBar_open", bundle)
    }
    sessionPreference.setHasNotif(false)
  }

  /**
   * Callback for the article request. It starts the related, bookmark-state and info requests
   * before binding, so they run while the page renders; articleSlug must be set before
   * fetchArticleState and fetchArticle because both read it. Afterwards it logs an engagement
   * event with the title, author, category, comma-joined tag slugs, published date and content
   * length.
   */
  override fun showArticle(response: ArticleResponse) {
    fetchRelatedArticles()
    articleSlug = response.articleId
    fetchArticleState()
    fetchArticle()
    if (StringUtils.isNotEmpty(response.articleId)) {
      articleSlug = response.articleId
    }
    // Title and share text are kept only for a non-empty title, so a blank title leaves sharing
    // off.
    if (response.translation != null && response.translation?.title != null) {
      if (response.translation?.title!!.length > 0) {
        articleTitle = response.translation?.title
        shareDescription = response.translation?.urlShare
      }
    }
    bindArticle(response)
    val bundle = Bundle()
    bundle.putString("content_title", TextSpanHelper.truncateText(response.translation?.title!!))
    bundle.putString("content_author", response.author.fullName)
    bundle.putString("content_category", response.category.translation.name)
    bundle.putString("content_type", "Article")
    // Length is counted on the HTML parsed to text, so markup does not add to it.
    bundle.putString("content_length", TextSpanHelper.parseHtml(response.translation?.content).toString().length.toString())
    bundle.putString("content_source", "ObroLia")
    bundle.putString("content_tag", TextUtils.join(",", response.tags.map {
      it.slug
    }.toTypedArray()))
    bundle.putString("content_published_date", DateFormatter.formatDayMonthYearFromDateTime(response.publishedDate))
    addLogEvent("Article", "article_engagement", bundle)
  }

  /**
   * Fills the header, body, rating and date parts of the page from one response. The tags adapter
   * must already exist, so initAdapter has to run before this callback.
   */
  private fun bindArticle(response: ArticleResponse) {
    if (response.image != null) {
      ImageLoader.loadUrl(this, response.image, discoverArticleImage)
    }
    if (response.author.profilePicture != null) {
      ImageLoader.loadUrl(this, response.author.profilePicture, discoverAuthorProfileImage)
    }
    if (response.translation != null) {
      discoverTitleText.text = response.translation?.title
      findViewById<TextView>(R.id.shortDescriptionText).text = response.translation?.excerpt
      // JavaScript and DOM storage are on so that content scripts, such as the carousel setup
      // added by buildHtml, can run.
      discoverDescription.settings.javaScriptEnabled = true
      discoverDescription.webChromeClient = ChromeClient()
      discoverDescription.webViewClient = object : WebViewClient() {
        // Every navigation the page tries is sent to the external browser, and returning true
        // stops the WebView from loading it, so the article stays in place.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
          val uri = Uri.parse(url)
          openExternalLink(uri)
          return true
        }

        // Runs after this method has returned, by which time isReviewArticle has been set below,
        // so the rating block appears only once the body has loaded.
        override fun onPageFinished(view: WebView, url: String) {
          if (isReviewArticle) {
            contentRatingView.visibility = View.VISIBLE
          }
        }
      }
      discoverDescription.settings.domStorageEnabled = true
      discoverDescription.setBackgroundColor(Color.TRANSPARENT)
      discoverDescription.setLayerType(View.LAYER_TYPE_NONE, null)
      val refinedContent = buildHtml(response.translation?.content)
      // The asset base URL lets the stylesheet's relative font file resolve from the app assets.
      discoverDescription.loadDataWithBaseURL("file:///android_asset/", refinedContent, "text/html", "utf-8", null)
      discoverDescription.clearCache(true)
    }
    // Read time is inserted into the translated format string.
    discoverReadDurationText.text = String.format(ContentHelper.getTranslation("discover_label_min_reading"), response.minRead)
    // Shown as "Category | date", or as "Category | " when the published date is empty.
    var timeAgoText = response.category.translation.name + " | "
    if (StringUtils.isNotEmpty(response.publishedDate)) {
      timeAgoText += DateFormatter.formatDayMonth(response.publishedDate)
    }
    discoverDetailText.text = timeAgoText
    if (response.author != null) {
      var authorName = ContentHelper.getTranslation("discover_label_by") + " "
      authorName += if (StringUtils.isNotEmpty(response.author?.fullName)) {
        response.author?.fullName
      } else {
        getString(R.string.discover_label_anonymous)
      }
      discoverAuthorNameText.text = authorName
    }
    if (response.tags != null) {
      tagsAdapter!!.addAll(response.tags)
    }
    // The follow label comes from the response's bookmark flag, not from the toolbar bookmark
    // state.
    discoverFollowButton.text = ContentHelper.getTranslation(if (response.isBookmarked) "discover_label_following" else "discover_label_follow")
    // Only the review and game-review categories fill the rating block and set the flag that makes
    // onPageFinished show it.
    if (StringUtils.equals(response.category!!.slug, "review") ||
      StringUtils.equals(response.category!!.slug, "game-review")
    ) {
      isReviewArticle = true
      ratingCategoryText.text = RatingHelper.getRatingLabel(response.rating)
      ratingBar.rating = RatingHelper.getStarRating(response.rating)
      ratingScoreText.text = CurrencyFormatter.formatTrimmedFloat(response.rating)
      ratingCommentText.text = response.translation?.ratingComment
    }
    // When both event dates are present, the category and date range replace the detail line,
    // upper-cased as "<CATEGORY> <START> - <END>".
    if (StringUtils.isNotEmpty(response.eventStartDate) && StringUtils.isNotEmpty(response.eventEndDate)) {
      findViewById<Group>(R.id.groupArticleDate).visibility = View.VISIBLE
      discoverDetailText.visibility = View.GONE
      val startDate = DateFormatter.formatDayMonth(response.eventStartDate)
      val endDate = DateFormatter.formatDayMonth(response.eventEndDate)
      val dateText = "${response.category.translation.name} $startDate - $endDate"
      findViewById<TextView>(R.id.articleEventDateText).text = dateText.uppercase(Locale.getDefault())
    }
  }

  /**
   * Handles fullscreen video from the article: on request the player view is laid over the whole
   * window, and the saved UI flags and orientation are restored when it closes.
   */
  private inner class ChromeClient : WebChromeClient() {
    private var mCustomView: View? = null
    private var mCustomViewCallback: CustomViewCallback? = null
    private var mOriginalOrientation = 0
    private var mOriginalSystemUiVisibility = 0
    /**
     * No poster is given while no fullscreen view is showing; otherwise a fixed drawable resource
     * is decoded.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
      return if (mCustomView == null) {
        null
      } else {
        BitmapFactory.decodeResource(applicationContext.resources, 2130837573)
      }
    }

    /**
     * A second request while a view is already showing closes that view instead of stacking
     * another.
     */
    override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
      if (mCustomView != null) {
        onHideCustomView()
        return
      }
      mCustomView = paramView
      // UI flags and orientation are saved before they change so that onHideCustomView can put
      // them back.
      mOriginalSystemUiVisibility = window.decorView.systemUiVisibility
      mOriginalOrientation = requestedOrientation
      mCustomViewCallback = paramCustomViewCallback
      (window.decorView as FrameLayout).addView(
        mCustomView,
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
      )
      // Immersive fullscreen hides the status and navigation bars while the video plays.
      window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    /**
     * The callback is told only after the view is removed and the state restored; it is then
     * dropped so a new show can start.
     */
    override fun onHideCustomView() {
      (window.decorView as FrameLayout).removeView(mCustomView)
      mCustomView = null
      window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
      requestedOrientation = mOriginalOrientation
      mCustomViewCallback!!.onCustomViewHidden()
      mCustomViewCallback = null
    }
  }

  private fun onCloseDialog(dialogInterface: DialogInterface, i: Int) {
    finish()
  }

  /**
   * Only toggles the button label; no request is made.
   */
  @OnClick(R.id.discoverFollowButton)
  fun doFollow() {
    if (discoverFollowButton.text.toString() == getString(R.string.discover_label_follow)) {
      discoverFollowButton.text = ContentHelper.getTranslation("discover_label_following")
    } else {
      discoverFollowButton.text = ContentHelper.getTranslation("discover_label_follow")
    }
  }

  /**
   * Saved progress from the server also sets the bar, so trackScrollProgress sends only progress
   * beyond it. isLiked is true only for the value 1.
   */
  override fun showDiscoverInfo(response: DiscoverInfoResponse) {
    savedProgress = response.progress.toDouble()
    findViewById<TextView>(R.id.textLikeCount).text = response.like.toString()
    isLiked = response.isLiked == 1
    if (response.isLiked == 1) {
      findViewById<ImageView>(R.id.imageLike).setImageResource(R.drawable.ic_like_filled_white_16dp)
    } else {
      findViewById<ImageView>(R.id.imageLike).setImageResource(R.drawable.ic_like_unfilled_white_16dp)
    }
    setReadingProgress(savedProgress.toInt())
  }

  /**
   * Handles a tapped related item. When this screen was opened from a deep link, it is replaced by
   * a new one for the chosen slug that keeps the deep-link flag. Otherwise the caller gets result
   * 301 with the slug, the type and any bookmark changes.
   */
  override fun notifyItemSelected(slug: String, type: Int) {
    if (fromDeeplink) {
      val i = Intent(this, DiscoverArticleActivity::class.java)
      i.putExtra("id.co.obrolia.extra_slug", slug)
      i.putExtra("id.co.obrolia.extra_from_deeplink", true)
      finish()
      startActivity(i)
    } else {
      val data = Intent()
      data.putExtra("articleType", type)
      data.putExtra("slug", slug)
      if (!bookmarkSets.isEmpty()) {
        data.putExtra("bookmarkSet", bookmarkSets)
      }
      this.setResult(301, data)
      finish()
    }
  }

  /**
   * Ads load for every user. The view setup and requests start only when nobody is logged in or
   * the session is valid; for a logged-in user without a valid session, onSuccessRefreshToken runs
   * the same setup.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    AppApplication.getAppComponent().inject(this)
    super.onCreate(savedInstanceState)
    adsPresenter.doAttachView(this)
    showNavigationBackButton()
    hideTitleActionBar()
    readIntentExtras()
    initSession()
    loadAds()
    if (!authPreference.isLoggedIn || userSession!!.hasValidSession()) {
      initView()
      readFirebaseIntent()
    }
  }

  /**
   * Picks the theme from the preference before the layout is inflated; buildHtml and
   * onCreateOptionsMenu read activityTheme to match the text colour and the menu.
   */
  override fun getContentViewResource(): Int {
    activityTheme = if (sessionPreference.isAppTheme) R.style.DiscoverContentDark else R.style.DiscoverContentLight
    return R.layout.activity_discover_article
  }

  /**
   * Follow succeeded for slug. From the toolbar, the icon turns red and the entry is recorded
   * under currentSlug; from a related item, the adapter marks that slug. An existing entry for the
   * slug cancels out and is removed, and the method returns at once so the list is not iterated
   * after the change. Otherwise a bookmarked entry is added and the slug leaves bookmarkSlugs.
   */
  override fun showFollowResult(slug: String) {
    var currentSlug: String? = slug
    if (!bookmarkPending) {
      optionsMenu!!.findItem(R.id.navigation_bookmark).setIcon(R.drawable.ic_bookmark_red_24dp)
      bookmarked = true
      currentSlug = this.currentSlug
    } else {
      relatedAdapter!!.setBookmarked(true, slug)
    }
    for (model in bookmarkSets) {
      if (StringUtils.equals(model.slug, currentSlug)) {
        bookmarkSets.remove(model)
        return
      }
    }
    val setModel = BookmarkSetModel(true, currentSlug)
    bookmarkSets.add(setModel)
    bookmarkSlugs.remove(slug)
  }

  /**
   * A related item asks to remove its bookmark. As in the toolbar path, checkArticleStatus is the
   * removal request, and bookmarkPending routes the result to the related adapter.
   */
  override fun notifyItemError(slug: String) {
    bookmarkPending = true
    showLoading = false
    presenter!!.checkArticleStatus(slug)
    val bundle = Bundle()
    bundle.putString("content_title", slug)
    addLogEvent("Article", "remove_bookmark", bundle)
  }

  /**
   * Closes this screen and opens the not-found screen.
   */
  override fun showError2(message: String) {
    finish()
    startActivity(Intent(this, ErrorNotFoundActivity::class.java))
  }

  /**
   * A related item asks to add a bookmark. followArticle runs without the loading indicator and
   * with bookmarkPending set, so the result updates the related list.
   */
  override fun notifyItemRemoved(slug: String) {
    bookmarkPending = true
    showLoading = false
    presenter!!.followArticle(slug)
    val bundle = Bundle()
    bundle.putString("content_title", slug)
    addLogEvent("Article", "article_bookmark", bundle)
  }

  /**
   * Wraps the article body in a page with a theme-matched text colour, a font face, and image,
   * table, iframe and link rules. Only when the body contains carouselContent does it also add the
   * carousel stylesheets and the scripts that start the carousel.
   */
  private fun buildHtml(content: String?): String {
    var rootColor = "rgba(255, 255, 255, 0.86)"
    if (activityTheme != -1 && activityTheme == R.style.DiscoverContentLight) {
      rootColor = "rgba(0, 0, 0, 0.86)"
    }
    // Rename inline colour rules so the injected stylesheet decides the text colours. Only names
    // inside a tag or a style block are renamed, so the visible text stays as it is.
    val inMarkup = "(?=[^<>]*>|[^<]*</style)"
    // Background colours are renamed first, and the next pattern also matches the color inside the
    // new name, which leaves that name unrecognised too.
    var _content = content?.replace(Regex("background-color$inMarkup"), "background-color-x")
    _content = _content?.replace(Regex("color$inMarkup"), "color-x")
    // Carousel assets are linked remotely, so the slider needs a network connection; without the
    // marker, nothing extra is added.
    return ("<html><head>" + (if (_content!!.contains("carouselContent")) "<link rel=\"stylesheet\" type=\"text/css\" href=\"https://cdn.jsdelivr.net/npm/slick-carousel@1.8.1/slick/slick.css\" /> <!-- Add the slick-theme.css if you want default styling --> <link rel=\"stylesheet\" type=\"text/css\" href=\"https://cdn.jsdelivr.net/npm/slick-carousel@1.8.1/slick/slick-theme.css\" /> "
    else "") + "<style type=\"text/css\">@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}" + "body { font-family: \"regular\" !important;" + " color: " + rootColor + " !important;" + " text-align: left !important;" + " font-size: 16px !important;" + " line-height: 1.6 !important; }" + "img { width: 100%; height: auto; } table { border: 1px solid #b4b4c0 !important; } th, td { border: 1px solid #b4b4c0 !important; } " + "iframe { width: 100% !important; height: 250px !important; }" + "a {background-color: transparent; color: #337ab7; text-decoration: none; }" + "a:focus, a:hover {color: #23527c;text-decoration: underline;}" + ":focus {outline: none;} .carouselContent { margin-top: 30px; } " + ".slick-list {width: 100%;} " + ".carouselContentNav .slick-slide.slick-current.slick-active { outline: #d0021b solid 2px; } " + ".carouselContentNav div {margin-top: 1px; margin-right: 8px; margin-bottom: 1px; margin-left: 1px;  } " + ".slick-slide { height: auto; } " + ".carouselContent .slick-arrow { font-size: 21px; border: 0; background: #d0021b; color: #fff; width: 24px; height: 72px; position: absolute; bottom: -21.5%; transition: all 0.3s ease-in-out; z-index: 10; opacity: 0.7; } " + ".carouselContent .slick-arrow:hover, .carouselContent .slick-arrow:focus { opacity: 1; } " + ".carouselContent .slick-arrow.slick-next { right: 0; } " + ".carouselContent .slick-arrow.slick-prev { left: 0; } " + ".carouselContentNav { margin-bottom: 30px; margin-top: 7px} .carouselContentNav .slide { padding: 8px; cursor: pointer; } .carouselContentNav .slick-slide {height: 50px;} " + "</style></head><body>"
      + _content + (if (_content.contains("carouselContent")) "<script src=\"https://code.jquery.com/jquery-1.11.0.min.js\"></script> <script src=\"https://code.jquery.com/jquery-migrate-1.2.1.min.js\"></script> <script type=\"text/javascript\" src=\"https://cdn.jsdelivr.net/npm/slick-carousel@1.8.1/slick/slick.min.js\" ></script> <script type=\"text/javascript\"> $(document).ready(function () { $('.carouselContent').slick({ 'slidesToShow': 1, 'slidesToScroll': 1, 'arrows': false, 'prevArrow': '<button type=\"button\" class=\"slick-prev\"><i class=\"fa fa-angle-left\"></i></button>', 'nextArrow': '<button type=\"button\" class=\"slick-next\"><i class=\"fa fa-angle-right\"></i></button>', 'adaptiveHeight': true, 'infinite': true, 'useTransform': true, 'speed': 400, 'cssEase': 'cubic-bezier(0.77, 0, 0.18, 1)', 'asNavFor': '.carouselContentNav' }); $(function() { $('.carouselContentNav').not('.slick-initialized').slick({ 'slidesToShow': 4, 'slidesToScroll': 1, 'swipeToSlide': true, 'asNavFor': '.carouselContent', 'focusOnSelect': true, 'arrows': false, }); }); }); </script> " else "") + "</body></html>")
  }

  /**
   * The menu depends on session and theme. The reference is kept because the bookmark callbacks
   * change its icon through optionsMenu!!, so they rely on this method having run first.
   */
  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    if (userSession!!.hasValidSession()) {
      if (activityTheme == R.style.DiscoverContentLight) {
        menuInflater.inflate(R.menu.menu_discover_view_post_login_light, menu)
      } else {
        menuInflater.inflate(R.menu.menu_discover_view_post_login, menu)
      }
    } else {
      if (activityTheme == R.style.DiscoverContentLight) {
        menuInflater.inflate(R.menu.menu_discover_view_pre_login_light, menu)
      } else {
        menuInflater.inflate(R.menu.menu_discover_view_pre_login, menu)
      }
    }
    optionsMenu = menu
    return true
  }

  /**
   * Comment and bookmark need a valid session; without one, the screen finishes with result 202.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.navigation_comment -> {
        if (userSession!!.hasValidSession()) {
          openComments()
        } else {
          setResult(202)
          finish()
        }
        return true
      }
      R.id.navigation_share -> {
        shareArticle()
        val bundle = Bundle()
        bundle.putString("content_title", articleTitle)
        addLogEvent("Article", "article_share", bundle)
        return true
      }
      R.id.navigation_bookmark -> {
        if (userSession!!.hasValidSession()) {
          showLoading = false
          // bookmarked decides the call: true sends checkArticleStatus, which removes the
          // bookmark, and false sends followArticle. bookmarkPending is cleared so the result
          // updates the toolbar icon.
          if (bookmarked) {
            presenter!!.checkArticleStatus(currentSlug)
            val bundle = Bundle()
            bundle.putString("content_title", articleTitle)
            addLogEvent("Article", "remove_bookmark", bundle)
          } else {
            presenter!!.followArticle(currentSlug)
            val bundle = Bundle()
            bundle.putString("content_title", articleTitle)
            addLogEvent("Article", "article_bookmark", bundle)
          }
          bookmarkPending = false
        } else {
          setResult(202)
          finish()
        }
        return true
      }
      // For a theme change with progress waiting to be sent, the progress is sent first and
      // recreate waits for showReadSuccess. Otherwise the screen is recreated at once, and
      // getContentViewResource picks the new theme.
      R.id.navigation_light -> {
        sessionPreference.setAppTheme(false)
        themeChanged = true
        if (readProgress > savedProgress && userSession!!.hasValidSession()) {
          trackScrollProgress()
          return true
        }
        recreate()
        return true
      }
      R.id.navigation_dark -> {
        sessionPreference.setAppTheme(true)
        themeChanged = true
        if (readProgress > savedProgress && userSession!!.hasValidSession()) {
          trackScrollProgress()
          return true
        }
        recreate()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Shares the title, the configured article link base and currentSlug as plain text, only once a
   * share description has arrived.
   */
  private fun shareArticle() {
    if (StringUtils.isNotEmpty(shareDescription)) {
      val message = articleTitle + "\n\n" + BaseConfig.linkShareDiscoverArticle() + currentSlug
      val shareIntent = Intent(Intent.ACTION_SEND)
      shareIntent.type = "text/plain"
      shareIntent.putExtra(Intent.EXTRA_TEXT, message)
      startActivity(Intent.createChooser(shareIntent, getString(R.string.navigation_share)))
    }
  }

  @SuppressLint("NewApi")
  override fun onPause() {
    trackScrollProgress()
    super.onPause()
  }

  /**
   * Progress is sent before the reload clears the lists.
   */
  override fun onRefresh() {
    trackScrollProgress()
    runOnUiThread { onRefreshArticle() }
  }

  @SuppressLint("NewApi")
  override fun onResume() {
    super.onResume()
    // Forwarded so the WebView resumes along with the activity.
    discoverDescription.onResume()
  }

  /**
   * Resets the progress base, frees the WebView, detaches the ads view and disposes any pending
   * presenter work.
   */
  override fun onDestroy() {
    savedProgress = 0.0
    discoverDescription.onDestroy()
    adsPresenter.doDetachView()
    if (presenter != null) {
      presenter!!.clearDisposables()
    }
    super.onDestroy()
  }

  /**
   * Converts the scroll position to a percentage of the article section's scrollable height,
   * rounded up with ceil, moving only upward and capped at 100. Example: a 3000 px section in a
   * 1000 px view gives 2000, and scrollY 500 gives 25. A section no taller than the view gives
   * height 0, so any positive scrollY divides to infinity, which is shown as 100.
   */
  override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    val height: Int = if (articleSection.height > scrollView.height) {
      articleSection.height - scrollView.height
    } else {
      0
    }
    // Once 100 is reached, further scrolling changes nothing.
    if (readProgress < 100) {
      readProgress = ceil(scrollY.toDouble() / height * 100)
      // readProgress can drop when scrolling back, but the bar, which trackScrollProgress reads,
      // only moves forward.
      if (readingProgressBar.progress < readProgress) {
        if (readProgress.isInfinite()) {
          readProgress = 100.0
          setReadingProgress(100)
        } else if (readProgress < 100) {
          setReadingProgress(readProgress.toInt())
        } else {
          readProgress = 100.0
          setReadingProgress(100)
        }
      }
    }
  }

  /**
   * The sent progress becomes the new base, and a pending theme change is applied now that the
   * send has finished.
   */
  override fun showReadSuccess() {
    savedProgress = readProgress
    if (themeChanged) {
      themeChanged = false
      recreate()
    }
  }

  /**
   * A notification slug, when present, overrides the regular slug.
   */
  private fun readIntentExtras() {
    if (intent != null) {
      if (intent.extras != null) {
        currentSlug = intent.extras!!.getString("id.co.obrolia.extra_slug")
      }
      if (intent.hasExtra("id.co.obrolia.extra_slug_notif")) {
        currentSlug = intent.getStringExtra("id.co.obrolia.extra_slug_notif")
      }
      fromDeeplink = intent.getBooleanExtra("id.co.obrolia.extra_from_deeplink", false)
    }
  }

  /**
   * Creates new adapters on each call, so both lists start empty.
   */
  private fun initAdapter() {
    tagsAdapter = TagsAdapter(this)
    tagsList.layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false)
    tagsList.adapter = tagsAdapter
    relatedAdapter = RelatedVideoAdapter(this)
    relatedAdapter!!.setListener(this)
    relatedList.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
    relatedList.adapter = relatedAdapter
  }

  /**
   * In maintenance mode, a dialog whose close button finishes the screen is shown and nothing
   * loads; the like button listener is set in both cases.
   */
  private fun initView() {
    initHuaweiAnalytic()
    if (sessionPreference.isMaintenanceDiscover) {
      DialogBuilder.create(this, R.style.AlertDialog)
        .setMessage(sessionPreference.maintenanceMessage)
        .setPositiveButtonResource(R.string.close_dialog) { dialogInterface: DialogInterface, i: Int -> onCloseDialog(dialogInterface, i) }
        .show()
    } else {
      initSwipeRefreshLayout()
      initAdapter()
      fetchDiscoverInfo()
      readingProgressBar.interpolator = DecelerateInterpolator()
      scrollView.setOnScrollChangeListener(this)
    }
    findViewById<ImageView>(R.id.imageLike).setOnClickListener { view -> onLikeClicked(view) }
  }

  /**
   * Runs the setup that onCreate skips for a logged-in user without a valid session.
   */
  override fun onSuccessRefreshToken(tokenData: SessionTokenResponse) {
    super.onSuccessRefreshToken(tokenData)
    readIntentExtras()
    initView()
    readFirebaseIntent()
  }

  /**
   * Sets the toolbar icon and the bookmarked flag from the server state.
   */
  override fun showBookmarks(response: BookmarkedResponse) {
    if (response.isBookmarked) {
      optionsMenu!!.findItem(R.id.navigation_bookmark).setIcon(R.drawable.ic_bookmark_red_24dp)
      bookmarked = true
    } else {
      optionsMenu!!.findItem(R.id.navigation_bookmark).setIcon(R.drawable.ic_bookmark_border_white_24dp)
      bookmarked = false
    }
  }

  /**
   * Ignores its argument and hides the ZalleDex web views and AdMob views of both slots; the image
   * ads and slot containers are left as they are.
   */
  override fun showLoading(isLoading: Boolean) {
    val view = findViewById<View>(R.id.adviewMain)
    val webAdView1 = view.findViewById<WebView>(R.id.zalleDexView)
    webAdView1.visibility = View.GONE
    val webAdView2 = findViewById<View>(R.id.adviewMain2).findViewById<WebView>(R.id.zalleDexView)
    webAdView2.visibility = View.GONE
    view.findViewById<AdView>(R.id.googleAdsView).apply {
      visibility = View.GONE
    }
    findViewById<View>(R.id.adviewMain2).findViewById<AdView>(R.id.googleAdsView).apply {
      visibility = View.GONE
    }
  }

  /**
   * Mirror of showFollowResult for a removal: the icon returns to the outline, a non-bookmarked
   * entry is recorded, and the slug is added to bookmarkSlugs unless an earlier entry cancelled
   * out.
   */
  override fun showCheckResult(slug: String) {
    var currentSlug: String? = slug
    if (!bookmarkPending) {
      optionsMenu!!.findItem(R.id.navigation_bookmark).setIcon(R.drawable.ic_bookmark_border_white_24dp)
      bookmarked = false
      currentSlug = this.currentSlug
    } else {
      relatedAdapter!!.setBookmarked(false, slug)
    }
    for (model in bookmarkSets) {
      if (StringUtils.equals(model.slug, currentSlug)) {
        bookmarkSets.remove(model)
        return
      }
    }
    val setModel = BookmarkSetModel(false, currentSlug)
    bookmarkSets.add(setModel)
    bookmarkSlugs.add(slug)
  }

  /**
   * Bookmark changes go back with result 300; when there are none, no result is set.
   */
  override fun onBackPressed() {
    discoverDescription.onBackPressed()
    if (!bookmarkSets.isEmpty()) {
      val data = Intent()
      data.putExtra("bookmarkSet", bookmarkSets)
      data.putExtra("id.co.obrolia.extra_bookmark_slug_list", bookmarkSlugs)
      setResult(300, data)
    }
    finish()
  }

  /**
   * The related container stays hidden when there are no related items.
   */
  override fun showRelatedArticles(response: DiscoverRelatedArticleResponse) {
    if (response.data != null && response.data.size > 0) {
      relatedAdapter!!.addAll(DiscoverRelatedModel().fromRelatedList(response.data, 701))
      relatedArticleContainer.visibility = View.VISIBLE
    }
  }

  /**
   * Requests 100 and 101 both reload the info on RESULT_OK; 101 is the login started from the like
   * button.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 100) {
      if (resultCode == Activity.RESULT_OK) {
        fetchArticle()
      }
    } else if (requestCode == 101) {
      if (resultCode == Activity.RESULT_OK) {
        fetchArticle()
      }
    }
  }

  /**
   * Skips one call while showLoading is false, then sets it back so the next call shows the
   * indicator.
   */
  override fun onLoading(isLoading: Boolean) {
    if (showLoading) {
      super.onLoading(isLoading)
    } else {
      showLoading = true
    }
  }

  companion object
}
