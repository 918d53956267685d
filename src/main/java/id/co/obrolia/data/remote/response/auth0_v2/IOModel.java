/*
 * Name-value pair for callback lists; the value is untyped, so it holds whatever JSON shape
 * arrives.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import java.io.Serializable;

public class IOModel implements Serializable {
    private Object value;
    private String name = "";

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
