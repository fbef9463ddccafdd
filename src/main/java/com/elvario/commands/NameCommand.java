package com.elvario.commands;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Renames the item in the player's main hand. It accepts MiniMessage tags, & color codes or plain
 * text. Every path returns true, so Bukkit never shows the usage text from plugin.yml.
 */
public class NameCommand implements CommandExecutor {

    private final MiniMessage miniMessage = MiniMessage.miniMessage();
    private final LegacyComponentSerializer legacySerializer = LegacyComponentSerializer.legacyAmpersand();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and command blocks are turned away because there is no held item to rename.
        if (!(sender instanceof Player player)) {
            sender.sendMessage("This command can only be used by players!");
            return true;
        }

        // Check if player has permission
        if (!player.hasPermission("itemcolor.name")) {
            player.sendMessage("§cYou don't have permission to use this command!");
            return true;
        }

        if (args.length == 0) {
            player.sendMessage("§cUsage: /name <name>");
            player.sendMessage("§7You can use color codes (&), MiniMessage format (<red>, <bold>, etc.), and unicode characters!");
            player.sendMessage("§7Examples:");
            player.sendMessage("§7  /name &c&lRed Bold Text");
            player.sendMessage("§7  /name <red><bold>Modern Red Bold");
            player.sendMessage("§7  /name ★ Special Symbol ★");
            player.sendMessage("§7  /name ♕ Unicode Crown ♕");
            return true;
        }

        // An empty hand gives an AIR stack rather than null, which is checked next.
        ItemStack item = player.getInventory().getItemInMainHand();

        // Check if player is holding an item
        if (item.getType() == Material.AIR) {
            player.sendMessage("§cYou must be holding an item to rename it!");
            return true;
        }

        // Join all arguments with spaces to create the name
        StringBuilder nameBuilder = new StringBuilder();
        // Bukkit splits the command on spaces, so the words are joined again with single spaces.
        // For example, ["&cRed", "Sword"] becomes "&cRed Sword".
        for (int i = 0; i < args.length; i++) {
            nameBuilder.append(args[i]);
            if (i < args.length - 1) nameBuilder.append(" ");
        }
        String rawName = nameBuilder.toString();

        // Changing meta alone does not rename the item. It takes effect only when setItemMeta
        // writes it back below.
        ItemMeta meta = item.getItemMeta();
        if (meta == null) {
            player.sendMessage("§cThis item cannot be renamed!");
            return true;
        }

        try {
            // Process the name to support both MiniMessage and legacy formats
            Component displayName = processName(rawName);

            meta.displayName(displayName);
            item.setItemMeta(meta);
            
            player.sendMessage("§aItem renamed successfully!");
            
            // Show a preview of the name in legacy ampersand form
            String preview = legacySerializer.serialize(displayName);
            player.sendMessage("§7Preview: " + preview);

        } catch (Exception e) {
            player.sendMessage("§cError processing the name. Please check your formatting!");
            player.sendMessage("§7Make sure you're using valid color codes or MiniMessage format.");
        }

        return true;
    }

    /**
     * MiniMessage wins when both < and > appear, so in "&c<red>Hi" the &c stays literal text.
     * Otherwise & selects legacy parsing, and anything else stays plain text.
     */
    private Component processName(String rawName) {
        // Check if the name contains MiniMessage tags
        if (rawName.contains("<") && rawName.contains(">")) {
            // If parsing fails, the name goes on to the legacy and plain-text checks instead of
            // throwing to the caller.
            try {
                // Try to parse as MiniMessage format
                return miniMessage.deserialize(rawName);
            } catch (Exception e) {
                // If MiniMessage fails, fall back to legacy or plain text
            }
        }
        
        // Check if the name contains legacy color codes
        if (rawName.contains("&")) {
            // Parse as legacy format
            return legacySerializer.deserialize(rawName);
        }
        
        // If no special formatting, treat as plain text
        return Component.text(rawName);
    }
}
