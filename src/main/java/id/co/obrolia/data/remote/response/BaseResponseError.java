/*
 * Error body shape that carries only a status block, read through getStatus.
 */
package id.co.obrolia.data.remote.response;

import java.io.Serializable;

public class BaseResponseError implements Serializable {

    private BaseStatusResponse status;

    public BaseStatusResponse getStatus() {
        return status;
    }
}
