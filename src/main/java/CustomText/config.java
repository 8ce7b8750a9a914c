/*
 * Makes sure CustomText.yml exists in the plugin's data folder, copying the bundled default when
 * it is missing, then loads it into a YAML configuration held in public fields. Callers must run
 * createCustomConfig before reading either field, since both stay null until it runs.
 */
package CustomText;

import java.io.File;
import java.io.IOException;

import net.telsalor.BookNews;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class config {
    public File configFile;
    public FileConfiguration config;

    public void createCustomConfig() {
        Plugin pl = BookNews.getPlugin(BookNews.class);
        this.configFile = new File(pl.getDataFolder(), "CustomText.yml");
        if (!configFile.exists()) {
            // mkdirs first guarantees the data folder exists for the copy, and saveResource with
            // false never overwrites an existing file.
            this.configFile.getParentFile().mkdirs();
            pl.saveResource("CustomText.yml", false);
            pl.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "CustomText.yml is not exist...");
            pl.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Creating a new CustomText.yml");
        }
        // A load failure is only printed, so config is then an empty or partly filled
        // configuration rather than null.
        config = new YamlConfiguration();
        try {
            config.load(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }
}
