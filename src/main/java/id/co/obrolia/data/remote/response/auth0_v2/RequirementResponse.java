/*
 * Holds a description, untyped properties, an array of required names, a type and a schema string;
 * getters cover only properties and required.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequirementResponse implements Serializable {

    private String description;

    private Object properties;

    private String[] required;

    private String type;

    /**
     * Maps the JSON key "$schema", which can't be a Java identifier because of the dollar-prefixed
     * key form used here.
     */
    @SerializedName("$schema")
    private String schema;

    public Object getProperties() {
        return properties;
    }

    public String[] getRequired() {
        return required;
    }

}
