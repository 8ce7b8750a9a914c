package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for a plugin as the server and other code see it.
 */
public interface Plugin {
    void onEnable();

    void onDisable();

    PluginDescriptionFile getDescription();

    File getDataFolder();

    FileConfiguration getConfig();

    void reloadConfig();

    void saveResource(String path, boolean replace);

    Server getServer();
}
