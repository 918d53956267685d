package id.co.obrolia.data.remote.response.esport;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of Games, each carrying ids, images, the game's platforms and its supported bracket
 * types. Games.toString returns the name, so a Games object shown as text displays its name.
 */
public class EsportGamesResponse implements Serializable {
    private List<Games> data;

    public List<Games> getData() {
        return data;
    }

    public static class Games implements Serializable {

        private String id;
        private String logo;
        private String image;
        private String name;
        /**
         * A nested wrapper whose getData holds the list, so reaching a platform takes
         * getPlatforms().getData().
         */
        private EsportPlatformResponse platforms;
        /**
         * Per-game bracket flags, described in EsportBracketGameResponse.
         */
        private EsportBracketGameResponse bracketTypes;
        /**
         * Primitive int, so a value that was never set reads as 0.
         */
        private int activeTournament;

        public int getActiveTournament() {
            return activeTournament;
        }

        public EsportBracketGameResponse getBracketTypes() {
            return bracketTypes;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public EsportPlatformResponse getPlatforms() {
            return platforms;
        }

        public void setActiveTournament(int activeTournament) {
            this.activeTournament = activeTournament;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the name alone so the object renders as its label; calling setName changes what
         * is displayed.
         */
        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }
}
