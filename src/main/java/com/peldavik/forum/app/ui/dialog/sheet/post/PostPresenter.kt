/*
 * Runs the action bottom sheet for a single post. It chooses which action set the view shows,
 * toggles the bookmark, tracks the friendship state with the post's creator, and puts chat, edit,
 * delete and report behind an auth check. initPost must run first: it stores the post and seeds
 * the friend record, and most later methods read both through `!!`. Reactive chains subscribe on
 * threadExecutor's scheduler and observe on postThreadExecutor's. Failures pass through error,
 * which also sends the view to login when the failure is an AuthorizedException.
 */
package com.peldavik.forum.app.ui.dialog.sheet.post

import com.peldavik.commons.core.exception.AuthorizedException
import com.peldavik.commons.ui.base.BasePresenter2
import com.peldavik.forum.app.infrastructures.di.components.ForumAppComponent
import com.peldavik.forum.data.payload.api.block.BlockUserRequest
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.usecase.auth.AuthValidationUseCase
import com.peldavik.forum.domain.usecase.block.GetBlockUserStatusUseCase
import com.peldavik.forum.domain.usecase.bookmark.BookmarkPostUseCase
import com.peldavik.forum.domain.usecase.bookmark.UnBookmarkPostUseCase
import com.peldavik.friend.FriendCore
import com.peldavik.friend.domain.entity.friends.Friends
import kotlin.Unit
import executor.PostThreadExecutor
import executor.ThreadExecutor
import app.format.StringUtils2
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class PostPresenter : BasePresenter2<PostContract.View>(), PostContract.Presenter {
    @Inject
    lateinit var threadExecutor: ThreadExecutor

    @Inject
    lateinit var postThreadExecutor: PostThreadExecutor

    @Inject
    lateinit var bookmarkPostUseCase: BookmarkPostUseCase

    @Inject
    lateinit var unBookmarkPostUseCase: UnBookmarkPostUseCase

    @Inject
    lateinit var getBlockUserStatusUseCase: GetBlockUserStatusUseCase

    @Inject
    lateinit var authValidationUseCase: AuthValidationUseCase

    /**
     * Both stay null until initPost gets a non-null post. Afterwards, getFriendStatus replaces
     * friend with the server's record.
     */
    private var post : Post? = null
    private var friend : Friends? = null

    /**
     * Fills the lateinit fields above through the forum component, so they can be used as soon as
     * construction ends.
     */
    init {
        ForumAppComponent.component.inject(this)
    }

    /**
     * A null post is reported as an error and the sheet is dismissed, so no other state is set.
     */
    override fun initPost(post: Post?) {
        if(post == null){
            error(NullPointerException("Failed set post"))
            view?.onDismissBottomSheet()
            return
        }

        this.post = post
        // The seeded record is a "stranger" with no friendRequestId. acceptFriendRequest and
        // ignoreFriendRequest therefore do nothing until getFriendStatus supplies an id.
        friend = Friends(
            avatar = post.creator?.avatar,
            fullname = post.creator?.fullname,
            friendRequestId = null,
            peldavikUserId = post.creator?.peldavikUserId,
            userId = post.creator?.userId,
            dgId = post.creator?.dgId,
            username = post.creator?.username,
            friendshipStatus = "stranger"
        )

        // If the auth check fails, the default actions and the seeded stranger status are shown
        // and every loading flag is cleared. If it passes, the view gets my-post or other-post
        // actions, and friendship status is fetched only for someone else's post.
        authValidationUseCase.execute(object : DisposableObserver<Unit>(){
            override fun onError(e: Throwable) {
                view?.onShowDefaultPostAction(post)
                view?.onLoadingBookmarkPost(false)

                view?.onLoadingAddFriend(false)
                view?.onLoadingSendPersonalChat(false)
                friend?.let {
                    view?.onSuccessGetStatusFriendShip(it)
                }
            }

            override fun onNext(t: Unit) {
                view?.onLoadingBookmarkPost(false)
                // The flag is passed as true before a bookmark request starts and as false once it
                // settles. Here it is false, because nothing is pending.
                view?.onSuccessUpdateBookmarkPost(post, false)

                if(post.isMyPost()){
                    view?.onShowMyPostAction(post)
                }else{
                    view?.onShowOtherPostAction(post)
                    getFriendStatus()
                }
            }

            override fun onComplete() {

            }
        }, Unit)
    }

    /**
     * If auth validation fails, the user is sent straight to login instead of through error.
     */
    override fun addFriend() {
        authValidationUseCase.execute(object : DisposableObserver<Unit>(){
            override fun onNext(t: Unit) {
                // A pending incoming request is confirmed instead of sending a new one
                if (friend?.friendshipStatus == "waiting_response") {
                    view?.onShowFriendConfirmation(friend!!)
                } else {
                    sendFriendRequest()
                }
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                view?.onNavigateToLogin()
            }
        }, Unit)
    }

    /**
     * Takes the status as it was before the request and picks the opposite call. For example, if
     * isBookmarked is true, unbookmark runs and success stores false. A null isBookmarked counts
     * as false, so bookmark runs. On failure, isBookmarked is left as it was and only the pending
     * flag is cleared.
     */
    override fun bookmarkPost() {
        view?.onSuccessUpdateBookmarkPost(post!!, true)
        val lastBookmarkStatus = post?.isBookmarked ?: false

        // Auth validation comes first in the chain, so an AuthorizedException reaches error and
        // leads to login.
        authValidationUseCase.build(Unit)
            .flatMap {
                if(lastBookmarkStatus){
                    unBookmarkPostUseCase.build(StringUtils2.orEmpty(post?.id))
                }else {
                    bookmarkPostUseCase.build(StringUtils2.orEmpty(post?.id))
                }
            }
            .subscribeOn(threadExecutor.execute())
            .observeOn(postThreadExecutor.execute())
            .subscribe({
                post?.isBookmarked = !lastBookmarkStatus
                view?.onSuccessUpdateBookmarkPost(post!!, false)
            }, {
                view?.onSuccessUpdateBookmarkPost(post!!, false)
                error(it)
            })
    }

    /**
     * The creator's dgId must be non-null here. The returned Friends replaces the local record and
     * carries the friendRequestId that accept and ignore depend on.
     */
    override fun getFriendStatus() {
        view?.onLoadingAddFriend(true)
        view?.onLoadingSendPersonalChat(true)

        FriendCore.instance
            .checkStatusFriendRequest(post?.creator?.dgId!!)
            .subscribeOn(threadExecutor.execute())
            .observeOn(postThreadExecutor.execute())
            .subscribe({
                friend = it
                view?.onSuccessGetStatusFriendShip(friend!!)
                view?.onLoadingAddFriend(false)
                view?.onLoadingSendPersonalChat(false)
            }, {
                error(it)
                view?.onLoadingAddFriend(false)
                view?.onLoadingSendPersonalChat(false)
            })
    }

    /**
     * On success, the local status becomes "requested" only while a view is attached. The loading
     * flag is cleared in either case.
     */
    override fun sendFriendRequest() {
        view?.onLoadingAddFriend(true)

        FriendCore.instance
            .sendFriendRequest(post?.creator?.dgId!!)
            .subscribeOn(threadExecutor.execute())
            .observeOn(postThreadExecutor.execute())
            .subscribe({
                view?.let { currentView ->
                    friend!!.friendshipStatus = "requested"
                    currentView.onSuccessGetStatusFriendShip(friend!!)
                }
                view?.onLoadingAddFriend(false)
            }, {
                error(it)
                view?.onLoadingAddFriend(false)
            })
    }

    /**
     * Runs only when friend holds a request id. Success marks the record "friend" locally without
     * fetching it again.
     */
    override fun acceptFriendRequest() {
        view?.onLoadingAddFriend(true)

        friend?.friendRequestId?.let { friendRequestId ->
            FriendCore.instance
                .acceptFriendRequest(friendRequestId)
                .subscribeOn(threadExecutor.execute())
                .observeOn(postThreadExecutor.execute())
                .subscribe({
                    view?.let { currentView ->
                        friend!!.friendshipStatus = "friend"
                        currentView.onSuccessGetStatusFriendShip(friend!!)
                    }
                    view?.onLoadingAddFriend(false)
                }, {
                    error(it)
                    view?.onLoadingAddFriend(false)
                })
        }
    }

    /**
     * Clears both loading flags, because ignoring also frees the chat action. On success the local
     * record goes back to "stranger".
     */
    override fun ignoreFriendRequest() {
        view?.onLoadingAddFriend(true)
        view?.onLoadingSendPersonalChat(true)

        friend?.friendRequestId?.let { friendRequestId ->
            FriendCore.instance
                .ignoreFriendRequest(friendRequestId)
                .subscribeOn(threadExecutor.execute())
                .observeOn(postThreadExecutor.execute())
                .subscribe({
                    view?.let { currentView ->
                        friend!!.friendshipStatus = "stranger"
                        currentView.onSuccessGetStatusFriendShip(friend!!)
                    }
                    view?.onLoadingAddFriend(false)
                    view?.onLoadingSendPersonalChat(false)
                }, {
                    error(it)
                    view?.onLoadingAddFriend(false)
                    view?.onLoadingSendPersonalChat(false)
                })
        }
    }

    /**
     * Checks whether the creator is blocked before opening a chat: true shows the forbidden page
     * and false opens the chat. Both branches need post.creator to be non-null.
     */
    override fun sendPersonalChat() {
        view?.onLoadingSendPersonalChat(true)

        authValidationUseCase.build(Unit)
            .flatMap {
                // If peldavikUserId is null, toString() produces the text "null", and that text is
                // what gets sent.
                val userId = StringUtils2.orEmpty(post?.creator?.peldavikUserId.toString())
                val body = BlockUserRequest(
                    userId = userId
                )

                getBlockUserStatusUseCase.build(body)
            }
            .subscribeOn(threadExecutor.execute())
            .observeOn(postThreadExecutor.execute())
            .subscribe({
                view?.onLoadingSendPersonalChat(false)

                if (it){
                    view?.onShowForbiddenPage(post?.creator!!)
                }else{
                    view?.onSendPersonalChat(post?.creator!!)
                }
            }, {
                view?.onLoadingSendPersonalChat(false)
                error(it)
            })
    }

    /**
     * Update, delete and report all follow the same pattern: the view callback runs only after
     * auth validation succeeds. An auth failure goes to error, which leads to login when it is an
     * AuthorizedException.
     */
    override fun updatePost() {
        authValidationUseCase.execute(object : DisposableObserver<Unit>(){
            override fun onNext(t: Unit) {
                view?.onUpdatePost(post!!)
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                error(e)
            }
        }, Unit)
    }

    override fun deletePost() {
        authValidationUseCase.execute(object : DisposableObserver<Unit>(){
            override fun onNext(t: Unit) {
                view?.onDeletePost(post!!)
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                error(e)
            }
        }, Unit)
    }

    /**
     * Needs a stored post, because the view receives post!!.
     */
    override fun reportPost() {
        authValidationUseCase.execute(object : DisposableObserver<Unit>(){
            override fun onNext(t: Unit) {
                view?.onReportPost(post!!)
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                error(e)
            }
        }, Unit)
    }

    /**
     * Base cleanup runs first, then dispose is called on the bookmark, unbookmark and block-status
     * use cases.
     */
    override fun onDestroy() {
        super.onDestroy()
        bookmarkPostUseCase.dispose()
        unBookmarkPostUseCase.dispose()
        getBlockUserStatusUseCase.dispose()
    }

    /**
     * The base handling always runs. Login navigation is added only for AuthorizedException.
     */
    override fun error(t: Throwable) {
        super.error(t)
        if(t is AuthorizedException){
            view?.onNavigateToLogin()
        }
    }
}
