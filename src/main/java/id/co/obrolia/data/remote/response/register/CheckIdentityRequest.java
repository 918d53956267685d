/*
 * Request body carrying a single identity string to be checked during registration.
 */
package id.co.obrolia.data.remote.response.register;

import java.io.Serializable;

public class CheckIdentityRequest implements Serializable {

    private String identity;
}
