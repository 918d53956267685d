/*
 * Gson-mapped set of bracket flags for a game. JSON keys such as "round-robin" need
 * @SerializedName because they are not valid Java identifiers, and a missing key leaves its flag
 * false.
 */
package id.co.obrolia.data.remote.response.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EsportBracketGameResponse implements Serializable {

    @SerializedName("single")
    private boolean singleBracket;

    @SerializedName("double")
    private boolean doubleBracket;

    @SerializedName("round-robin")
    private boolean roundRobinBracket;

    @SerializedName("simple")
    private boolean simpleBracket;

    public boolean getSingleBracket(){
        return singleBracket;
    }
}
