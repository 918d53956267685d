package installation;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

/**
 * getToken and getId both return a Task rather than a plain value. getId takes no refresh flag.
 */
public interface InstallationAuth {

  /**
   * Returns the installation's auth token, optionally forcing a refresh.
   */
  @NonNull
  Task<InstallationTokenResult> getToken(boolean forceRefresh);
  @NonNull
  Task<String> getId();

}
