/*
 * Reads and writes the call user's profile and auth tokens in two private SharedPreferences files.
 * Tokens go to the file named by DgCall.nameSharePref. They are encoded on save and decoded on
 * read by the scheme that DgCall.encryptionType selects: EncryptionHelper for TRIPLE_DES,
 * StringCipher's encrypt2/decrypt2 for SIMPLE_ENCRYPTION, and plain text for any other type.
 * Profile fields and flags live in a fixed-name file and are stored as given. Every write commits
 * synchronously, and most setters return commit's result.
 */
package app.garvono

import android.content.Context
import android.content.SharedPreferences
import com.peldavik.call.dg.DgCall
import security.EncryptionHelper
import security.StringCipher

object PreferenceStore {
    /**
     * The object from DgCall.application opens both files once, on first use of
     * PreferenceStore.
     */
    private val prefs: SharedPreferences = DgCall.application.getSharedPreferences(
        "id.co.obrolia.call", Context.MODE_PRIVATE
    )

    /**
     * The auth file is named by DgCall.nameSharePref, apart from the profile file.
     */
    private val authPrefs: SharedPreferences = DgCall.application.getSharedPreferences(
        DgCall.nameSharePref, Context.MODE_PRIVATE
    )

    /**
     * The scheme is chosen at read time, so DgCall.encryptionType must match the type that was in
     * force when the token was saved, or the stored text is decoded the wrong way. A missing key
     * gives an empty string before decoding.
     */
    fun getToken(): String {
        return when(DgCall.encryptionType) {
            DgCall.TYPE_ENCRIPTION.TRIPLE_DES -> {
                EncryptionHelper.decrypt(authPrefs.getString(DgCall.keyAccessTokenToken, "") ?: "")
            }
            DgCall.TYPE_ENCRIPTION.SIMPLE_ENCRYPTION -> {
                StringCipher().decrypt2(authPrefs.getString(DgCall.keyAccessTokenToken, "") ?: "")
            }
            else -> {
                authPrefs.getString(DgCall.keyAccessTokenToken, "") ?: ""
            }
        }
    }

    /**
     * Uses the same scheme selection and the same read-time caveat as getToken, applied to the
     * refresh token key.
     */
    fun getRefreshToken(): String {
        return when(DgCall.encryptionType) {
            DgCall.TYPE_ENCRIPTION.TRIPLE_DES -> {
                EncryptionHelper.decrypt(authPrefs.getString(DgCall.keyRefreshToken, "") ?: "")
            }
            DgCall.TYPE_ENCRIPTION.SIMPLE_ENCRYPTION -> {
                StringCipher().decrypt2(authPrefs.getString(DgCall.keyRefreshToken, "") ?: "")
            }
            else -> {
                authPrefs.getString(DgCall.keyRefreshToken, "") ?: ""
            }
        }
    }

    /**
     * Encodes the token with the scheme that DgCall.encryptionType selects and commits at once. It
     * returns false if the write could not be stored.
     */
    fun saveToken(token: String): Boolean {
        return when(DgCall.encryptionType) {
            DgCall.TYPE_ENCRIPTION.TRIPLE_DES -> {
                authEditor.putString(DgCall.keyAccessTokenToken, EncryptionHelper.encrypt(token)).commit()
            }
            DgCall.TYPE_ENCRIPTION.SIMPLE_ENCRYPTION -> {
                authEditor.putString(DgCall.keyAccessTokenToken, StringCipher().encrypt2(token)).commit()
            }
            else -> {
                authEditor.putString(DgCall.keyAccessTokenToken, token).commit()
            }
        }
    }

    /**
     * Mirrors saveToken for the refresh token key, so both tokens always use the same scheme for a
     * given encryption type.
     */
    fun saveRefreshToken(token: String): Boolean {
        return when(DgCall.encryptionType) {
            DgCall.TYPE_ENCRIPTION.TRIPLE_DES -> {
                authEditor.putString(DgCall.keyRefreshToken, EncryptionHelper.encrypt(token)).commit()
            }
            DgCall.TYPE_ENCRIPTION.SIMPLE_ENCRYPTION -> {
                authEditor.putString(DgCall.keyRefreshToken, StringCipher().encrypt2(token)).commit()
            }
            else -> {
                authEditor.putString(DgCall.keyRefreshToken, token).commit()
            }
        }
    }

    /**
     * This is a getter, so each access creates a new editor. Each setter puts one value and
     * commits it on its own editor, so writes are never batched.
     */
    private val authEditor: SharedPreferences.Editor
        get() = authPrefs.edit()

    private val editor: SharedPreferences.Editor
        get() = prefs.edit()

    /**
     * Each profile getter turns a missing key into an empty string instead of null.
     */
    fun getAvatar(): String {
        return prefs.getString("dg_call_avatar", "") ?: ""
    }

    fun getInfo(): String {
        return prefs.getString("dg_call_info", "") ?: ""
    }

    fun getName(): String {
        return prefs.getString("dg_call_name", "") ?: ""
    }

    /**
     * An unset flag reads as false.
     */
    fun isChannelSheetOpen(): Boolean {
        return prefs.getBoolean("channel-sheet-state", false)
    }

    fun getDisplayName(): String {
        return prefs.getString("dg_call_display_name", "") ?: ""
    }

    fun getEmail(): String {
        return prefs.getString("dg_call_email", "") ?: ""
    }

    fun isOverlayCall(): Boolean {
        return prefs.getBoolean("overlay_call", false)
    }

    fun getUserId(): String {
        return prefs.getString("dg_call_user_id", "") ?: ""
    }

    fun setAvatar(avatar: String): Boolean {
        return editor.putString("dg_call_avatar", avatar).commit()
    }

    /**
     * Passing null to putString removes the key, so after setInfo(null) getInfo reads an empty
     * string. setName and setRoomName behave the same way.
     */
    fun setInfo(info: String?): Boolean {
        return editor.putString("dg_call_info", info).commit()
    }

    fun setName(name: String?): Boolean {
        return editor.putString("dg_call_name", name).commit()
    }

    /**
     * Unlike the string setters, this drops commit's result, so callers cannot tell whether the
     * write succeeded.
     */
    fun setChannelSheetState(state: Boolean) {
        editor.putBoolean("channel-sheet-state", state).commit()
    }

    fun setDisplayName(name: String): Boolean {
        return editor.putString("dg_call_display_name", name).commit()
    }

    fun setEmail(email: String): Boolean {
        return editor.putString("dg_call_email", email).commit()
    }

    fun setOverlayCall(overlay: Boolean) {
        editor.putBoolean("overlay_call", overlay).commit()
    }

    fun setRoomName(roomName: String?): Boolean {
        return editor.putString("dg_room_name", roomName).commit()
    }

    fun setUserId(userId: String): Boolean {
        return editor.putString("dg_call_user_id", userId).commit()
    }
}
