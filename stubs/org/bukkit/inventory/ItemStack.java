// Stand-in for the server's API.
package org.bukkit.inventory;

import net.kyori.adventure.text.Component;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private Component displayName;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        if (type == Material.AIR) return null;
        Component[] copy = {displayName};
        return new ItemMeta() {
            public void displayName(Component displayName) {
                copy[0] = displayName;
            }

            public Component displayName() {
                return copy[0];
            }
        };
    }

    /**
     * Unlike Bukkit, only the display name is copied back, and true is always returned.
     */
    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta.displayName();
        return true;
    }
}
