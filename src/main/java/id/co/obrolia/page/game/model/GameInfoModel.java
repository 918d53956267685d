/*
 * Serializable holder that pairs a list view type, 404 by default, with one game info entry.
 */
package id.co.obrolia.page.game.model;

import id.co.obrolia.data.remote.response.game.GameInfoResponse;

import java.io.Serializable;

public class GameInfoModel implements Serializable {
    private int itemViewType = 404;
    private GameInfoResponse.GameInfo gameInfo;
}
