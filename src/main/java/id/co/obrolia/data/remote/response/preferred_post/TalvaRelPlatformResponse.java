package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

public class TalvaRelPlatformResponse implements Serializable {

    @Getter private List<Platform> data;

    public static class Platform implements Serializable{

        @Getter private String id;
        private String image;
        private String logo;
        @Getter private String name;
        /**
         * An absent "isUserFollowed" key reads as false, so unknown follow state counts as not
         * followed.
         */
        @Getter @SerializedName("isUserFollowed")
        private boolean userFollowed;

    }

}
