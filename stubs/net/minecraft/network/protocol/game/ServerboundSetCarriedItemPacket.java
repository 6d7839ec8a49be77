// Stand-in for Minecraft's ServerboundSetCarriedItemPacket.
package net.minecraft.network.protocol.game;

public record ServerboundSetCarriedItemPacket(int slot) {
}
