// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
    public void send(Object packet) { System.out.println("packet " + packet); }
}
