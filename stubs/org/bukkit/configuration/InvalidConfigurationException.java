package org.bukkit.configuration;

/**
 * Stand-in: a configuration file that is not valid YAML, or not a map of keys.
 */
public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) {
        super(message);
    }
}
