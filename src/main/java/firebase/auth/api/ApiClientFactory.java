/*
 * Builds the auth client for this API: the framework passes an options object, which is cast to
 * ApiKey and handed with the other arguments to AuthClientImpl.
 */
package firebase.auth.api;

import android.content.Context;
import android.os.Looper;

final class ApiClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 d(Context context, Looper looper, hb.c_2 settings, Object options, eb.d_2 connectionCallbacks, eb.h_2 failureListener) {
        // Any options object that is not an ApiKey makes this cast throw ClassCastException.
        return new AuthClientImpl(context, looper, settings, ((ApiKey) options), connectionCallbacks, failureListener);
    }
}
