/*
 * Reads YAML with SnakeYAML into a map with text keys, and turns a file that cannot be read or
 * parsed into an empty configuration.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Stand-in for a YAML configuration, read with SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {
    @Override
    public void load(File file) throws IOException, InvalidConfigurationException {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            load(reader);
        }
    }

    private void load(Reader reader) throws InvalidConfigurationException {
        try {
            Object tree = new Yaml().load(reader);
            map = tree == null ? new LinkedHashMap<String, Object>() : keysAsText((Map<?, ?>) tree);
        } catch (YAMLException | ClassCastException e) {
            throw new InvalidConfigurationException(e.getMessage());
        }
    }

    private static Map<String, Object> keysAsText(Map<?, ?> tree) {
        Map<String, Object> map = new LinkedHashMap<>();
        tree.forEach((key, value) -> map.put(String.valueOf(key), value instanceof Map ? keysAsText((Map<?, ?>) value) : value));
        return map;
    }

    /** A missing or broken file gives an empty configuration, and the console says so. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            // A missing file is reported here too, unlike Bukkit, which passes over
            // FileNotFoundException silently.
            Bukkit.getConsoleSender().sendMessage("Cannot load " + file + ": " + e);
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(reader);
        } catch (InvalidConfigurationException e) {
            Bukkit.getConsoleSender().sendMessage("Cannot load configuration: " + e);
        }
        return config;
    }
}
