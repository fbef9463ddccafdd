// Stand-in for the server's API.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /**
     * Unlike Bukkit, builds commands from /plugin.yml here; no plugin class loader needed.
     */
    public JavaPlugin() {
        Map<String, Map<String, ?>> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        description.get("commands").keySet().forEach(name -> commands.put(name, new PluginCommand()));
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
