package org.bukkit.inventory.meta;

/**
 * Stand-in for the data an item carries.
 */
public interface ItemMeta {
}
