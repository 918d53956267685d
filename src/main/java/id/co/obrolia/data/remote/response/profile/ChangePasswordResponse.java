/*
 * Result of a password change as one flag, which defaults to false.
 */
package id.co.obrolia.data.remote.response.profile;

public class ChangePasswordResponse {
    boolean status;
}
