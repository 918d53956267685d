/*
 * Drives a room teaser screen: it loads a room, works out whether the user has joined, requested
 * or not, pushes that status to the view, and may join or open the room. getDetailRoom is the
 * entry point. Depending on AuthorizedUtils.status() and the first-load flag, it fetches the room
 * by id or unique id, or goes straight to gotoOrJoinChatRoom. Three inner observers carry the room
 * and the autoJoinOrVisitRoom flag through each use-case callback. They hand back into
 * gotoOrJoinChatRoom, getStatusJoinPrivateRoom or validateError, so one flow can pass through
 * several of them before the status settles.
 */
package com.peldavik.chat.app.ui.v2.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.ui.v2.views.TeaserJoinView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.usecase.CheckRoomJoinStatus
import com.peldavik.chat.usecase.GetRoom
import com.peldavik.chat.usecase.GetRoomByUniqueId
import com.peldavik.chat.usecase.JoinRoom
import com.peldavik.commons.ui.base.BasePresenter2
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import app.format.StringUtils2
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import javax.inject.Named
import com.peldavik.chat.app.misc.AuthorizedUtils
import state.Outcome
import timber.log.Timber

class TeaserJoinPresenter : BasePresenter2<TeaserJoinView.View>(), TeaserJoinView.Presenter{

    /**
     * The Named qualifier picks which GetRoom binding is injected; it is used for lookups by id.
     */
    @Inject
    @Named("APIGetRoom")
    lateinit var getRoomByIdUseCase: GetRoom

    @Inject
    lateinit var getRoomByUniqueIdUseCase: GetRoomByUniqueId

    @Inject
    lateinit var joinRoomUseCase: JoinRoom

    @Inject
    lateinit var getStatusJoinedRoomUseCase: CheckRoomJoinStatus

    /**
     * Counts 404 retries of the room lookup; it is never reset, so one presenter instance falls
     * back to the unique-id lookup at most once.
     */
    private var countErrorGetRoom = 0

    /**
     * Injection runs in the constructor, so the lateinit use cases are set before getDetailRoom
     * can run.
     */
    init {
        AppComponent.getComponent()
                .inject(this)
    }

    /**
     * Shared failure path: hides loading and shows the error mapped by defaultError.
     */
    override fun error(t: Throwable) {
        view?.onHideLoading()
        view?.onError(defaultError(t))
    }

    /**
     * Sets Loading first, then routes on AuthorizedUtils.status(). Failed or Idle continue the
     * room flow. Loading asks for login when auto-join is wanted and shows NotRequest. Any other
     * outcome leaves the status at Loading.
     */
    override fun getDetailRoom(chatRoom: ChatRoom, isFirstLoad: Boolean, autoJoinOrVisitRoom: Boolean) {
        view?.onUpdateStatusJoinedRoom(StatusJoinedRoom.Loading)
        when(AuthorizedUtils.status()){
            is Outcome.Failed, Outcome.Idle ->{
                if (isFirstLoad){
                    // On first load, a room marked private and not joined is fetched by unique id;
                    // every other combination, nulls included, is fetched by id. Example:
                    // isPublic=null and isJoined=false go by id, since null == false is false.
                    if (chatRoom.isPublic == false && chatRoom.isJoined == false) getChatRoomByUniqueId(chatRoom, autoJoinOrVisitRoom)
                    else getChatRoomById(chatRoom, autoJoinOrVisitRoom)
                } else {
                    // Later loads reuse the room already in hand, with no fetch.
                    gotoOrJoinChatRoom(chatRoom, autoJoinOrVisitRoom)
                }
            }
            is Outcome.Loading ->{
                if (autoJoinOrVisitRoom) view?.onNavigateToLogin()
                view?.onUpdateStatusJoinedRoom(StatusJoinedRoom.NotRequest)
            }
        }
    }

    private fun getChatRoomByUniqueId(room: ChatRoom, autoJoinOrVisitRoom: Boolean){
        // A null uniqueId is passed through StringUtils2.orEmpty.
        getRoomByUniqueIdUseCase.execute(GetRoomObserver(room, autoJoinOrVisitRoom), StringUtils2.orEmpty(room.uniqueId))
    }

    private fun getChatRoomById(room: ChatRoom, autoJoinOrVisitRoom: Boolean){
        getRoomByIdUseCase.execute(GetRoomObserver(room, autoJoinOrVisitRoom), room.id.toString())
    }

    private fun gotoOrJoinChatRoom(room: ChatRoom, autoJoinOrVisitRoom: Boolean){
        // Nulls default to not joined and public, so a room with no flags shows NotRequest and may
        // be auto-joined.
        val isJoinedRoom = room.isJoined ?: false
        val isPublicRoom = room.isPublic ?: true
        val status =
                if (isJoinedRoom && isPublicRoom) StatusJoinedRoom.AlreadyInRoom
                else if (isJoinedRoom && !isPublicRoom) StatusJoinedRoom.Requested
                else StatusJoinedRoom.NotRequest
        /**
         * set default status
         */
        view?.onUpdateStatusJoinedRoom(status)
        // The decision runs through runOnUIThread with 1000 as the second argument. It acts only
        // when autoJoinOrVisitRoom is true: not joined starts JoinRoom, joined private only hides
        // loading, and joined public opens the room.
        PeldavikAndroidUtil.runOnUIThread({
            if (autoJoinOrVisitRoom){
                if (!isJoinedRoom) joinRoomUseCase.execute(JoinRoomObserver(room, autoJoinOrVisitRoom), room.id.toString())
                else if (isJoinedRoom && !isPublicRoom) view?.onHideLoading()
                else {
                    view?.onHideLoading()
                    view?.gotoChatRoom(room)
                }
            } else {
                view?.onHideLoading()
            }
        }, 1000)
    }

