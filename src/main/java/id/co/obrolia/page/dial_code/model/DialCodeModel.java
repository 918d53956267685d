/*
 * Gson maps each entry of the dial-code JSON assets to this class, reading the "dial_code" key
 * into dialCode and name and code under their own names; being Serializable lets an instance
 * travel as an Intent extra.
 */
package id.co.obrolia.page.dial_code.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DialCodeModel implements Serializable {
    @SerializedName("dial_code") private String dialCode;
    private String name;
    private String code;

    public String getDialCode() {
        return dialCode;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
