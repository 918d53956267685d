/*
 * Gson wrapper around the "data" array of prize rows; getData returns null if that key is absent.
 */
package id.co.obrolia.data.remote.response.esport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsportJoinedPrizeResponse {

    @SerializedName("data")
    private List<EsportJoinedPrizeItemResponse> data;

    public List<EsportJoinedPrizeItemResponse> getData() {
        return data;
    }
}
