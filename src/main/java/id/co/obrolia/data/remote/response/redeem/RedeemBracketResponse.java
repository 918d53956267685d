/*
 * Wraps the list of bracket entries that a tournament on a redeemed invoice carries, stored under
 * the JSON object's data key.
 */
package id.co.obrolia.data.remote.response.redeem;

import id.co.obrolia.data.remote.response.esport.EsportBracketResponse;

import java.io.Serializable;
import java.util.List;

public class RedeemBracketResponse implements Serializable {

    private List<EsportBracketResponse> data;

    public List<EsportBracketResponse> getData() {
        return data;
    }
}
