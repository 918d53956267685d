/*
 * Drives the home screen. It starts requests through five interactors, each built with this
 * presenter for both constructor arguments, and receives their results through the shared
 * onSuccess, onFailure, onClientFailure and onLoading callbacks, which branch on the runtime type
 * of the returned request object. The version check runs only after ensureSignedIn finds an
 * existing user, or sees an anonymous Google or Huawei sign-in succeed. Version results store
 * configuration in the app preferences and choose between force-update, optional-update and
 * new-version prompts. Failures and loading states reach the view only for game requests.
 */
package app.home2

import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.model.DetailApkListData
import id.co.obrolia.model.content_v3.error.ContentErrorListData
import id.co.obrolia.model.content_v3.version.ContentVersionListData
import id.co.obrolia.model.game.GameListData
import id.co.obrolia.model.inbox.InboxData
import id.co.obrolia.model.inbox.InboxListData
import id.co.obrolia.model.notif_popup_v3.NotifPopupData
import id.co.obrolia.model.notification_v3.NotificationTokenSentData
import notification.NotificationCallback
import notification.NotificationInteractor
import app.content.ContentCallback
import app.content.ContentInteractor
import app.collection.InteractorCallback
import app.collection.GameInteractor
import app.apk.ApkInteractor
import inbox.InboxCallback
import inbox.InboxListInteractor
import network.StoreAvailability

