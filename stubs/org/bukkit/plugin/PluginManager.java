package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Stand-in for the plugin manager: enables and disables plugins, and calls the listeners'
 * @EventHandler methods when their event fires.
 */
public class PluginManager {
    private final List<Plugin> enabled = new ArrayList<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    public void enablePlugin(Plugin plugin) {
        enabled.add(plugin);
        plugin.onEnable();
    }

    /** Calls onDisable, and drops the plugin's listeners and tasks. */
    public void disablePlugin(Plugin plugin) {
        if (enabled.remove(plugin)) {
            plugin.onDisable();
            listeners.values().removeIf(owner -> owner == plugin);
            Bukkit.getScheduler().cancelTasks(plugin);
        }
    }

    public boolean isPluginEnabled(String name) {
        return enabled.stream().anyMatch(plugin -> plugin.getDescription().getName().equals(name));
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    /**
     * Handlers run in registration order rather than by priority, and a handler's exception
     * reaches the caller wrapped in InvocationTargetException, whereas Bukkit's manager catches
     * and logs it.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : new ArrayList<>(listeners.keySet())) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
