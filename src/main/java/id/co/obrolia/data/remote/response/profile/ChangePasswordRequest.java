/*
 * Request body with the old password, the new password and its confirmation; there are no
 * accessors.
 */
package id.co.obrolia.data.remote.response.profile;

import java.io.Serializable;

public class ChangePasswordRequest implements Serializable {
    private String oldPassword;
    private String password;
    private String passwordConfirmation;}
