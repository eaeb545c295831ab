// Stand-in for the host (Minecraft): a tag of named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds strings and ints; unlike Minecraft, m_128451_ reads only stored ints, not other numbers.
 */
public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }
}
