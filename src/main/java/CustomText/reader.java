/*
 * Loads CustomText.yml when an instance is created and returns the word entry from its CustomText
 * section.
 */
package CustomText;

import java.io.File;

import net.telsalor.BookNews;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class reader {
    public Plugin plugin = BookNews.getPlugin(BookNews.class);
    public File configFile = new File(plugin.getDataFolder(), "CustomText.yml");
    /**
     * The file is read once per instance, so later edits to it are not seen by an existing reader.
     */
    public FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);


    public String onRead(){
        // If the file has no CustomText section, section is null and the getString calls throw.
        ConfigurationSection section = config.getConfigurationSection("CustomText");

        String word = section.getString("word");
        String url = section.getString("url");
        String color = section.getString("color");
        String hover = section.getString("hover");
        String bold = section.getString("bold");


        return word;


    }
}
