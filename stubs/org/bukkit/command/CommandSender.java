package org.bukkit.command;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for whoever sends commands and gets messages: the console or a player.
 * What reaches it is printed and kept in messages for tests.
 */
public class CommandSender {
    private final String name;
    /** null for every permission, as the console holds them all */
    private final Set<String> permissions;
    public final List<String> messages = new CopyOnWriteArrayList<>();

    public CommandSender(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions == null || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
        print(message);
    }

    protected void print(String line) {
        System.out.println(line);
    }
}
