/*
 * Holds a list of ids with one shared int read flag; the list reference is stored, not copied.
 */
package id.co.obrolia.data.remote.response.inbox;

import java.util.List;

public class MarkItemsRequest {

    private List<String> id;
    private int isRead;

    public MarkItemsRequest(List<String> id, int isRead) {
        this.id = id;
        this.isRead = isRead;
    }

}
