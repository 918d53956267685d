/*
 * Pairs a list view type, 404 by default, with one game entry.
 */
package id.co.obrolia.page.game.model;

import id.co.obrolia.data.remote.response.game.GameInfoResponse;

public class GameModel {

    private int itemViewType = 404;

    private GameInfoResponse.Games game = null;
}
