// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;

public class MultiPlayerGameMode {

    /** SWAP exchanges menu slot 9–35 (the inventory's own index) with the hotbar slot given as button. */
    public void handleContainerInput(int containerId, int slot, int button, ContainerInput input, Player player) {
        System.out.println("container input " + containerId + " slot " + slot + " button " + button + " " + input);
        var inventory = player.getInventory();
        var moved = inventory.getItem(slot);
        inventory.setItem(slot, inventory.getItem(button));
        inventory.setItem(button, moved);
    }
}
