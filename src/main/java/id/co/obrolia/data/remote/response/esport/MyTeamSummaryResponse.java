/*
 * Holds the total play, win and lose counts as ints, each 0 when its key is absent.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class MyTeamSummaryResponse implements Serializable {
    private int totalPlay;
    private int totalWin;
    private int totalLose;
}
