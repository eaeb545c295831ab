// Stand-in for the host (Minecraft): the network connection a packet came by.
package net.minecraft.network;

public class Connection {
}
