/*
 * Keeps a key string passed through hb.k_2.g and turns it into an ApiKey on build.
 */
package firebase.auth.api;

public final class ApiKeyBuilder {
    private String apiKey;

    public ApiKeyBuilder(String apiKey) {
        super();
        this.apiKey = hb.k_2.g(apiKey);
    }

    public final ApiKey build() {
        return new ApiKey(this.apiKey);
    }
}
