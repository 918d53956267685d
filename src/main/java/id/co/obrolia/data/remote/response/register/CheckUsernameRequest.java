/*
 * Request body for a username check; the field is sent under the JSON key userName.
 */
package id.co.obrolia.data.remote.response.register;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckUsernameRequest implements Serializable {

    @SerializedName("userName")
    private String username;
}
