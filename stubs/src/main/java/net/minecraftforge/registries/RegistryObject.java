// Stand-in for the host (Forge): a registry entry that is filled when its registry takes its entries.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    final ResourceLocation id;
    private Object value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    void set(Object value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry object not present: " + id);
        }
        return (T) value;
    }
}
