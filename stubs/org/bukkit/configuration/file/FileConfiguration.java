/*
 * Config over defaults; copyDefaults(true) copies missing keys into the map at once, unlike
 * Bukkit, where it only sets a stored option.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;

/**
 * Stand-in for a configuration that is loaded from a file, over defaults.
 */
public abstract class FileConfiguration extends ConfigurationSection {
    protected FileConfiguration() {
        super(new LinkedHashMap<String, Object>(), null);
    }

    public void setDefaults(ConfigurationSection defaults) {
        this.defaults = defaults;
    }

    public Options options() {
        return new Options();
    }

    public abstract void load(File file) throws IOException, InvalidConfigurationException;

    public class Options {
        /** true fills the keys that the file lacks from the defaults. */
        public Options copyDefaults(boolean copy) {
            if (copy && defaults != null) {
                fill(map, defaults);
            }
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    private static void fill(Map<String, Object> into, ConfigurationSection from) {
        for (String key : from.getKeys(false)) {
            Object own = into.get(key);
            if (own == null) {
                into.put(key, from.get(key));
            } else if (own instanceof Map && from.get(key) instanceof Map) {
                fill((Map<String, Object>) own, from.getConfigurationSection(key));
            }
        }
    }
}
