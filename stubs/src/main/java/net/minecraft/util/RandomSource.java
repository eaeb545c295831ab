// Stand-in for the host (Minecraft): the game's random numbers.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public double m_188500_() {
        return nextDouble();
    }
}
