package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;


public class PreferredPostTagsResponse implements Serializable {

    private List<Tags> data;
    public List<Tags> getData() { return data; }

    public static class Tags implements Serializable{

        private String id;
        public String getId() { return id; }
        private String slug;
        public String getSlug() { return slug; }
        /**
         * Tags carry a slug instead of a name. A missing follow flag defaults to false.
         */
        @SerializedName("isUserFollowed")
        private boolean userFollowed;
        public boolean isUserFollowed() { return userFollowed; }

    }

}
