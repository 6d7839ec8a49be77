// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class PlayerInteractEvent extends Event {

    private final Player player;
    private final Level level;

    protected PlayerInteractEvent(Player player, Level level) {
        this.player = player;
        this.level = level;
    }

    public Player getEntity() { return player; }

    public Level getLevel() { return level; }

    /**
     * No hand, position or cancelling, unlike NeoForge's event.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player, Level level) { super(player, level); }
    }
}
