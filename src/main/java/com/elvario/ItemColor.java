/*
 * Bukkit plugin lifecycle: enabling logs a message and makes a new NameCommand handle the "name"
 * command, while disabling only logs a message.
 */
package com.elvario;

import com.elvario.commands.NameCommand;

import org.bukkit.plugin.java.JavaPlugin;

public final class ItemColor extends JavaPlugin {

    @Override
    public void onEnable() {
        getLogger().info("ItemColor plugin has been enabled!");
        
        // Register the name command
        getCommand("name").setExecutor(new NameCommand());
    }

    @Override
    public void onDisable() {
        getLogger().info("ItemColor plugin has been disabled!");
    }
}
