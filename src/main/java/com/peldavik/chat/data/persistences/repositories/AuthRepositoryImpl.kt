/*
 * Signs the chat user in and keeps the local UserData store and the PeldavikCore SDK user in step.
 * authChatRoom fetches an auth response, hands its identity token to PeldavikCore, then overwrites
 * UserData with the response. When PeldavikCore accepts the token, its listener converts the
 * returned account into a profile and pushes it back to the platform. updateDataAuth refreshes
 * only the stored UserData, while updatePeldavikUserData reads the current account from
 * PeldavikApi and writes it to both the platform and UserData. Token refresh passes straight
 * through to the DG persistence, and all side effects run inside map, so nothing happens until a
 * caller subscribes.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.data.payload.api.auth.AuthRequest
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse
import com.peldavik.chat.data.persistences.contracts.AuthPersistenceInterface
import com.peldavik.chat.data.persistences.contracts.DGAuthPersistenceInterface
import com.peldavik.chat.data.persistences.mappers.PeldavikAccountDataMapper
import com.peldavik.chat.domain.Profile
import com.peldavik.chat.repository.AuthRepository
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import io.reactivex.Observable
import org.json.JSONObject

class AuthRepositoryImpl(
    private val authChatRoomPersistence: AuthPersistenceInterface,
    private val authDGPersistence: DGAuthPersistenceInterface,
    private val userData: UserData,
    private val mapper: PeldavikAccountDataMapper
): AuthRepository {

    /**
     * Clears UserData first, so no field from a previously stored user survives. It then copies
     * the token, the three user ids and the meta fields, and persists them with one save() at the
     * end.
     */
    private fun saveUser(response: AuthResponse){
        val data = response.data
        userData.apply {
            clear()
            identityToken = data.peldavikIdentityToken
            userId = data.user.usersId
            dgUserId = data.user.dgUsersId
            peldavikUserId = data.user.peldavikUsersId
            userName = data.user.meta.userName
            fullName = data.user.meta.fullName
            phone = data.user.meta.phone
            avatar = data.user.meta.peldavikUser.avatarUrl
            email = data.user.meta.peldavikUser.email
            save()
        }
    }

    /**
     * Overwrites only username and avatar. Ids and the identity token stay as the last saveUser
     * left them.
     */
    private fun updateUser(account: PeldavikAccount) {
        userData.apply {
            userName = account.username
            avatar = account.avatar
            save()
        }
    }

    /**
     * The mapper turns the profile's extras into a JSONObject, which PeldavikCore.updateUser
     * receives together with the username and avatar.
     */
    private fun updateUserPlatform(profile: Profile) {
        val extras: JSONObject = mapper.convertPeldavikExtrasToUpdatePlatform(profile.extras)
        PeldavikCore.updateUser(profile.username,profile.avatar,extras)
    }

    /**
     * For each account emitted, the platform profile is updated before the local copy. The second
     * map drops the Unit result and emits true. An exception thrown in either step reaches the
     * subscriber as an error.
     */
    override fun updatePeldavikUserData(): rx.Observable<Boolean> {
        return PeldavikApi.getInstance()
            .userData
            .map {
                updateUserPlatform(mapper.convertPeldavikAccount(it))
                updateUser(it)
            }
            .map { true }
    }

    /**
     * Registration reports back through a listener. The caller's stream does not wait for it, so
     * authChatRoom can emit before onSuccess runs.
     */
    private fun setUserIdentityToken(identityToken: String) {
        PeldavikCore.setUserWithIdentityToken(identityToken, object : PeldavikCore.SetUserListener{
            override fun onSuccess(peldavikAccount: PeldavikAccount?) {
                updateUserPlatform(mapper.convertPeldavikAccount(peldavikAccount!!))
            }
            override fun onError(throwable: Throwable?) {

            }
        })
    }

    override fun authChatRoom(payload: AuthRequest): Observable<AuthResponse> {
        return authChatRoomPersistence
            .auth(payload)
            .map {
                // The identity token goes to PeldavikCore before the response is stored locally. The
                // response is passed on unchanged.
                setUserIdentityToken(it.data.peldavikIdentityToken)
                saveUser(it)
                it
            }
    }

    /**
     * Delegates unchanged, with no mapping and no local storage.
     */
    override fun refreshToken(payload: DGRefreshTokenRequest): Observable<DGRefreshTokenResponse> {
        return authDGPersistence.refreshToken(payload)
    }

    override fun updateDataAuth(): Observable<AuthResponse> {
        return authChatRoomPersistence
            .update()
            .map {
                // Unlike authChatRoom, this stores the response without passing the identity token
                // to PeldavikCore again.
                saveUser(it)
                it
            }
    }
}
