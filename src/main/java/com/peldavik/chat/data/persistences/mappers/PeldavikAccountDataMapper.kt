package com.peldavik.chat.data.persistences.mappers

import android.content.pm.PackageInfo
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.domain.ExtrasPlatform
import com.peldavik.chat.domain.Friend
import com.peldavik.chat.domain.Profile
import com.peldavik.chat.domain.User
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import annotations.Generated
import org.json.JSONObject
import java.util.Date

@Generated
class PeldavikAccountDataMapper {

  /**
   * The account email is used as the peldavikId.
   */
  fun convertPeldavikAccountsToFriends(accounts: List<PeldavikAccount>): List<Friend> {
    return accounts.map { account ->
      Friend(
          id = account.id,
          name = account.username,
          avatar = account.avatar,
          email = account.email
      )
    }
  }

  fun convertListUsersToFriends(users: List<User>): List<Friend> {
    return users.map {
      Friend(
          id = it.usersId,
          name = it.userName,
          avatar = it.avatar,
          email = it.peldavikUsersId
      )
    }
  }

  fun convertPeldavikAccount(account: PeldavikAccount): Profile {
    return Profile(
        id = account.id,
        username = account.username,
        email = account.email,
        token = account.token,
        avatar = account.avatar,
        extras = account.extras
    )
  }

  /**
   * Reads platforms.<key>. A missing level makes getJSONObject throw, and the result falls back to
   * an empty version and 0. A null key is looked up as "".
   */
  fun convertPeldavikExtrasToGetPlatform(obj: JSONObject?, key: String?): ExtrasPlatform =
      try {
        ExtrasPlatform(
            version = obj?.getJSONObject("platforms")?.getJSONObject(key.orEmpty())
                ?.getString("version").orEmpty(),
            lastLogin =
            obj?.getJSONObject("platforms")?.getJSONObject(key.orEmpty())
                ?.getLong("lastLogin") ?: 0L
        )
      } catch (e: Exception) {
        ExtrasPlatform("", 0L)
      }

  /**
   * Mutates and returns the same extras object. platforms and android are created when absent. If
   * the package lookup fails, nothing has been written yet and extras comes back unchanged.
   */
  fun convertPeldavikExtrasToUpdatePlatform(extras: JSONObject): JSONObject {
    try {
      val extraObj = extras.optJSONObject("platforms") ?: JSONObject()
      val platform = extraObj.optJSONObject("android") ?: JSONObject()
      val packageInfo: PackageInfo = PeldavikApplication.context.packageManager.getPackageInfo(
          PeldavikApplication.context.packageName,
          0
      )

      platform.put("version", packageInfo.versionName)
      // Epoch milliseconds.
      platform.put("lastLogin", Date().time)
      extraObj.put("android", platform)
      extras.put("platforms", extraObj)
    } catch (e: Exception) {
    }
    return extras
  }

  /**
   * get throws when platforms is absent, giving false. A null obj also gives false.
   */
  fun checkPeldavikExtrasPlatform(obj: JSONObject?): Boolean =
      try {
        obj?.get("platforms") != null
      } catch (e: Exception) {
        false
      }
}
