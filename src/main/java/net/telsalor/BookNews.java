/*
 * This is the plugin's entry point. On enable it logs a line, registers the join listeners and
 * both command executors, loads the config, creates the custom text file, prepares the
 * version-specific NMS handler and runs an update check. The check POSTs the key string to an
 * endpoint that the booknews.update-url system property can override, then compares the first
 * response line with the plugin.yml version. A mismatch is reported to the console at startup and,
 * two seconds after joining, to players with booknews.admin. The static openbook forwards to the
 * NMS handler.
 */
package net.telsalor;

import CustomText.config;

import Event.OnJoin;

import NMS.NMSUtil;

import admin.Command;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class BookNews
  extends JavaPlugin
  implements Listener
{
  /**
   * This instance is used only for its cmd1 and cmd2 names; each command gets its own new Command
   * instance as executor.
   */
  public Command cmd = new Command();
  public PluginDescriptionFile pdf = getDescription();
  /**
   * This string is sent unchanged as the POST body in checkVersion.
   */
  private String key = "key=YOUR_API_KEY&resource=61163";
  public config customtext = new config();
  
  public void onEnable()
  {
    getServer().getConsoleSender().sendMessage("BookNews v" + this.pdf.getVersion() + " has been enabled.");
    
    getServer().getPluginManager().registerEvents(new OnJoin(), this);
    
    getCommand(this.cmd.cmd1).setExecutor(new Command());
    getCommand(this.cmd.cmd2).setExecutor(new Command());
    
    getServer().getPluginManager().registerEvents(this, this);
    // Must run before sendUpdate, which reads check-update from the config; saveDefaultConfig
    // writes config.yml only when none exists yet.
    loadConfig();
    this.customtext.createCustomConfig();
    NMSUtil.setupNMS();
    Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI");
    sendUpdate();
  }
  
  public void onDisable()
  {
    getServer().getConsoleSender().sendMessage("BookNews v" + this.pdf.getVersion() + " has been disabled.");
  }
  
  /**
   * Returns the first line of the response body, or null when connecting, writing or reading
   * throws an IOException, for example after the 5000 ms connect or read timeout; a failure also
   * logs a red console line and the stack trace.
   */
  public String checkVersion()
  {
    String newVersion = null;
    try
    {
      HttpURLConnection con = (HttpURLConnection)new URL(System.getProperty("booknews.update-url", "https://www.spigotmc.org/api/general.php")).openConnection();
      con.setConnectTimeout(5000);
      con.setReadTimeout(5000);
      con.setDoOutput(true);
      con.setRequestMethod("POST");
      try (OutputStream out = con.getOutputStream()) {
        out.write(this.key.getBytes("UTF-8"));
      }
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
        newVersion = reader.readLine();
      }
    }
    catch (IOException e)
    {
      getServer().getConsoleSender().sendMessage(ChatColor.RED + "Failed to check for an update on spigot.");
      e.printStackTrace();
    }
    return newVersion;
  }
  
  public void sendUpdate() {
    // Any letter case of "true" enables the check, so "TRUE" and "True" both pass.
    if (!getConfig().getString("check-update").toLowerCase().equals("true")) {
      return;
    }
    String newVersion = checkVersion();
    if (newVersion == null) {
      return;
    }
    // This is an exact string comparison, so a reply of "1.2" against a plugin version of "1.2.0"
    // counts as outdated.
    if (newVersion.equals(this.pdf.getVersion())) {
      getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "BookNews is fully updated.");
    } else {
      getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "======================================================");
      getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "You do not have the most updated version of BookNews!");
      getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Currently Version: " + this.pdf.getVersion());
      // This calls checkVersion again, so the printed latest version comes from a second request.
      getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Lastest Version: " + checkVersion());
      getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Get the lastest version at https://www.spigotmc.org/resources/booknews.61163/");
      getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "======================================================");
    }
  }
  
  @EventHandler
  public void onJoin(PlayerJoinEvent e) {
    final Player p = e.getPlayer();
    // Runs 40 ticks, about two seconds at 20 ticks per second, after the join, off the main
    // thread, so the update check does not hold up the server.
    Bukkit.getScheduler().runTaskLaterAsynchronously(this, new Runnable()
    {
      @Override
      public void run() {
        // Only admins get the notice, and each qualifying join triggers a fresh network request.
        if (p.hasPermission("booknews.admin")) {
          if (BookNews.this.getConfig().getString("check-update").toLowerCase().equals("true")) {
            String newVersion = BookNews.this.checkVersion();
            if (newVersion != null && !newVersion.equals(BookNews.this.pdf.getVersion())) {
              p.sendMessage(ChatColor.GREEN + "=================================================");
              // The version shown here comes from yet another checkVersion call, not from
              // newVersion.
              p.sendMessage(ChatColor.GREEN + "You do not have the most updated version of BookNews (v" + BookNews.this.checkVersion() + ")!");
              p.sendMessage(ChatColor.YELLOW + "Get the lastest version at https://www.spigotmc.org/resources/booknews.61163/");
              p.sendMessage(ChatColor.GREEN + "=================================================");
            }
          }
        }
      }
    }, 40L);
  }
  
  public void loadConfig() {
    // copyDefaults adds any keys found in the bundled defaults but missing from the loaded config.
    getConfig().options().copyDefaults(true);
    saveDefaultConfig();
  }
  
  /**
   * Forwards to the handler that NMSUtil.getNMS returns, which onEnable prepares through
   * NMSUtil.setupNMS.
   */
  public static void openbook(Player player)
  {
    NMSUtil.getNMS().openBook(player);
  }
}
