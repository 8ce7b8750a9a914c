package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for a player: a name, the offline-mode UUID of that name, the permissions it was given
 * and an inventory. What reaches it is printed as [NAME] ... and kept for tests.
 */
public class Player extends CommandSender {
    private final UUID uniqueId;
    private final PlayerInventory inventory = new PlayerInventory();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<List<String>> booksRead = new ArrayList<>();

    public Player(String name, Set<String> permissions) {
        super(name, permissions);
        uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItem(inventory.getHeldItemSlot());
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
        print("hears " + sound);
    }

    @Override
    protected void print(String line) {
        super.print("[" + getName() + "] " + line);
    }
}
