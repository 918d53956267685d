/*
 * Holds the result of a username check as a single boolean status flag.
 */
package id.co.obrolia.data.remote.response.register;

import java.io.Serializable;

public class CheckUsernameResponse implements Serializable {

    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
