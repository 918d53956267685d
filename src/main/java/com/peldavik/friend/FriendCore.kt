/*
 * Singleton facade that exposes friend operations to callers. The enum's only constant, INSTANCE,
 * gets its FriendsRepository injected through FriendAppComponent, so that component must be usable
 * before FriendCore is first touched. Each method forwards one call to the repository and converts
 * the result to an RxJava Observable.
 */
package com.peldavik.friend

import com.peldavik.friend.app.infrastructures.di.components.FriendAppComponent
import com.peldavik.friend.data.payload.api.friends.SendFriendsRequest
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.repository.FriendsRepository
import io.reactivex.Observable
import javax.inject.Inject

enum class FriendCore {
    INSTANCE;

    @Inject
    lateinit var friendRepository: FriendsRepository

    /**
     * Enum constants are built once, when the class initializes, so injection runs a single time
     * per process.
     */
    init {
        FriendAppComponent.component.inject(this)
    }

    companion object {
        val instance: FriendCore
            get() = INSTANCE
    }

    fun acceptFriendRequest(friendRequestID: String): Observable<Boolean> {
        return this.friendRepository.acceptFriendsRequest(friendRequestID).toObservable()
    }

    fun checkStatusFriendRequest(userID: String): Observable<Friends> {
        return this.friendRepository.checkFriendStatus(userID).toObservable()
    }

    fun checkStatusFriendRequestByUsername(userName: String): Observable<Friends>{
        return this.friendRepository.checkFriendStatusByUsername(userName).toObservable()
    }

    fun deleteFriend(userID: String): Observable<Boolean> {
        return this.friendRepository.deleteFriend(userID).toObservable()
    }

    fun ignoreFriendRequest(friendRequestID: String): Observable<Boolean> {
        return this.friendRepository.ignoreFriendsRequest(friendRequestID).toObservable()
    }

    /**
     * Wraps the recipient id in a SendFriendsRequest body before handing it to the repository.
     */
    fun sendFriendRequest(recipientId: String): Observable<Boolean> {
        return this.friendRepository.sendFriendsRequest(SendFriendsRequest(recipientId)).toObservable()
    }
}
