/*
 * Holds one Config, fixed at construction in a final field.
 */
package config.holder;

import com.melbero.cgxlib.Config;

public class ConfigHolder {

    private final Config config;

    public ConfigHolder(Config config) {
        this.config = config;
    }
}
