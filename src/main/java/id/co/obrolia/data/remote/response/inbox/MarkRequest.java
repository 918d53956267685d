/*
 * Holds one id and an int read flag, both fixed at construction.
 */
package id.co.obrolia.data.remote.response.inbox;

public class MarkRequest {

    private String id;
    private int isRead;

    public MarkRequest(String id, int isRead) {
        this.id = id;
        this.isRead = isRead;
    }
}
