/*
 * Holds one API key string as client options. Equality and hash depend only on that string, and
 * copies are rebuilt through ApiKeyBuilder rather than by field copy.
 */
package firebase.auth.api;

public final class ApiKey extends CopyableOptions implements com.google.android.gms.common.api.a_2.d_2.c_2 {
    private final String apiKey;

    ApiKey(String key) {
        super();
        this.apiKey = hb.k_2.h(key, "A valid API key must be provided");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ApiKey)) {
            return false;
        } else {
            ApiKey other1 = (ApiKey) other;
            return hb.i.a(this.apiKey, other1.apiKey);
        }
    }

    @Override
    public final CopyableOptions copy() {
        try {
            // The checked CloneNotSupportedException declared by clone is rethrown through
            // sneakyThrow, so copy needs no throws clause.
            return (ApiKey) clone();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ApiKeyBuilder(this.apiKey).build();
    }

    @Override
    public final int hashCode() {
        return hb.i.b(this.apiKey);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so the original throwable escapes unchanged, and
        // the return type only lets callers write throw sneakyThrow(error).
        throw (T) thrown;
    }
}
