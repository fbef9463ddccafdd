// Stand-in for the server: loads the plugin that plugin.yml names and runs the commands on standard input.
package standin;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import net.kyori.adventure.text.minimessage.MiniMessage;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    public static void main(String[] args) throws Exception {
        Map<String, String> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        ItemStack item = new ItemStack(Material.valueOf(args[0]));
        CommandSender console = new CommandSender() {
            public void sendMessage(String message) {
                System.out.println("[console] " + message);
            }

            public boolean hasPermission(String name) {
                return true;
            }
        };
        Player player = new Player() {
            public void sendMessage(String message) {
                System.out.println("[player] " + message);
            }

            public boolean hasPermission(String name) {
                // Unlike a real server, permissions are just the program arguments after the item
                // type.
                return Arrays.asList(args).subList(1, args.length).contains(name);
            }

            public PlayerInventory getInventory() {
                return () -> item;
            }
        };
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String line = input.nextLine();
            String[] words = line.replaceFirst("^/", "").split(" ");
            plugin.getCommand(words[0]).execute(line.startsWith("/") ? player : console, words[0],
                    Arrays.copyOfRange(words, 1, words.length));
            ItemMeta meta = item.getItemMeta();
            if (meta != null && meta.displayName() != null) {
                System.out.println("[item] " + MiniMessage.miniMessage().serialize(meta.displayName()));
            }
        }
        plugin.onDisable();
    }
}
