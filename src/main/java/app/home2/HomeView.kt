/*
 * Declares the calls HomePresenter makes to show home-screen results: update and logout prompts, a
 * game, the inbox, a popup, the APK list and the notification token.
 */
package app.home2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.DetailApkData
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.inbox.InboxData
import id.co.obrolia.model.notif_popup_v3.PopupData

interface HomeView : BasePresenterViewApi<Any> {

    fun showOptionalUpdate()

    fun showEmptyGames()

    fun showForceUpdate()

    fun showNotificationToken(token: String?)

    fun showInbox(inboxList: List<InboxData>)

    fun showPopup(popup: PopupData)

    fun showApkList(apkList: List<DetailApkData>?)

    /**
     * Gets only the first game of a loaded list.
     */
    fun showGame(game: GameData?)

    fun showNewVersionPrompt()

}
