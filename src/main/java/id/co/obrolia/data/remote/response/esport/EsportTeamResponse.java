/*
 * Team record mapped by Gson, where the JSON key teamName fills the name field. It also carries a
 * description, a logo and a nested member list wrapper.
 */
package id.co.obrolia.data.remote.response.esport;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EsportTeamResponse implements Serializable {

    @SerializedName("teamName")
    private String name;
    private String description;
    private String logo;
    private EsportTeamMemberResponse teamMember;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public EsportTeamMemberResponse getTeamMember() {
        return teamMember;
    }

}
