/*
 * Caches the signed-in user's profile, login flags, chat state and role in memory, loaded from an
 * injected SharedPreferences store when the object is built. Construction injects the stores, then
 * initData copies each stored key into its field. Most update methods set a field and write its
 * key in one apply, so memory and store stay in step. save writes most fields at once, while clear
 * removes profile keys from the store but leaves the in-memory fields as they were. Auth tokens
 * live in a second store and go through DGEncrypter on every read and write.
 */
package com.peldavik.chat.app.misc

import android.content.SharedPreferences
import com.peldavik.chat.app.infrastructures.di.components.AndroidComponent
import com.peldavik.chat.app.infrastructures.encrypters.DGEncrypter
import com.peldavik.chat.app.infrastructures.encrypters.SimpleEncrypter
import com.peldavik.chat.data.infrastructures.ProfileDataInterface
import javax.inject.Inject
import javax.inject.Named

class UserData : ProfileDataInterface {
    companion object {
        /**
         * Holds the shared object; init also assigns it, so every construction makes the newest
         * object the shared one.
         */
        private lateinit var instance: UserData

        // The chat roles of roleCode.
        const val RoleCodeClient = "client"
        const val RoleCodeAgent = "agent"

        /**
         * The first call constructs UserData, whose init loads the stored data; later calls return
         * the same cached object.
         */
        fun getInstance(): UserData {
            if (!::instance.isInitialized) {
                instance = UserData()
            }

            return instance
        }
    }

    /**
     * Store for the profile keys, the chat flags and channel_access_role.
     */
    @Inject
    @Named("UserDataPrefs")
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Separate store that holds only the two DG auth tokens in the shown code.
     */
    @Inject
    @Named("ObroLiaAuthPrefs")
    lateinit var sharedPreferencesAuth: SharedPreferences

    /**
     * Used only for firebase_token, which is kept encrypted on disk but plain in memory.
     */
    @Inject lateinit var encrypter: SimpleEncrypter

    /**
     * Stays 0 when no user_id was stored, because getLong falls back to 0L.
     */
    var userId: Long = 0
    var isCanGiftDGVoucher: Boolean = false
    /**
     * Declared nullable, but every assignment here gives it a non-null Boolean.
     */
    var isCurrentCallWhenPauseJob: Boolean? = false
    var isModuleChatNow: Boolean = false
    var isDeepLink: Boolean = false
    /**
     * save unwraps this with !!, so setting it to null makes the next save throw
     * NullPointerException.
     */
    var hasLogin: Boolean? = false
    var identityToken: String? = ""
    var userName: String? = ""
    var fullName: String? = ""
    var phone: String? = ""
    var email: String? = ""
    var avatar: String? = ""
    var dgUserId: String? = ""
    var peldavikUserId: String? = ""
    var firebaseToken: String? = ""
    /**
     * Falls back to "en" whenever the locale key is absent.
     */
    var locale: String = "en"
    var deepLink: String? = ""
    var userCallNow: String? = ""
    /**
     * Loaded from role_code in initData; no method here writes that key.
     */
    var roleCode: String? = ""

    // The chat's setting parameters, kept in the same store as the profile keys.
    class SettingParam(private val channelAccessRole: Int) {
        fun getChannelAccessRole(): Int = channelAccessRole
    }

    /**
     * Reads the store on each call and builds a new SettingParam, giving 0 when
     * channel_access_role is absent.
     */
    fun getSettingParam(): SettingParam = SettingParam(sharedPreferences.getInt("channel_access_role", 0))

    /*app token*/
    fun getDGAccessToken(): String =
        DGEncrypter.sharedPreferenceDecryption(sharedPreferencesAuth.getString("id.co.obrolia.auth0_access_token", null).orEmpty())

    /**
     * A missing token becomes an empty string before it is decrypted; tokens are never cached in
     * fields, so each call reads the store.
     */
    fun getDGRefreshToken(): String =
        DGEncrypter.sharedPreferenceDecryption(sharedPreferencesAuth.getString("id.co.obrolia.auth0_refresh_token", null).orEmpty())

    /**
     * Injection must come first, because initData reads sharedPreferences and encrypter, and
     * lateinit properties throw if they are read before assignment.
     */
    init {
        AndroidComponent.getComponent().inject(this)
        initData()
        instance = this
    }

    private fun getAvatarData() = sharedPreferences.getString("avatar", null)

    private fun getCanGiftDGVoucher() = sharedPreferences.getBoolean("can_gift_dg_voucher", false)

