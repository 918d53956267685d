package installation;

import androidx.annotation.NonNull;

import com.google.firebase.installations.f_2;

import jc.g_2;

/**
 * getToken and getId both return a g_2 rather than a plain value. getId takes no refresh flag.
 */
public interface InstallationAuth {

  /**
   * Returns the installation's auth token, optionally forcing a refresh.
   */
  @NonNull
  g_2<f_2> getToken(boolean forceRefresh);
  @NonNull
  g_2<String> getId();

}
