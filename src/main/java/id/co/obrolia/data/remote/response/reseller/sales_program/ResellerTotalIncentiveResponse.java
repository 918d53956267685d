/*
 * Wraps the single incentive total that the JSON sends under the key totalMyIncentive.
 */
package id.co.obrolia.data.remote.response.reseller.sales_program;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResellerTotalIncentiveResponse implements Serializable {
    /**
     * Kept as a double, so a fractional amount keeps its decimals.
     */
    @SerializedName("totalMyIncentive") private double totalIncentive;

    public double getTotalIncentive() {
        return totalIncentive;
    }
}
