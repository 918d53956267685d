package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;


public class PreferredPostPlatformResponse implements Serializable {

    private List<Platform> data;
    public List<Platform> getData() { return data; }

    public static class Platform implements Serializable{

        private String id;
        public String getId() { return id; }
        private String image;
        private String logo;
        private String name;
        public String getName() { return name; }
        /**
         * An absent "isUserFollowed" key reads as false, so unknown follow state counts as not
         * followed.
         */
        @SerializedName("isUserFollowed")
        private boolean userFollowed;
        public boolean isUserFollowed() { return userFollowed; }

    }

}
