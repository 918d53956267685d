/*
 * Purchase settings split into three branches, GameVoucher, Others and Telco, each a Purchase
 * holding its own Payment flags, plus a rating counter and a payment-option flag. Reaching a
 * single method flag takes a chain such as getTelco().getPayment().getQris(), and both links in it
 * can be null.
 */
package id.co.obrolia.data.remote.response.firebase.configurable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigurablePurchase implements Serializable {

    /**
     * Defaults to 0 when absent; stored as given, with no range check.
     */
    private int showRatingCounter;
    private boolean showTelkomselPaymentOption;

    /**
     * The three branches are separate objects parsed from separate keys, so one branch's flags
     * never affect another's.
     */
    @SerializedName("GameVoucher")
    private Purchase gameVoucher;

    @SerializedName("Others")
    private Purchase others;

    @SerializedName("Telco")
    private Purchase telco;

    public Purchase getGameVoucher() {
        return gameVoucher;
    }

    public Purchase getOthers() {
        return others;
    }

    public int getShowRatingCounter() {
        return showRatingCounter;
    }

    public Purchase getTelco() {
        return telco;
    }

    public boolean getShowTelkomselPaymentOption() {
        return showTelkomselPaymentOption;
    }

    /**
     * Replaces the whole branch; passing null removes it for later getters.
     */
    public void setGameVoucher(Purchase gameVoucher) {
        this.gameVoucher = gameVoucher;
    }

    public void setOthers(Purchase others) {
        this.others = others;
    }

    public void setShowRatingCounter(int showRatingCounter) {
        this.showRatingCounter = showRatingCounter;
    }

    public void setShowTelkomselPaymentOption(boolean showTelkomselPaymentOption) {
        this.showTelkomselPaymentOption = showTelkomselPaymentOption;
    }

    public void setTelco(Purchase telco) {
        this.telco = telco;
    }
}
