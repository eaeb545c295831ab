/*
 * On the mod bus's common setup event, prints every key in the particle type registry to standard
 * output, one line each, listing the key strings that ParticleBlock can resolve.
 */
package com.elmenix.mythical.utility.common;

import com.elmenix.mythical.utility.MythicalUtility;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = MythicalUtility.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonEvents {
    @SubscribeEvent
    public static void onCommonSetup(final FMLCommonSetupEvent event) {
        ForgeRegistries.PARTICLE_TYPES.getKeys().forEach(particleTypeKey -> System.out.println("Particle: " + particleTypeKey));
    }
}
