/*
 * Mod entry point. The constructor takes the mod event bus from the loading context and passes it
 * to the register method of each of the three registry classes, so their entries are created when
 * that bus later fires its registration events.
 */
package com.elmenix.mythical.utility;

import com.elmenix.mythical.utility.common.block.BlocksRegistry;
import com.elmenix.mythical.utility.common.blockentity.BlockEntitiesRegistry;
import com.elmenix.mythical.utility.common.item.ItemsRegistry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * MythicalUtility
 *
 * @see BlockEntitiesRegistry
 * @see BlocksRegistry
 * @see ItemsRegistry
 */

@Mod(MythicalUtility.MOD_ID)
public class MythicalUtility {
    public static final String MOD_ID = "mythicalutility";

    public MythicalUtility() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        BlockEntitiesRegistry.register(modEventBus);
        BlocksRegistry.register(modEventBus);
        ItemsRegistry.register(modEventBus);
    }
}
