package org.bukkit;

/**
 * Stand-in for the item types: the written book, and one item for a player to hold.
 */
public enum Material {
    STONE, WRITTEN_BOOK
}
