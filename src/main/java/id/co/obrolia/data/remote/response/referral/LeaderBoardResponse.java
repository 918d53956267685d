/*
 * Holds one row of the referral leaderboard: a credential, its rank, an overall total, and install
 * and register counts.
 */
package id.co.obrolia.data.remote.response.referral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaderBoardResponse implements Serializable {

    private String credential;
    private int rank;
    private int total;
    /**
     * The lower-case JSON keys totalinstall and totalregister are mapped onto camel-case fields.
     */
    @SerializedName("totalinstall")
    private int totalInstall;
    @SerializedName("totalregister")
    private int totalRegister;

    public String getCredential() {
        return credential;
    }

    public int getRank() {
        return rank;
    }

    public int getTotalInstall() {
        return totalInstall;
    }
}
