package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;


public class PreferredPostGenreResponse implements Serializable {

    private List<Genre> data;
    public List<Genre> getData() { return data; }

    public static class Genre implements Serializable{

        private String id;
        public String getId() { return id; }
        private String name;
        public String getName() { return name; }
        /**
         * If the "isUserFollowed" key is missing, userFollowed stays false. The getter is
         * isUserFollowed().
         */
        @SerializedName("isUserFollowed")
        private boolean userFollowed;
        public boolean isUserFollowed() { return userFollowed; }

    }

}
