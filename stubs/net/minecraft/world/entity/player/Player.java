// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player {

    private final Level level;
    private final Inventory inventory = new Inventory();
    public final InventoryMenu inventoryMenu = new InventoryMenu();

    protected Player(Level level) { this.level = level; }

    public Level level() { return level; }

    public Inventory getInventory() { return inventory; }

    public ItemStack getMainHandItem() { return inventory.getItem(inventory.getSelectedSlot()); }

    /**
     * Always at the origin here, unlike the game's tracked position.
     */
    public double getX() { return 0; }

    public double getY() { return 0; }

    public double getZ() { return 0; }

    public void sendSystemMessage(Component message) { System.out.println("chat " + message); }
}
