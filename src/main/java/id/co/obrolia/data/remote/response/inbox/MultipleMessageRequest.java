/*
 * Wraps a list of ids given at construction; the reference is kept, not copied.
 */
package id.co.obrolia.data.remote.response.inbox;

import java.io.Serializable;
import java.util.List;

public class MultipleMessageRequest implements Serializable {

    private List<String> id;

    public MultipleMessageRequest(List<String> id) {
        this.id = id;
    }
}
