/*
 * Per-version feature gates: eleven booleans for purchase, gift, redeem, link and feature-open
 * permissions, plus a nested TopUpTab. Every field has a getter and a setter, so values can be
 * parsed from JSON and then changed in memory on this instance. With Gson's default naming, plain
 * fields take their keys from the field names, while topUpTabs is pinned to the capitalised key
 * "TopUpTabs".
 */
package id.co.obrolia.data.remote.response.firebase;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.firebase.configurable.TopUpTab;

import java.io.Serializable;

public class VersionConfigurable implements Serializable {

    /**
     * Every boolean here is false when its key is missing, so an omitted key leaves that
     * capability switched off.
     */
    private boolean canClickLinkInContent;
    private boolean canGiftDGVoucher;
    private boolean canPurchaseGameVoucher;
    private boolean canPurchaseOthers;
    private boolean canPurchasePaidTicket;
    private boolean canPurchasePaidTournament;
    private boolean canPurchaseTelco;
    private boolean canRedeemVoucher;
    private boolean enableTournamentMoreInfoButton;
    /**
     * Two feature-open switches, set separately from the can* permissions; this class enforces no
     * link between them.
     */
    private boolean openFeatureEsport;
    private boolean openFeatureTopUp;

    /**
     * Null when the payload lacks "TopUpTabs", so callers chaining getTopUpTabs().getShowTelco()
     * must check for null first.
     */
    @SerializedName("TopUpTabs")
    private TopUpTab topUpTabs;

    /**
     * Returns the stored reference itself, so changes made through it show up on this object.
     */
    public TopUpTab getTopUpTabs() { return topUpTabs; }

    public boolean getCanClickLinkInContent() {
        return canClickLinkInContent;
    }

    public boolean getCanGiftDGVoucher() {
        return canGiftDGVoucher;
    }

    public boolean getCanPurchaseGameVoucher() {
        return canPurchaseGameVoucher;
    }

    public boolean getCanPurchaseOthers() {
        return canPurchaseOthers;
    }

    public boolean getCanPurchasePaidTicket() {
        return canPurchasePaidTicket;
    }

    public boolean getCanPurchasePaidTournament() {
        return canPurchasePaidTournament;
    }

    public boolean getCanPurchaseTelco() {
        return canPurchaseTelco;
    }

    public boolean getCanRedeemVoucher() {
        return canRedeemVoucher;
    }

    public boolean getEnableTournamentMoreInfoButton() {
        return enableTournamentMoreInfoButton;
    }

    public boolean getOpenFeatureEsport() {
        return openFeatureEsport;
    }

    public boolean getOpenFeatureTopUp() {
        return openFeatureTopUp;
    }

    /**
     * The setters change only this instance; they overwrite whatever value parsing produced.
     */
    public void setCanClickLinkInContent(boolean canClickLinkInContent) {
        this.canClickLinkInContent = canClickLinkInContent;
    }

    public void setCanGiftDGVoucher(boolean canGiftDGVoucher) {
        this.canGiftDGVoucher = canGiftDGVoucher;
    }

    public void setCanPurchaseGameVoucher(boolean canPurchaseGameVoucher) {
        this.canPurchaseGameVoucher = canPurchaseGameVoucher;
    }

    public void setCanPurchaseOthers(boolean canPurchaseOthers) {
        this.canPurchaseOthers = canPurchaseOthers;
    }

    public void setCanPurchasePaidTicket(boolean canPurchasePaidTicket) {
        this.canPurchasePaidTicket = canPurchasePaidTicket;
    }

    public void setCanPurchasePaidTournament(boolean canPurchasePaidTournament) {
        this.canPurchasePaidTournament = canPurchasePaidTournament;
    }

    public void setCanPurchaseTelco(boolean canPurchaseTelco) {
        this.canPurchaseTelco = canPurchaseTelco;
    }

    public void setCanRedeemVoucher(boolean canRedeemVoucher) {
        this.canRedeemVoucher = canRedeemVoucher;
    }

    public void setEnableTournamentMoreInfoButton(boolean enableTournamentMoreInfoButton) {
        this.enableTournamentMoreInfoButton = enableTournamentMoreInfoButton;
    }

    public void setOpenFeatureEsport(boolean openFeatureEsport) {
        this.openFeatureEsport = openFeatureEsport;
    }

    public void setOpenFeatureTopUp(boolean openFeatureTopUp) {
        this.openFeatureTopUp = openFeatureTopUp;
    }

    /**
     * Accepts null, which makes later getTopUpTabs() calls return null.
     */
    public void setTopUpTabs(TopUpTab topUpTabs) { this.topUpTabs = topUpTabs; }

}
