package errors;

import com.google.gson.Gson;

/**
 * Sets ErrorMapper's injected field, in the form Dagger generates for a members injector.
 */
public final class Injection {
  private Injection() {
  }

  public static void injectGson(ErrorMapper instance, Gson gson) {
    instance.gson = gson;
  }
}