class HomePresenter : BasePresenterImpl<HomeView>(), NotificationCallback, ContentCallback,
    InteractorCallback, InboxCallback {

    /**
     * Serves both notification token sending and the notification popup fetch.
     */
    private val tokenPresenter = NotificationInteractor(this, this)

    private val contentPresenter = ContentInteractor(this, this)

    private val gamePresenter = GameInteractor(this, this)

    private val inboxPresenter = InboxListInteractor(this, this)

    private val apkPresenter = ApkInteractor(this, this)

    /**
     * Used only on the GMS path of ensureSignedIn; authOnline below serves the Huawei path.
     */
    private val repositoryAuth = AppApplication.getAppComponent().getFirebaseManager()

    private val authOnline = AppApplication.getAppComponent().getExternalServices()

    private val pref = AppApplication.getAppComponent().getAppPreference()

    /**
     * A null or empty list makes no view call at all.
     */
    private fun handleInboxList(list: List<InboxData>?) {
        if (!list.isNullOrEmpty()) {
            this.view?.showInbox(list)
        }
    }

    /**
     * Only the first game is shown. A non-empty list also clears the first-time game-follow flag,
     * and nothing here sets it back.
     */
    private fun handleGameList(data: GameListData) {
        val gameList = data.games
        if (!gameList.isNullOrEmpty()) {
            pref.isUserGameFirstTimeFollowStatus = false
            this.view?.showGame(data.games?.get(0))
        } else {
            this.view?.showEmptyGames()
        }
    }

    private fun handleContentVersionList(data: ContentVersionListData) {
        val versionDataList = data.versionList
        if (!versionDataList.isNullOrEmpty()) {
            // The entry with versionCode 225 is treated as the current one; when none matches,
            // nothing is saved and no prompt appears.
            val currentVersionData = versionDataList.find {
                it.versionCode == 225
            }
            if (currentVersionData != null) {
                pref.saveVersionConfiguration(currentVersionData.configuration)
                // The last entry is taken as the newest, so the list must be ordered by ascending
                // versionCode. For example, codes [220, 225, 230] give 230, which is greater than
                // 225 and leads to an update prompt. A null versionCode throws through !!.
                val latestVersionData = versionDataList.last()
                if (currentVersionData.versionCode!! < latestVersionData.versionCode!!) {
                    if (currentVersionData.forceUpdate!!) {
                        // Copies the stored optionalUpdateCounter into
                        // optionalUpdateCounterCurrent before the force update is shown.
                        pref.optionalUpdateCounterCurrent = pref.optionalUpdateCounter
                        this.view?.showForceUpdate()
                    } else {
                        this.view?.showOptionalUpdate()
                    }
                }
                // Checked separately from the update branch. A forceLogout of 3 against a stored 2
                // shows the prompt even when no newer version exists. The stored value is not
                // changed here.
                if (currentVersionData.forceLogout!! > pref.forceLogout) {
                    this.view?.showNewVersionPrompt()
                }
            }
        }
    }

    /**
     * The class of the request object selects the handler, and unmatched types are ignored. A
     * NotifPopupData with null data throws through !!.
     */
    override fun onSuccess(data: Any?) {
        when (data) {
            is GameListData -> {
                this.handleGameList(data)
            }
            is NotificationTokenSentData -> {
                this.view?.showNotificationToken(data.token)
            }
            is ContentErrorListData -> {
                pref.setErrorContent(data.contentList)
            }
            is ContentVersionListData -> {
                this.handleContentVersionList(data)
            }
            is NotifPopupData -> {
                this.view?.showPopup(data.data!!)
            }
            is InboxListData -> {
                this.handleInboxList(data.list)
            }
            is DetailApkListData -> {
                this.view?.showApkList(data.data)
            }
        }
    }

    /**
     * Huawei path: the version check follows only a successful sign-in, and a failure ends
     * silently.
     */
    private fun onAnonymousSignInComplete(presenter: HomePresenter, task: com.huawei.hmf.tasks.Task<*>) {
        if (task.isSuccessful) presenter.loadContentVersion()
    }

    /**
     * GMS path: behaves the same as the Huawei handler, but takes a Google task.
     */
    private fun onGoogleSignInComplete(presenter: HomePresenter, task: com.google.android.gms.tasks.Task<*>) {
        if (task.isSuccessful) presenter.loadContentVersion()
    }

    /**
     * GMS is tried before Huawei. When neither is available, nothing happens and the version check
     * never runs.
     */
    fun ensureSignedIn() {
        if (StoreAvailability.isGmsAvailable) {
            if (repositoryAuth.auth.currentUser == null) {
                repositoryAuth.auth.signInAnonymously().addOnCompleteListener {
                    onGoogleSignInComplete(this,
                        it)
                }
            } else {
                loadContentVersion()
            }
        } else if (StoreAvailability.isHuaweiAvailable) {
            if (authOnline.auth.currentUser == null) {
                authOnline.auth.signInAnonymously().addOnCompleteListener {
                    onAnonymousSignInComplete(this,
                        it)
                }
            } else {
                loadContentVersion()
            }
        }
    }


    fun sendNotificationToken(token: String?) {
        val data = NotificationTokenSentData()
        data.token = token
        tokenPresenter.sendNotificationToken(data)
    }

    fun onDeviceIdEncrypted(deviceIdEncryption: String) {

    }

    /**
     * Uses the same fixed store literal that BrandPlatformResolver switches on.
     */
    private fun loadContentVersion() {
        contentPresenter.getVersionConfiguration(
            ContentVersionListData(), "googleAppStore"
        )
    }

    /**
     * The result comes back as ContentErrorListData, and onSuccess stores its list in preferences.
     */
    fun loadContentError() {
        contentPresenter.getContentList(
            ContentErrorListData(),
            "error"
        )
    }

    fun loadDetailApk() {
        apkPresenter.fetchDetailApkList(DetailApkListData())
    }

    fun loadGames() {
        this.gamePresenter.loadGameList(GameListData())
    }

    fun loadInbox() {
        this.inboxPresenter.loadInbox(InboxListData())
    }

    fun loadNotifPopup() {
        this.tokenPresenter.fetchNotifPopup(NotifPopupData())
    }

    /**
     * Only game failures reach the view, shown as the empty-games state.
     */
    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is GameListData) {
            this.view?.showEmptyGames()
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is GameListData) {
            this.view?.showEmptyGames()
        }
    }

    /**
     * Only the loading flag of game requests is forwarded to the view.
     */
    override fun onLoading(state: Any?) {
        if (state is GameListData) {
            this.view?.onLoading(state.isLoading)
        }
    }

}
