/*
 * Carries a single success flag, which is false when the payload omits it.
 */
package id.co.obrolia.data.remote.response.discover;

import java.io.Serializable;

public class AddViewResponse implements Serializable {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
