// Stand-in for the host (Minecraft): how a use went.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS, FAIL
}
