package app.preference;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth2.OAuthToken;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.commons.data.local.cache.AuthCache;
import id.co.obrolia.model.profile.ProfileData;

import id.co.obrolia.base.BasePreference;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

/**
 * The signed-in user's session: the tokens of the last sign-in or refresh. A user is signed in
 * while an access token is stored.
 */
@Singleton
public class Auth0Preference extends BasePreference {

  private static final String KEY_ACCESS_TOKEN = "id.co.obrolia.auth0.access_token";
  private static final String KEY_REFRESH_TOKEN = "id.co.obrolia.auth0.refresh_token";
  private static final String KEY_ID_TOKEN = "id.co.obrolia.auth0.id_token";
  private static final String KEY_EXPIRES_IN = "id.co.obrolia.auth0.expires_in";

  private final Context context;

  @Inject
  public Auth0Preference(Context context) {
    this.context = context;
  }

  @Override public SharedPreferences getSharedPreference() {
    return context.getSharedPreferences("id.co.obrolia.auth0", Context.MODE_PRIVATE);
  }

  public void saveToken(AuthenticationTokenSavingRequest token) {
    putData(KEY_ACCESS_TOKEN, token.getAccessToken());
    putData(KEY_REFRESH_TOKEN, token.getRefreshToken());
    putData(KEY_ID_TOKEN, token.getIdToken());
    putData(KEY_EXPIRES_IN, token.getExpiresIn());
    shareWithModules(token.getAccessToken(), token.getRefreshToken());
  }

  /** Same as saveToken, from the auth library's token; a missing field removes its key. */
  public void saveAuthToken(OAuthToken token) {
    putData(KEY_ACCESS_TOKEN, token.getAccessToken());
    putData(KEY_REFRESH_TOKEN, token.getRefreshToken());
    putData(KEY_ID_TOKEN, token.getIdToken());
    putData(KEY_EXPIRES_IN, token.getExpiresIn());
    shareWithModules(token.getAccessToken(), token.getRefreshToken());
  }

  /**
   * Hands the tokens on where and as the modules read them: the chat's keys in this file, triple-DES encrypted
   * (UserData), and the forum's and friends' in AuthCache's file, encrypted with CryptoHelper. Null clears them.
   */
  private void shareWithModules(String accessToken, String refreshToken) {
    UserData.Companion.getInstance().setDGAccessToken(accessToken);
    UserData.Companion.getInstance().setDGRefreshToken(refreshToken);
    if (accessToken == null) AuthCache.INSTANCE.removeData("access_token");
    else AuthCache.INSTANCE.putData("access_token", accessToken, true);
    if (refreshToken == null) AuthCache.INSTANCE.removeData("refresh_token");
    else AuthCache.INSTANCE.putData("refresh_token", refreshToken, true);
  }

  /** The raw access token ("" when signed out); callers add the "Bearer " prefix. */
  public String getAccessToken() {
    return getStringData(KEY_ACCESS_TOKEN, "");
  }

  /** The same access token, under the name older callers use. */
  public String getToken() {
    return getAccessToken();
  }

  public String getRefreshToken() {
    return getStringData(KEY_REFRESH_TOKEN, "");
  }

  public boolean isLoggedIn() {
    return StringUtils.isNotEmpty(getAccessToken());
  }

  public void clearToken() {
    removeData(KEY_ACCESS_TOKEN);
    removeData(KEY_REFRESH_TOKEN);
    removeData(KEY_ID_TOKEN);
    removeData(KEY_EXPIRES_IN);
    shareWithModules(null, null);
  }

  /** The SSO token of the web session (sent as the "iPlanetDirectoryPro" cookie), or null when none is stored. */
  public String getSsoToken() {
    return getStringData("id.co.obrolia.auth0.sso_token", null);
  }

  /** Stores the SSO token of the web session, the one getSsoToken returns. */
  public void setTokenId(String tokenId) {
    putData("id.co.obrolia.auth0.sso_token", tokenId);
  }

  /** Stores the subject claim of the signed-in user's id token. */
  public void setIdTokenClaim(String subject) {
    putData("id.co.obrolia.auth0.id_token_claim", subject);
  }

  /** Keeps the signed-in user's profile beside the tokens; a missing field removes its key. */
  public void saveProfile(ProfileData profile) {
    putData("id.co.obrolia.auth0.profile.username", profile.getUserName());
    putData("id.co.obrolia.auth0.profile.fullname", profile.getFullName());
    putData("id.co.obrolia.auth0.profile.picture", profile.getProfilePicture());
    putData("id.co.obrolia.auth0.profile.short_bio", profile.getAboutMe());
    putData("id.co.obrolia.auth0.profile.email", profile.getEmail());
    putData("id.co.obrolia.auth0.profile.phone_number", profile.getPhoneNumber());
    putData("id.co.obrolia.auth0.profile.country", profile.getCountry());
    putData("id.co.obrolia.auth0.profile.city", profile.getCity());
    putData("id.co.obrolia.auth0.profile.postal_code", profile.getPostalCode());
    putData("id.co.obrolia.auth0.profile.dg_id", profile.getDgId());
  }

  /** Signs out: drops everything this store holds. */
  public void clearSession() {
    getSharedPreference().edit().clear().apply();
    shareWithModules(null, null);
  }

  // The saved profile (saveProfile's keys), under the names the screens use.
  public String getUsername() { return getStringData("id.co.obrolia.auth0.profile.username", ""); }
  public String getUserName() { return getUsername(); }
  public String getFullName() { return getStringData("id.co.obrolia.auth0.profile.fullname", ""); }
  public String getProfileName() { return getFullName(); }
  public String getDisplayName() { return getFullName(); }
  public String getProfilePicture() { return getStringData("id.co.obrolia.auth0.profile.picture", ""); }
  public String getProfileImage() { return getProfilePicture(); }
  public String getShortBio() { return getStringData("id.co.obrolia.auth0.profile.short_bio", ""); }
  public String getEmail() { return getStringData("id.co.obrolia.auth0.profile.email", ""); }
  public String getPhoneNumber() { return getStringData("id.co.obrolia.auth0.profile.phone_number", ""); }
  public String getUserPhoneNumber() { return getPhoneNumber(); }
  public String getCountry() { return getStringData("id.co.obrolia.auth0.profile.country", ""); }
  public String getCity() { return getStringData("id.co.obrolia.auth0.profile.city", ""); }
  public String getPostalCode() { return getStringData("id.co.obrolia.auth0.profile.postal_code", ""); }

  /** The signed-in user's id: the subject claim setIdTokenClaim stored. */
  public String getUserId() { return getStringData("id.co.obrolia.auth0.id_token_claim", ""); }

  /** Whether the user has a payment PIN, as last reported by the PIN screens. */
  public boolean hasPin() { return getBooleanData("id.co.obrolia.auth0.has_pin", false); }
  public void setHasPin(boolean hasPin) { putData("id.co.obrolia.auth0.has_pin", hasPin); }
}