    private fun getStatusJoinPrivateRoom(room: ChatRoom, autoJoinOrVisitRoom: Boolean){
        // Asks for the room's join status string, which GetStatusJoinedRoomObserver interprets.
        getStatusJoinedRoomUseCase.execute(GetStatusJoinedRoomObserver(room, autoJoinOrVisitRoom), room.id.toString())
    }

    /**
     * Handles a fetch from either lookup and keeps the original room for the 404 retry.
     */
    inner class GetRoomObserver(private val chatRoom: ChatRoom, private val autoJoinOrVisitRoom: Boolean): DisposableObserver<ChatRoom>(){

        override fun onStart() {
            view?.onShowLoading()
            view?.onUpdateStatusJoinedRoom(StatusJoinedRoom.Loading)
        }

        override fun onNext(t: ChatRoom) {
            // Only isJoined == true gives AlreadyInRoom; later steps may overwrite this status.
            val status = if (t.isJoined == true) StatusJoinedRoom.AlreadyInRoom else StatusJoinedRoom.NotRequest
            view?.onUpdateStatusJoinedRoom(status)
            view?.onSuccessGetRoom(t)
            // A private room needs the status query to tell Requested from NotRequest. A public
            // room goes on to join or open only when auto-join is on.
            if (t.isPublic == false) getStatusJoinPrivateRoom(t, autoJoinOrVisitRoom)
            else if (autoJoinOrVisitRoom) gotoOrJoinChatRoom(t, autoJoinOrVisitRoom)
        }

        override fun onComplete() {
            view?.onHideLoading()
        }

        override fun onError(e: Throwable) {
            Timber.e(e)
            // A first 404 retries by unique id; after one retry, errors go to error().
            if (defaultError(e).code == 404 && countErrorGetRoom < 1){
                getChatRoomByUniqueId(chatRoom, autoJoinOrVisitRoom)
                countErrorGetRoom++
            } else {
                error(e)
            }
        }
    }

    inner class JoinRoomObserver(private val chatRoom: ChatRoom, private val autoJoinOrVisitRoom: Boolean): DisposableObserver<Boolean>(){
        override fun onStart() {
            view?.onShowLoading()
            view?.onUpdateStatusJoinedRoom(StatusJoinedRoom.Loading)
            super.onStart()
        }

        override fun onNext(t: Boolean) {
            // Marking the room joined before re-entering gotoOrJoinChatRoom makes that call pick
            // AlreadyInRoom or Requested, so it opens the room or stops instead of joining again.
            chatRoom.isJoined = true
            gotoOrJoinChatRoom(chatRoom, autoJoinOrVisitRoom)
        }

        override fun onComplete() {
            view?.onHideLoading()
        }

        override fun onError(e: Throwable) {
            validateError(chatRoom, e, autoJoinOrVisitRoom)
            view?.onHideLoading()
        }

        fun onSuccessJoinRoom(chatRoom: ChatRoom) {
            getStatusJoinPrivateRoom(chatRoom, autoJoinOrVisitRoom)
        }
    }

    /**
     * Interprets failures from JoinRoom and the status query. Only code 422 is handled, by
     * case-insensitive comparison of its message with fixed texts; other codes set no status here.
     */
    private fun validateError(room: ChatRoom, e: Throwable, autoJoinOrVisitRoom: Boolean){
        val appError = defaultError(e)
        if (appError.code == 422){
            val private = appError.message.equals("private", ignoreCase = true)
            val alreadyInRoom = appError.message.equals("Already in room", ignoreCase = true) || appError.message.equals("Sudah masuk di room", ignoreCase = true)
            val isRoomFull = appError.message.equals("room is full", ignoreCase = true) || appError.message.equals("room sudah penuh", ignoreCase = true)
            // Any 422 message other than the private text marks the room public, and any message
            // that is not an already-in-room text marks it not joined.
            room.isPublic = !private
            room.isJoined = alreadyInRoom
            // Already in room shows AlreadyInRoom and re-runs the decision. A private room goes to
            // the status query, and a full room shows NotRequest. Any other 422 message leaves the
            // status unchanged.
            if (alreadyInRoom){
                view?.onUpdateStatusJoinedRoom(StatusJoinedRoom.AlreadyInRoom)
                room.isJoined = true
                gotoOrJoinChatRoom(room, autoJoinOrVisitRoom)
            }
            else if (private) getStatusJoinPrivateRoom(room, autoJoinOrVisitRoom)
            else if (isRoomFull) view?.onUpdateStatusJoinedRoom(StatusJoinedRoom.NotRequest)
        }
    }

    inner class GetStatusJoinedRoomObserver(private val chatRoom: ChatRoom, private val autoJoinOrVisitRoom: Boolean): DisposableObserver<String>(){
        override fun onStart() {
            view?.onShowLoading()
            super.onStart()
        }

        override fun onNext(t: String) {
            // Only the exact string requested gives Requested. Anything else re-enters
            // getDetailRoom with isFirstLoad false, which may join the room. The NotRequest set
            // below is then applied after whatever status that call set.
            val status = if (t == "requested") StatusJoinedRoom.Requested else {
                getDetailRoom(chatRoom, false, autoJoinOrVisitRoom)
                StatusJoinedRoom.NotRequest
            }
            view?.onUpdateStatusJoinedRoom(status)
            view?.onHideLoading()
        }

        override fun onComplete() {
            view?.onHideLoading()
        }

        override fun onError(e: Throwable) {
            validateError(chatRoom, e, autoJoinOrVisitRoom)
            view?.onHideLoading()
        }

    }

}
