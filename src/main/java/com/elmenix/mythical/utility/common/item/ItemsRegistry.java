/*
 * Declares the mod's items on one DeferredRegister keyed by MythicalUtility.MOD_ID. Each field
 * holds a RegistryObject whose supplier builds its item only when registration runs on the bus
 * passed to register.
 */
package com.elmenix.mythical.utility.common.item;

import com.elmenix.mythical.utility.MythicalUtility;
import com.elmenix.mythical.utility.common.block.BlocksRegistry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemsRegistry {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MythicalUtility.MOD_ID);

    /**
     * The supplier defers BlocksRegistry.PARTICLE_BLOCK.get() until registration runs, so the
     * block must already be registered by then.
     */
    public static final RegistryObject<Item> PARTICLE_BLOCK = ITEMS.register("particle_block", () -> new BlockItem(BlocksRegistry.PARTICLE_BLOCK.get(), new Item.Properties()));
    /**
     * The three tool items pass their no-argument constructors as suppliers, so their instances
     * are built at registration time and not when this class loads.
     */
    public static final RegistryObject<Item> PARTICLE_BLOCK_SWITCHER = ITEMS.register("particle_block_switcher", ParticleBlockSwitcherItem::new);
    public static final RegistryObject<Item> PARTICLE_BLOCK_REGION_SELECTOR = ITEMS.register("particle_block_region_selector", ParticleBlockRegionSelectorItem::new);
    public static final RegistryObject<Item> PARTICLE_BLOCK_REGULATOR = ITEMS.register("particle_block_regulator", ParticleBlockRegulatorItem::new);

    /**
     * Hooks ITEMS onto the given bus; without this call the RegistryObject fields never get a
     * value to return from get().
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
