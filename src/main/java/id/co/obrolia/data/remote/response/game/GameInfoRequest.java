/*
 * Models a game id plus a nested detail that holds a list of code and value string pairs. None of
 * these classes have accessors, so their private fields are reached only reflectively.
 */
package id.co.obrolia.data.remote.response.game;

import java.io.Serializable;
import java.util.List;

public class GameInfoRequest implements Serializable {

    private String gamesId;

    private DetailGameInfo detailGameInfo;

    public static class DetailGameInfo implements Serializable {
        private List<ConfigRequest> formConfig;
    }

    public static class ConfigRequest implements Serializable {
        private String code;

        private String value;
    }
}
