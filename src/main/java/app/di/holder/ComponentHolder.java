/*
 * Keeps the BoosterModule passed at construction in a final field.
 */
package app.di.holder;

import component.BoosterModule;

public class ComponentHolder {

    private final BoosterModule component;

    public ComponentHolder(BoosterModule component) {
        this.component = component;
    }
}
