package CustomText;

import java.io.File;

import net.telsalor.BookNews;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class reader {
    public Plugin plugin = BookNews.getPlugin(BookNews.class);
    public File configFile = new File(plugin.getDataFolder(), "CustomText.yml");
    public FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);


    public String onRead(){
        plugin.getConfig().getConfigurationSection("CustomText");

        String word = "";
        String url = "";
        String color = "";
        String hover = "";
        String bold = "";


        return word;


    }
}
