/*
 * One Gson-mapped prize row holding an order number, a prize label and a value; getValue returns
 * the value string.
 */
package id.co.obrolia.data.remote.response.esport;

import com.google.gson.annotations.SerializedName;

public class EsportJoinedPrizeItemResponse {

    @SerializedName("order")
    private int order;

    @SerializedName("prize")
    private String prize;

    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }

}
