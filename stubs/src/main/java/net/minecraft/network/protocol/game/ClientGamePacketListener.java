// Stand-in for the host (Minecraft): the client side of the game's packets.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
