/*
 * Declares one operation: opening a book for a given player.
 */
package NMS;

import org.bukkit.entity.Player;

public interface NMS {

    public void openBook(Player p);
}
