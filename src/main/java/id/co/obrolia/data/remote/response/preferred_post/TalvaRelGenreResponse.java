package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

public class TalvaRelGenreResponse implements Serializable {

    @Getter private List<Genre> data;

    public static class Genre implements Serializable{

        @Getter private String id;
        @Getter private String name;
        /**
         * If the "isUserFollowed" key is missing, userFollowed stays false. The getter is
         * isUserFollowed().
         */
        @Getter @SerializedName("isUserFollowed")
        private boolean userFollowed;

    }

}
