/*
 * Does the same work as the v1_9_R1 handler, using the v1_9_R2 server classes. It makes a written
 * book from every key under "book", expanding placeholders and '&' color codes. If EnableBook is
 * "true", it swaps the book into the held slot, asks the client to open it with an "MC|BOpen"
 * custom payload packet, and restores the old item.
 */
package NMS;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import me.clip.placeholderapi.PlaceholderAPI;

import net.telsalor.BookNews;
import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_9_R2.PacketDataSerializer;
import net.minecraft.server.v1_9_R2.PacketPlayOutCustomPayload;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.Plugin;

public class NMS_V1_9_R2
  implements NMS
{
  @Override
  public void openBook(Player player)
  {
    Plugin plugin = BookNews.getPlugin(BookNews.class);
    ConfigurationSection cs = plugin.getConfig().getConfigurationSection("book");
    int slot = player.getInventory().getHeldItemSlot();
    ItemStack oldItem = player.getItemInHand();
    ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
    BookMeta meta = (BookMeta)book.getItemMeta();
    // Pages are added in the order getKeys returns the keys; each value is expanded for this
    // player before colors are applied.
    for (String key : cs.getKeys(false)) {
      String value = plugin.getConfig().getString("book." + key);
      String placeholder = PlaceholderAPI.setPlaceholders(player, value);
      meta.addPage(new String[] { ChatColor.translateAlternateColorCodes('&', placeholder) });
    }
    book.setItemMeta(meta);
    if (plugin.getConfig().getString("EnableBook").toLowerCase().equals("true"))
    {
      // Put the book in the held slot briefly, make the client open it, then restore the old item
      player.getInventory().setItem(slot, book);
      ByteBuf buf = Unpooled.buffer(256);
      // Without advancing the writer index to 1 the buffer would hold no readable bytes, because
      // setByte leaves the index untouched.
      buf.setByte(0, 0);
      buf.writerIndex(1);
      PacketPlayOutCustomPayload packet = 
        new PacketPlayOutCustomPayload("MC|BOpen", 
        new PacketDataSerializer(buf));
      CraftPlayer craftPlayer = (CraftPlayer)player;
      craftPlayer.getHandle().playerConnection.sendPacket(packet);
      player.getInventory().setItem(slot, oldItem);
    }
  }
}
