/*
 * Holds title, display name, sn and given name, with no constructor or setters.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import java.io.Serializable;

public class RegisterRequest implements Serializable {

    private String title;
    private String displayName;
    private String sn;
    private String givenName;

}
