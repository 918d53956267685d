package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;


public class PreferredPostGamesResponse implements Serializable {

    private List<Game> data;
    public List<Game> getData() { return data; }

    public static class Game implements Serializable{

        private String id;
        public String getId() { return id; }
        private String image;
        public String getImage() { return image; }
        private String logo;
        public String getLogo() { return logo; }
        private String name;
        public String getName() { return name; }
        /**
         * The wire key is "isUserFollowed", and its boolean getter is isUserFollowed().
         */
        @SerializedName("isUserFollowed")
        private boolean userFollowed;
        public boolean isUserFollowed() { return userFollowed; }


    }

}
