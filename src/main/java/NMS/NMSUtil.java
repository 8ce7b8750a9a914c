/*
 * Picks the book opener that matches the running server's internal version and keeps it in a
 * static field for getNMS. setupNMS must run before getNMS, which returns null until then. If the
 * version cannot be read or is not listed, it cancels all scheduled tasks and disables the plugin
 * instead.
 */
package NMS;

import net.telsalor.BookNews;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;

public class NMSUtil {
    private static NMS nms;

    public static void setupNMS() {
        String version = null;
        try {
            // The server class sits in a package such as org.bukkit.craftbukkit.v1_12_R1; dots
            // become commas and the fourth part, here v1_12_R1, is the version. A package with
            // fewer than four parts throws at index 3.
            version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
        } catch (ArrayIndexOutOfBoundsException e) {
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Something went wrong!");
            Bukkit.getScheduler().cancelAllTasks();
            Bukkit.getPluginManager().disablePlugin(BookNews.getPlugin(BookNews.class));
            return;
        }
        if (version.equals("v1_13_R2")) {
            nms = new NMS_V1_13_R2();
        } else if (version.equals("v1_13_R1")) {
            nms = new NMS_V1_13_R1();
        } else if (version.equals("v1_12_R1")) {
            nms = new NMS_V1_12_R1();
        } else if (version.equals("v1_11_R1")) {
            nms = new NMS_V1_11_R1();
        } else if (version.equals("v1_10_R1")) {
            nms = new NMS_V1_10_R1();
        } else if (version.equals("v1_9_R2")) {
            nms = new NMS_V1_9_R2();
        } else if (version.equals("v1_9_R1")) {
            nms = new NMS_V1_9_R1();
        } else if (version.equals("v1_8_R3")) {
            nms = new NMS_V1_8_R3();
        } else if (version.equals("v1_8_R2")) {
            nms = new NMS_V1_8_R2();
        } else if (version.equals("v1_8_R1")) {
            nms = new NMS_V1_8_R1();
        } else {
            // When nothing matches, nms keeps its old value, which is null on a first call.
            Bukkit.getConsoleSender().sendMessage(BookNews.getPlugin(BookNews.class).getDescription().getName() + ChatColor.DARK_RED + " Your current version " + version + " is not supported!");
            Bukkit.getScheduler().cancelAllTasks();
            Bukkit.getPluginManager().disablePlugin(BookNews.getPlugin(BookNews.class));
        }

    }

    public static NMS getNMS() {
        return nms;
    }


}
