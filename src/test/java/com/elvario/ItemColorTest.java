/*
 * Checks the plugin's name command by running it on a fake player or console and reading back the
 * sword's display name. The fake player logs messages into a shared list, grants only the current
 * permission string and holds whatever held points at, so tests change those fields between calls
 * to reach each refusal.
 */
package com.elvario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Test;

public class ItemColorTest {
    private final List<String> messages = new ArrayList<>();
    private final ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
    private ItemStack held = sword;
    private String permission = "itemcolor.name";
    private final Player player = new Player() {
        public void sendMessage(String message) {
            messages.add(message);
        }

        public boolean hasPermission(String name) {
            return name.equals(permission);
        }

        public PlayerInventory getInventory() {
            return () -> held;
        }
    };

    /**
     * Each call enables a fresh plugin, but sword and messages persist across calls within one
     * test.
     */
    private Component name(CommandSender sender, String... args) {
        ItemColor plugin = new ItemColor();
        plugin.onEnable();
        plugin.getCommand("name").execute(sender, "name", args);
        return sword.getItemMeta().displayName();
    }

    @Test
    public void renamesHeldItem() {
        Component red = Component.text("Red Sword", NamedTextColor.RED);
        // MiniMessage <red> and legacy &c input must give the same red component.
        assertEquals(red, name(player, "<red>Red", "Sword"));
        assertEquals(red, name(player, "&cRed", "Sword"));
        assertEquals(Component.text("★ Sword ★"), name(player, "★", "Sword", "★"));
        // Each rename sends two messages, so indexes 2 and 3 belong to the second call, whose
        // preview echoes the &c input unconverted.
        assertEquals(List.of("§aItem renamed successfully!", "§7Preview: &cRed Sword"), messages.subList(2, 4));
    }

    @Test
    public void refusesConsoleUnpermittedMissingNameAndEmptyHand() {
        // A sender that is not a Player is refused despite holding every permission.
        assertNull(name(new CommandSender() {
            public void sendMessage(String message) {
                messages.add(message);
            }

            public boolean hasPermission(String name) {
                return true;
            }
        }, "Sword"));
        permission = "";
        assertNull(name(player, "Sword"));
        permission = "itemcolor.name";
        assertNull(name(player));
        // With AIR held the sword is never renamed, so its name is still null.
        held = new ItemStack(Material.AIR);
        assertNull(name(player, "Sword"));
        assertEquals(List.of("This command can only be used by players!", "§cYou don't have permission to use this command!",
                "§cUsage: /name <name>"), messages.subList(0, 3));
        assertEquals("§cYou must be holding an item to rename it!", messages.get(9));
    }
}
