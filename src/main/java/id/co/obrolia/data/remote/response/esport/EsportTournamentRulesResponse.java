/*
 * Carries a tournament's name, rules text and slug, of which only the rules text has an accessor.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class EsportTournamentRulesResponse implements Serializable {
    private String name;
    private String rules;
    private String slug;


    public String getRules() {
        return rules;
    }
}
