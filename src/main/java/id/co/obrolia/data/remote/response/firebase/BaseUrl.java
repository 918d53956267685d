/*
 * Read-only holder of string settings, mostly link and path values: share targets, redirect
 * targets, external-browser links, a default dial code, and a Url plus LivePath pair for each of
 * five store prefixes. Every field has a getter and none has a setter or constructor argument, so
 * values arrive through reflective deserialization. Under Gson's default naming each JSON key
 * equals the field name exactly. Any key missing from the payload leaves its field, and so its
 * getter's result, null.
 */
package id.co.obrolia.data.remote.response.firebase;

import java.io.Serializable;

public class BaseUrl implements Serializable {
    /**
     * Kept as the odd name stands; with default naming the JSON key must be spelled the same way.
     */
    private String shellFireId;
    /**
     * Held as a String rather than a number, so any leading plus sign or zeros in the configured
     * value are kept as written.
     */
    private String defaultDialCode;
    private String downloadReceiptTransaction;
    private String linkBoosterPrivacy;
    private String linkBoosterTerms;
    private String linkOpenBrowserEntertainment;
    private String linkOpenBrowserPromotionCode;
    private String linkOpenBrowserTelco;
    private String linkOpenBrowserVoucher;
    /**
     * The store fields come in pairs, one Url and one LivePath per store prefix, and each pair is
     * read independently: one can be set while the other is null.
     */
    private String oppoStoreLivePath;
    private String oppoStoreUrl;
    private String playStoreLivePath;
    private String playStoreUrl;
    private String profileImageBanner;
    private String redirectPaymentGoPay;
    private String redirectPaymentLinkAja;
    private String redirectTournamentPaid;
    private String samsungStoreLivePath;
    private String samsungStoreUrl;
    private String shareDiscoverArticle;
    private String shareDiscoverAuthor;
    private String shareDiscoverVideo;
    private String shareMerchandise;
    private String shareOtherItem;
    private String sharePromotion;
    private String shareRedeem;
    private String shareTelcoPackage;
    private String shareTournament;
    private String shareVoucher;
    private String tournamentBracket;
    private String tournamentDetail;
    private String vivoStoreLivePath;
    private String vivoStoreUrl;
    private String xiaomiStoreUrl;
    private String xiaomitoreLivePath;

    /**
     * Returns null when the payload has no shareVoucher key, as every getter here does for its own
     * key; joining a null into a String with + yields the text "null", so callers building share
     * links need a null check first.
     */
    public String getShareVoucher() { return shareVoucher; }

    public String getShellFireId() { return shellFireId; }

    public String getTournamentBracket() {
        return tournamentBracket;
    }

    public String getTournamentDetail() {
        return tournamentDetail;
    }

    public String getVivoStoreLivePath() {
        return vivoStoreLivePath;
    }

    public String getVivoStoreUrl() {
        return vivoStoreUrl;
    }

    public String getXiaomiStoreUrl() {
        return xiaomiStoreUrl;
    }

    /**
     * Spelled to match the field, so a rename must touch both the field and this getter.
     */
    public String getXiaomitoreLivePath() {
        return xiaomitoreLivePath;
    }

    /**
     * May be null, like the other getters, if the key is absent.
     */
    public String getDefaultDialCode() {
        return defaultDialCode;
    }

    public String getDownloadReceiptTransaction() {
        return downloadReceiptTransaction;
    }

    public String getLinkBoosterPrivacy() {
        return linkBoosterPrivacy;
    }

    public String getLinkBoosterTerms() {
        return linkBoosterTerms;
    }

    public String getLinkOpenBrowserEntertainment() {
        return linkOpenBrowserEntertainment;
    }

    public String getLinkOpenBrowserPromotionCode() {
        return linkOpenBrowserPromotionCode;
    }

    public String getLinkOpenBrowserTelco() {
        return linkOpenBrowserTelco;
    }

    public String getLinkOpenBrowserVoucher() {
        return linkOpenBrowserVoucher;
    }

    public String getOppoStoreLivePath() {
        return oppoStoreLivePath;
    }

    public String getOppoStoreUrl() {
        return oppoStoreUrl;
    }

    public String getPlayStoreLivePath() {
        return playStoreLivePath;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public String getProfileImageBanner() {
        return profileImageBanner;
    }

    public String getRedirectPaymentGoPay() {
        return redirectPaymentGoPay;
    }

    public String getRedirectPaymentLinkAja() {
        return redirectPaymentLinkAja;
    }

    public String getRedirectTournamentPaid() {
        return redirectTournamentPaid;
    }

    public String getSamsungStoreLivePath() {
        return samsungStoreLivePath;
    }

    public String getSamsungStoreUrl() {
        return samsungStoreUrl;
    }

    public String getShareDiscoverArticle() {
        return shareDiscoverArticle;
    }

    public String getShareDiscoverAuthor() {
        return shareDiscoverAuthor;
    }

    public String getShareDiscoverVideo() {
        return shareDiscoverVideo;
    }

    public String getShareMerchandise() {
        return shareMerchandise;
    }

    public String getShareOtherItem() {
        return shareOtherItem;
    }

    public String getSharePromotion() {
        return sharePromotion;
    }

    public String getShareRedeem() {
        return shareRedeem;
    }

    public String getShareTelcoPackage() {
        return shareTelcoPackage;
    }

    public String getShareTournament() {
        return shareTournament;
    }
}
