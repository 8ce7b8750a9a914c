package org.bukkit.inventory;

/**
 * Stand-in for a player's inventory: its slots, one of them held.
 */
public class PlayerInventory {
    private final ItemStack[] items = new ItemStack[36];
    private int heldItemSlot;

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
