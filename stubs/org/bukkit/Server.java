/*
 * Test server that start, join, dispatch, tick and stop drive; Bukkit's Server is an interface
 * with none of these.
 */
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the server: console, plugin manager, scheduler, players online, and the plugin
 * whose plugin.yml is on the class path. Each version's craftbukkit.VERSION.CraftServer extends it.
 */
public class Server {
    public File folder;
    private final CommandSender console = new CommandSender("CONSOLE", null);
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Player> players = new HashMap<>();
    private JavaPlugin plugin;

    /** Starts a version's server in a folder, and loads and enables the plugin. */
    public static Server start(String version, File folder) throws ReflectiveOperationException {
        Server server = (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance();
        server.folder = folder;
        Bukkit.server = server;
        String main = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml")).getMain();
        server.plugin = (JavaPlugin) Class.forName(main).newInstance();
        server.pluginManager.enablePlugin(server.plugin);
        return server;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Exact name only, unlike Bukkit, which also matches a name's start ignoring case.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    /** A player joins with the permissions given, as this version's CraftPlayer where it has one. */
    public Player join(String name, String... permissions) throws ReflectiveOperationException {
        Set<String> given = new HashSet<>(Arrays.asList(permissions));
        Player player;
        try {
            Class<?> type = Class.forName(getClass().getPackage().getName() + ".entity.CraftPlayer");
            player = (Player) type.getConstructor(String.class, Set.class).newInstance(name, given);
        } catch (ClassNotFoundException e) {
            player = new Player(name, given);
        }
        players.put(name, player);
        console.sendMessage(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** The sender types a command line, without its slash. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        boolean enabled = pluginManager.isPluginEnabled(plugin.getDescription().getName());
        PluginCommand command = enabled ? plugin.getCommand(words[0].toLowerCase()) : null;
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
        }
    }

    public void stop() {
        pluginManager.disablePlugin(plugin);
    }
}
