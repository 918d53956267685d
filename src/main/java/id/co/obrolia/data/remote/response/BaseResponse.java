/*
 * Generic reply envelope holding a payload of type D, an optional paging meta block and a status
 * block, filled by deserialization or by the two setters.
 */
package id.co.obrolia.data.remote.response;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class BaseResponse<D> implements Serializable {
    @Nullable private D data;
    /**
     * Left null when the reply carries no meta object.
     */
    @Nullable private BaseMetaResponse meta;
    private BaseStatusResponse status;

    public D getData() {
        return data;
    }

    public BaseMetaResponse getMeta() {
        return meta;
    }

    public BaseStatusResponse getStatus() {
        return status;
    }

    public void setData(D data) {
        this.data = data;
    }

    public void setStatus(BaseStatusResponse status) {
        this.status = status;
    }
}
