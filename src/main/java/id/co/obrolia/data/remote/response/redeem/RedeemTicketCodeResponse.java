/*
 * Maps one redeemed ticket code record. Callers reach the invoice, and through it the tournament,
 * via getInvoice.
 */
package id.co.obrolia.data.remote.response.redeem;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.esport.EsportCreateDateResponse;

import java.io.Serializable;

public class RedeemTicketCodeResponse implements Serializable {

    private String code;
    private EsportCreateDateResponse createdDate;
    private String id;
    private RedeemInvoice invoice;
    private String tournamentId;
    private EsportCreateDateResponse updatedDate;
    /**
     * The JSON key isUsed arrives as an integer flag and is kept as an int rather than a boolean.
     */
    @SerializedName("isUsed")
    private int used;

    public RedeemInvoice getInvoice() {
        return invoice;
    }
}
