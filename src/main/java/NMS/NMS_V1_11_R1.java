/*
 * Shows a written book, assembled from the book section of the plugin config, to a player on a
 * 1.11 server by sending that version's book-open packet directly, with the book placed in the
 * held slot only while the packet goes out.
 */
package NMS;

import me.clip.placeholderapi.PlaceholderAPI;

import net.telsalor.BookNews;
import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.Plugin;

public class NMS_V1_11_R1 implements NMS {

    public void openBook(Player player) {
        Plugin plugin = BookNews.getPlugin(BookNews.class);
        ConfigurationSection cs = plugin.getConfig().getConfigurationSection("book");
        int slot = player.getInventory().getHeldItemSlot();
        ItemStack oldItem = player.getItemInHand();
        ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
        BookMeta meta = (BookMeta) book.getItemMeta();
        // If the config has no book section, cs is null and this loop throws; otherwise each
        // direct key adds one page with its placeholders filled and & color codes translated.
        for (String key : cs.getKeys(false)) {
            String value = plugin.getConfig().getString("book." + key);
            String placeholder = PlaceholderAPI.setPlaceholders(player, value);
            meta.addPage(new String[]{ChatColor.translateAlternateColorCodes('&', placeholder) });
        }

        book.setItemMeta(meta);

        // The book is built in every case but shown only when EnableBook reads true, ignoring
        // case.
        if (plugin.getConfig().getString("EnableBook").toLowerCase().equals("true")) {
            player.getInventory().setItem(slot, book);
            // The buffer has room for 256 bytes, but only index 0, set to zero, is readable once
            // the writer index moves to 1.
            io.netty.buffer.ByteBuf buf = io.netty.buffer.Unpooled.buffer(256);
            buf.setByte(0, 0);
            buf.writerIndex(1);
            net.minecraft.server.v1_11_R1.PacketPlayOutCustomPayload packet = new net.minecraft.server.v1_11_R1.PacketPlayOutCustomPayload("MC|BOpen", new net.minecraft.server.v1_11_R1.PacketDataSerializer(buf));
            CraftPlayer craftPlayer = (CraftPlayer) player;
            craftPlayer.getHandle().playerConnection.sendPacket(packet);
            player.getInventory().setItem(slot, oldItem);
        }
    }
}
