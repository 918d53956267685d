/*
 * Holds the result of generating a referral code. Only the code itself has a getter.
 */
package id.co.obrolia.data.remote.response.referral;

import java.io.Serializable;

public class ReferralGenerateResponse implements Serializable {

    private String referralCode;
    private String userId;

    public String getReferralCode() {
        return referralCode;
    }
}