    private fun getDGUserIdData() = sharedPreferences.getString("dg_user_id", null)

    private fun getDeepLinkData() = sharedPreferences.getString("deeplink", null)

    private fun getEmailData() = sharedPreferences.getString("email", null)

    /**
     * An absent key passes an empty string to decrypt.
     */
    private fun getFirebaseTokenData() = encrypter.decrypt(sharedPreferences.getString("firebase_token", null).orEmpty())

    private fun getFullNameData() = sharedPreferences.getString("fullname", null)

    private fun getHasLoginData() = sharedPreferences.getBoolean("has_login", false)

    private fun getIdentityTokenData() = sharedPreferences.getString("identity_token", null)

    private fun getIsDeepLinkData() = sharedPreferences.getBoolean("is_deeplink", false)

    /**
     * The elvis keeps locale non-null even though getString has a nullable return type.
     */
    private fun getLocaleData() = sharedPreferences.getString("locale", "en") ?: "en"

    private fun getModuleChatNowData() = sharedPreferences.getBoolean("is_module_chat", false)

    private fun getPhoneData() = sharedPreferences.getString("phone", null)

    private fun getPeldavikUserIdData() = sharedPreferences.getString("peldavik_user_id", null)

    private fun getUserCallNowData() = sharedPreferences.getString("user_call_now", null)

    private fun getUserIdData() = sharedPreferences.getLong("user_id", 0L)

    private fun getUserNameData() = sharedPreferences.getString("username", null)

    /**
     * The return type is nullable, but getBoolean with a default always gives a value.
     */
    private fun getisCurrentCallWhenPauseJob(): Boolean? = sharedPreferences.getBoolean("is_current_call_when_pause_job", false)

    /**
     * Reads the cached field, not the store, so it reflects the latest update call at once.
     */
    override val userEmail: String?
        get() = email

    /**
     * Overwrites every field from the store, including fields set in memory but never saved.
     */
    private fun initData() {
        identityToken = getIdentityTokenData()
        userName = getUserNameData()
        fullName = getFullNameData()
        phone = getPhoneData()
        email = getEmailData()
        avatar = getAvatarData()
        userId = getUserIdData()
        dgUserId = getDGUserIdData()
        peldavikUserId = getPeldavikUserIdData()
        firebaseToken = getFirebaseTokenData()
        locale = getLocaleData()
        deepLink = getDeepLinkData()
        isDeepLink = getIsDeepLinkData()
        hasLogin = getHasLoginData()
        isModuleChatNow = getModuleChatNowData()
        userCallNow = getUserCallNowData()
        roleCode = sharedPreferences.getString("role_code", null)
        isCurrentCallWhenPauseJob = getisCurrentCallWhenPauseJob()
        isCanGiftDGVoucher = getCanGiftDGVoucher()
    }

    /**
     * locale, role_code, user_call_now, can_gift_dg_voucher and is_current_call_when_pause_job are
     * not in this list, so they survive a clear.
     */
    fun clear() {
        sharedPreferences
            .edit()
            .remove("identity_token")
            .remove("username")
            .remove("fullname")
            .remove("phone")
            .remove("email")
            .remove("avatar")
            .remove("user_id")
            .remove("dg_user_id")
            .remove("peldavik_user_id")
            .remove("firebase_token")
            .remove("identity_token")
            .remove("is_deeplink")
            .remove("deeplink")
            .remove("has_login")
            .remove("is_module_chat")
            .apply()
    }

    /**
     * All puts go in one editor; putString with null removes the key, so a null email is stored as
     * no key and loads back as null. roleCode and isCurrentCallWhenPauseJob are not written here.
     */
    fun save() {
        sharedPreferences
            .edit()
            .putString("identity_token", identityToken)
            .putString("username", userName)
            .putString("fullname", fullName)
            .putString("phone", phone)
            .putString("email", email)
            .putString("avatar", avatar)
            .putLong("user_id", userId)
            .putString("dg_user_id", dgUserId)
            .putString("peldavik_user_id", peldavikUserId)
            .putString("firebase_token", encrypter.encrypt(firebaseToken.orEmpty()))
            .putString("locale", locale)
            .putString("deeplink", deepLink)
            .putBoolean("is_deeplink", isDeepLink)
            .putBoolean("has_login", hasLogin!!)
            .putBoolean("is_module_chat", isModuleChatNow)
            .putString("user_call_now", userCallNow)
            .putBoolean("can_gift_dg_voucher", isCanGiftDGVoucher)
            .apply()
    }

