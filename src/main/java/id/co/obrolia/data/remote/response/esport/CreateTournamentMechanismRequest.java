/*
 * Request body holding a tournament mechanism's description and rules, set through setters, with
 * no getters.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class CreateTournamentMechanismRequest implements Serializable {
    private String description;
    private String rules;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }
}
