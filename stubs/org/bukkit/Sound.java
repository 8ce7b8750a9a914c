package org.bukkit;

/**
 * Stand-in for the sounds: the one config.yml names, and a few more.
 */
public enum Sound {
    ENTITY_PLAYER_LEVELUP, ENTITY_EXPERIENCE_ORB_PICKUP, BLOCK_NOTE_PLING, UI_BUTTON_CLICK
}
