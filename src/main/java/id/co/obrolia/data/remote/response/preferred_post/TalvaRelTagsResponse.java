package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

public class TalvaRelTagsResponse implements Serializable {

    @Getter private List<Tags> data;

    public static class Tags implements Serializable{

        @Getter private String id;
        @Getter private String slug;
        /**
         * Tags carry a slug instead of a name. A missing follow flag defaults to false.
         */
        @Getter @SerializedName("isUserFollowed")
        private boolean userFollowed;

    }

}
