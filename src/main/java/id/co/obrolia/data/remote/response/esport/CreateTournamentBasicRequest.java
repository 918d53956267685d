/*
 * Request body for a tournament's basic details: name, slug, description and rules. Each value is
 * set through its own setter, and the class offers no getters.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class CreateTournamentBasicRequest implements Serializable {
    private String name;
    private String slug;
    private String description;
    private String rules;

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }
}
