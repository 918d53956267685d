/*
 * Wraps one untyped value and has no accessors.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

public class OnboardingRequest {

    private Object value;

}
