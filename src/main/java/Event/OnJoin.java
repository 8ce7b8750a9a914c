/*
 * Opens the configured book for each joining player after a configured delay, optionally with a
 * sound first. A static map of player UUIDs records who has been shown it; entries are only added,
 * so a rejoining player is skipped for as long as this class stays loaded.
 */
package Event;

import java.util.HashMap;
import java.util.UUID;

import net.telsalor.BookNews;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class OnJoin implements Listener {
    public static HashMap<UUID, Boolean> read = new HashMap<UUID, Boolean>();

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        final Player p = e.getPlayer();
        final Plugin pl = BookNews.getPlugin(BookNews.class);
        int delay = pl.getConfig().getInt("OpenBookDelaySecond");
        String sound = pl.getConfig().getString("OpenBookSoundEffect.sound-effect").toUpperCase();
        // Only the text false, in any case, stops here; any other value goes on to schedule the
        // book.
        if (pl.getConfig().getString("EnableBook").toLowerCase().equals("false")) {
            return;
        } else if (read.containsKey(p.getUniqueId())) {
            return;
        } else {
            // The delay is given in seconds and the scheduler counts ticks, twenty per second, so
            // 3 becomes 60 ticks; the player is marked only once the task actually runs.
            Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {

                public void run() {
                    if (pl.getConfig().getString("OpenBookSoundEffect.enable").toLowerCase().equals("true")) {
                        try {
                            p.playSound(p.getLocation(), Sound.valueOf(sound), 1, 1);
                        } catch (Exception e) {
                            // An unknown sound name makes Sound.valueOf throw; the warning is then
                            // logged six times, for k from 0 through 5, and the book still opens.
                            for (int k = 0; k <= 5; k++) {
                                pl.getServer().getConsoleSender().sendMessage(sound.toUpperCase() + " is not a valid sound!");
                            }
                        }


                    }
                    BookNews.openbook(p);
                    read.put(p.getUniqueId(), true);
                }
            }, delay * 20);
        }
    }
}
