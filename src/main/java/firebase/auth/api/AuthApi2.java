/*
 * Defines one API descriptor from a fixed name, the ApiClientFactory builder and a new client key,
 * all held in static fields. create wraps a context and ApiKey options in a
 * TournamentDateFormatter.
 */
package firebase.auth.api;

import android.content.Context;

public final class AuthApi2 {
    private static final com.google.android.gms.common.api.a_2.g_2<PromotionDataSource> clientKey = new com.google.android.gms.common.api.a_2.g_2<>();
    private static final com.google.android.gms.common.api.a_2.a_3<PromotionDataSource, ApiKey> clientBuilder = new ApiClientFactory();
    public static final com.google.android.gms.common.api.a_2<ApiKey> API = new com.google.android.gms.common.api.a_2<>("InternalFirebaseAuth.FIREBASE_AUTH_API", clientBuilder, clientKey);

    public AuthApi2() {
        super();
    }

    public static TournamentDateFormatter create(Context context, ApiKey options) {
        return new TournamentDateFormatter(context, options);
    }
}
