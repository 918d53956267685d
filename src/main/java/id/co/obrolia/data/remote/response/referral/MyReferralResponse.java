/*
 * Holds the signed-in user's own referral standing, with the same counters as a leaderboard row
 * plus a referral code. Only the rank and install count have getters.
 */
package id.co.obrolia.data.remote.response.referral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyReferralResponse implements Serializable {

    private String credential;
    private int rank;
    private String referralCode;
    private int total;
    @SerializedName("totalinstall")
    private int totalInstall;
    @SerializedName("totalregister")
    private int totalRegister;

    public int getRank() {
        return rank;
    }

    public int getTotalInstall() {
        return totalInstall;
    }
}
