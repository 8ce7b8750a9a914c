package org.bukkit;

/**
 * Stand-in for a place in a world; the stand-in server has no world, so it holds nothing.
 */
public class Location {
}
