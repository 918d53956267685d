/*
 * Top-level configuration: an optional-update counter, a userConfig string, a direct-phone-login
 * flag and a nested ConfigurablePurchase under the key "Purchase", each read through a getter.
 * Absent keys yield 0, null, false and null.
 */
package id.co.obrolia.data.remote.response.firebase.configurable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Configurable implements Serializable {

    /**
     * An int counter that reads as 0 when the key is absent.
     */
    private int optionalUpdateCounter;
    private String userConfig;
    private boolean showDirectPhoneLogin;

    @SerializedName("Purchase")
    private ConfigurablePurchase purchase;

    public int getOptionalUpdateCounter() {
        return optionalUpdateCounter;
    }

    public ConfigurablePurchase getPurchase() {
        return purchase;
    }

    public String getUserConfig() {
        return userConfig;
    }

    public boolean getShowDirectPhoneLogin() {
        return showDirectPhoneLogin;
    }
}
