package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for a plugin's main class. plugin.yml is read on creation, so getDescription answers in
 * field initialisers; the data folder is plugins/NAME/; its config.yml is read over the jar's.
 */
public abstract class JavaPlugin implements Plugin {
    private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
    private final Server server = Bukkit.getServer();
    private final PluginDescriptionFile description = new PluginDescriptionFile(resource("plugin.yml"));
    private final File dataFolder = new File(server.folder, "plugins/" + description.getName());
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    protected JavaPlugin() {
        plugins.put(getClass(), this);
        for (Map.Entry<String, String> usage : description.getCommands().entrySet()) {
            commands.put(usage.getKey(), new PluginCommand(usage.getKey(), usage.getValue()));
        }
    }

    /**
     * Gives null for a class with no instance yet, where Bukkit throws IllegalStateException.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(plugins.get(clazz));
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        // With no config.yml in the jar this throws, while Bukkit then leaves the defaults unset.
        config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(resource("config.yml"), StandardCharsets.UTF_8)));
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    /** Copies a resource of the jar into the data folder, unless it is there and replace is false. */
    public void saveResource(String path, boolean replace) {
        File out = new File(dataFolder, path);
        if (out.exists() && !replace) {
            return;
        }
        out.getParentFile().mkdirs();
        // A path missing from the jar throws NullPointerException at the copy, whereas Bukkit
        // throws IllegalArgumentException before touching the file.
        try (InputStream in = resource(path)) {
            Files.deleteIfExists(out.toPath());
            Files.copy(in, out.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private InputStream resource(String path) {
        return getClass().getClassLoader().getResourceAsStream(path);
    }
}
