package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

/**
 * Stand-in for what each version's entity.CraftPlayer shares: the handle to the server's player
 * and the client end of its connection.
 */
public class CraftPlayerBase extends Player {
    private final Handle handle = new Handle();

    public CraftPlayerBase(String name, Set<String> permissions) {
        super(name, permissions);
    }

    public Handle getHandle() {
        return handle;
    }

    public class Handle {
        public final Connection playerConnection = new Connection();
    }

    /** Keeps each packet; a book-open payload makes the player read the written book it holds. */
    public class Connection {
        public final List<CustomPayload> packets = new ArrayList<>();

        public void sendPacket(CustomPayload packet) {
            packets.add(packet);
            ItemStack held = getItemInHand();
            boolean open = packet.channel.equals("MC|BOpen") || packet.channel.equals("minecraft:book_open");
            if (!open || held == null || held.getType() != Material.WRITTEN_BOOK) {
                return;
            }
            List<String> pages = ((BookMeta) held.getItemMeta()).getPages();
            for (int i = 0; i < pages.size(); i++) {
                print("book page " + (i + 1) + ": " + pages.get(i));
            }
            booksRead.add(pages);
        }
    }
}
