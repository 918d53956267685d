/*
 * Top-up tab visibility flags, each false when its key is absent. Three of the flags have getters,
 * and all four have setters that overwrite the parsed value on this instance.
 */
package id.co.obrolia.data.remote.response.firebase.configurable;

import java.io.Serializable;

public class TopUpTab implements Serializable {
    private boolean showGameVoucher;
    private boolean showOthers;
    private boolean showTelco;

    /**
     * Parsed from the "showMerchandise" key under default naming, like the other flags.
     */
    private boolean showMerchandise;

    public boolean getShowGameVoucher() {
        return showGameVoucher;
    }

    public boolean getShowOthers() {
        return showOthers;
    }

    public boolean getShowTelco() {
        return showTelco;
    }

    public void setShowGameVoucher(boolean showGameVoucher) { this.showGameVoucher = showGameVoucher; }

    public void setShowMerchandise(boolean showMerchandise) { this.showMerchandise = showMerchandise; }

    public void setShowOthers(boolean showOthers) { this.showOthers = showOthers; }

    public void setShowTelco(boolean showTelco) { this.showTelco = showTelco; }
}
