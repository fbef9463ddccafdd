// Stand-in for the server's API.
package org.bukkit.inventory.meta;

import net.kyori.adventure.text.Component;

public interface ItemMeta {
    void displayName(Component displayName);

    Component displayName();
}
