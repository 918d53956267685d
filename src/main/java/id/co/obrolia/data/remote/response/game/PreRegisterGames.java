/*
 * Holds a game's name, images, publisher and two date strings; with no accessors, its fields are
 * reached only reflectively.
 */
package id.co.obrolia.data.remote.response.game;

import java.io.Serializable;

public class PreRegisterGames implements Serializable {
    private String gameName;

    private String gameLogo;

    private String gameBanner;

    private String publishDate;

    private String registrationDate;

    private String publisher;
}
