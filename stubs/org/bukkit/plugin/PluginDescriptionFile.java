package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for plugin.yml: name, version, main class and commands.
 */
public class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream in) {
        yaml = new Yaml().load(in);
    }

    public String getName() {
        return String.valueOf(yaml.get("name"));
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }

    public String getMain() {
        return String.valueOf(yaml.get("main"));
    }

    /** Each command's name and usage (null where none is given). */
    public Map<String, String> getCommands() {
        Map<String, String> usages = new LinkedHashMap<>();
        ((Map<?, ?>) yaml.get("commands")).forEach((name, settings) ->
                usages.put((String) name, settings == null ? null : (String) ((Map<?, ?>) settings).get("usage")));
        return usages;
    }
}
