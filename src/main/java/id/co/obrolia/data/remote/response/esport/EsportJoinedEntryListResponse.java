/*
 * Gson-mapped entry with an id, a name and int isComplete and status codes. The getters box these
 * ints into Integer, so they never return null, and a missing key gives 0.
 */
package id.co.obrolia.data.remote.response.esport;

import com.google.gson.annotations.SerializedName;

public class EsportJoinedEntryListResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("isComplete")
    private int isComplete;

    @SerializedName("status")
    private int status;

    public Integer getIsComplete() {
        return isComplete;
    }

    public Integer getStatus() {
        return status;
    }
}
