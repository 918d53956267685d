package app.di.holder;

import c2.c_2;

public class ComponentHolder {

    /**
     * Set once at construction and never replaced.
     */
    private final c_2 component;

    public ComponentHolder(c_2 component) {
        this.component = component;
    }
}
