package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

public class TalvaRelGamesResponse implements Serializable {

    @Getter private List<Game> data;

    public static class Game implements Serializable{

        @Getter private String id;
        @Getter private String image;
        @Getter private String logo;
        @Getter private String name;
        /**
         * The wire key is "isUserFollowed", and Lombok names this boolean getter isUserFollowed().
         */
        @Getter @SerializedName("isUserFollowed")
        private boolean userFollowed;


    }

}
