/*
 * Holds one credential string and exposes it through the ProfileUsernameCheckDTO interface.
 */
package id.co.obrolia.data.remote.response.esport;

import androidx.annotation.NonNull;

import id.co.obrolia.data.model.profile.username.check.ProfileUsernameCheckDTO;

import java.io.Serializable;

public class CheckUsernameDGResponse implements Serializable, ProfileUsernameCheckDTO {

    private String credential;

    /**
     * Delegates to getCredentialValue, so both getters return the same field.
     */
    @NonNull
    @Override
    public String getCredential() {
        return getCredentialValue();
    }

    public String getCredentialValue() {
        return credential;
    }

}
