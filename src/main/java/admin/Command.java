/*
 * Handles two commands, and every path returns true. "booknews", for holders of booknews.admin,
 * prints help, reloads the config, or with "new" also clears OnJoin.read. "news", for holders of
 * booknews.news, reloads the config and clears OnJoin.read.
 */
package admin;

import CustomText.reader;

import Event.OnJoin;

import net.telsalor.BookNews;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class Command
  implements CommandExecutor
{
  public String cmd1 = "booknews";
  public String cmd2 = "news";
  
  public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args)
  {
    Plugin plugin = BookNews.getPlugin(BookNews.class);
    // The reader object is created and dropped at once, so only its constructor's effects remain.
    new reader();
    
    String prefix = plugin.getConfig().getString("Prefix");
    prefix = ChatColor.translateAlternateColorCodes('&', prefix);
    if (cmd.getName().equalsIgnoreCase(this.cmd1)) {
      if (sender.hasPermission("booknews.admin"))
      {
        // With no arguments the sender only sees the two help lines.
        if (args.length <= 0)
        {
          sender.sendMessage(prefix + ChatColor.GREEN + " /booknews reload: " + "reload the config.");
          sender.sendMessage(prefix + ChatColor.GREEN + " /booknews new: " + ".");
          return true;
        }
        switch (args[0])
        {
        case "new": 
          sender.sendMessage(ChatColor.YELLOW + "Made it to the lastest news! All player will see the news when join server.");
          OnJoin.read.values().clear();
          plugin.reloadConfig();
          return true;
        case "reload": 
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + " Config has been reloaded.");
          plugin.reloadConfig();
          return true;
        }
        // Unrecognised subcommands such as "/booknews foo" end here with no reply.
        return true;
      }
      // After this message control reaches the cmd2 check, which cannot match the same command
      // name, so the final return true runs.
      sender.sendMessage(ChatColor.DARK_RED + "You don't have permission to do this!");
    }
    if (cmd.getName().equalsIgnoreCase(this.cmd2))
    {
      if (sender.hasPermission("booknews.news"))
      {
        plugin.reloadConfig();
        OnJoin.read.clear();
      }
      // The command returns true even without permission, so the sender gets no message in that
      // case.
      return true;
    }
    return true;
  }
}
