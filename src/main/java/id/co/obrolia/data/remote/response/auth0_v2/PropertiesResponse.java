/*
 * Holds a description string and a type string, with no accessors.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import java.io.Serializable;

public class PropertiesResponse implements Serializable {

    private String description;
    private String type;
}
