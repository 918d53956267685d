/*
 * Holds a single id fixed at construction, with no other fields.
 */
package id.co.obrolia.data.remote.response.inbox;

import java.io.Serializable;

public class SingleMessageRequest implements Serializable {

    private String id;

    public SingleMessageRequest(String id) {
        this.id = id;
    }
}
