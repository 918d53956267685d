/*
 * Has the same shape as the install result and is returned for a referral login. Its fields have
 * no accessors.
 */
package id.co.obrolia.data.remote.response.referral;

import java.io.Serializable;

public class ReferralLoginResponse implements Serializable {

    private String credential;
    private String deviceId;
    private String time;
    private String userId;
}