    /**
     * A null token is stored as the encryption of an empty string, not as a missing key.
     */
    fun setDGAccessToken(token: String?) = sharedPreferencesAuth.edit().putString(
        "id.co.obrolia.auth0_access_token",
        DGEncrypter.sharedPreferenceEncryption(token.orEmpty())
    ).apply()

    fun setDGRefreshToken(token: String?) = sharedPreferencesAuth.edit().putString(
        "id.co.obrolia.auth0_refresh_token",
        DGEncrypter.sharedPreferenceEncryption(token.orEmpty())
    ).apply()

    /**
     * Keeps the field and the is_current_call_when_pause_job key in step; save does not write this
     * key.
     */
    fun upadteIsCurrentCallWhenPauseJob(isCurrentCall: Boolean) {
        this.isCurrentCallWhenPauseJob = isCurrentCall
        sharedPreferences.edit().putBoolean("is_current_call_when_pause_job", isCurrentCall).apply()
    }

    /**
     * Sets nine fields, then writes them in a single editor, so readers of the fields see the new
     * values at once while apply writes to disk in the background.
     */
    fun updateAuth(identityToken: String?, userId: Long, dgUserId: String?, peldavikUserId: String?, userName: String?, fullName: String?, phone: String?, avatar: String?, email: String?) {
        this.identityToken = identityToken
        this.userId = userId
        this.dgUserId = dgUserId
        this.peldavikUserId = peldavikUserId
        this.userName = userName
        this.fullName = fullName
        this.phone = phone
        this.avatar = avatar
        this.email = email
        sharedPreferences
            .edit()
            .putString("identity_token", identityToken)
            .putLong("user_id", userId)
            .putString("dg_user_id", dgUserId)
            .putString("peldavik_user_id", peldavikUserId)
            .putString("fullname", fullName)
            .putString("username", userName)
            .putString("phone", phone)
            .putString("avatar", avatar)
            .putString("email", email)
            .apply()
    }

    fun updateAvatar(newAvatar: String) {
        avatar = newAvatar
        sharedPreferences.edit().putString("avatar", newAvatar).apply()
    }

    fun updateDeeplink(newDeepLink: String) {
        deepLink = newDeepLink
        sharedPreferences.edit().putString("deeplink", newDeepLink).apply()
    }

    fun updateDgUserId(newDgUserId: String) {
        dgUserId = newDgUserId
        sharedPreferences.edit().putString("dg_user_id", newDgUserId).apply()
    }

    /**
     * The field keeps the plain token; only the stored copy is encrypted, matching
     * getFirebaseTokenData on load.
     */
    fun updateFirebaseToken(newFirebaseToken: String) {
        firebaseToken = newFirebaseToken
        sharedPreferences.edit().putString("firebase_token", encrypter.encrypt(newFirebaseToken)).apply()
    }

    fun updateHasLogin(hasLogin: Boolean) {
        this.hasLogin = hasLogin
        sharedPreferences.edit().putBoolean("has_login", hasLogin).apply()
    }

    fun updateIdentifyToken(newTokenIdentify: String) {
        identityToken = newTokenIdentify
        sharedPreferences.edit().putString("identity_token", newTokenIdentify).apply()
    }

    fun updateIsDeepLink(isDeepLink: Boolean) {
        this.isDeepLink = isDeepLink
        sharedPreferences.edit().putBoolean("is_deeplink", isDeepLink).apply()
    }

    fun updateLocale(newLocale: String) {
        locale = newLocale
        sharedPreferences.edit().putString("locale", newLocale).apply()
    }

    fun updateModuleChatNow(isModuleChatNow: Boolean) {
        this.isModuleChatNow = isModuleChatNow
        sharedPreferences.edit().putBoolean("is_module_chat", isModuleChatNow).apply()
    }

    /**
     * Writes the three keys in one editor, so they reach the store together.
     */
    fun updateProfileData(newUserName: String, newFullName: String, newAvatar: String) {
        this.userName = newUserName
        this.fullName = newFullName
        this.avatar = newAvatar
        sharedPreferences
                .edit()
                .putString("username", newUserName)
                .putString("fullname", newFullName)
                .putString("avatar", newAvatar).apply()
    }

    /**
     * Passing null clears the field and, through putString, removes the key.
     */
    fun updateUserCallNow(userCallNow: String?) {
        this.userCallNow = userCallNow
        sharedPreferences.edit().putString("user_call_now", userCallNow).apply()
    }

    fun updateUsername(newUsername: String) {
        userName = newUsername
        sharedPreferences.edit().putString("username", newUsername).apply()
    }
}
