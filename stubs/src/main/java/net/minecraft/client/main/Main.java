// Stand-in for the host (Minecraft): the game, which loads the mods and is played by typed commands, one a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    /**
     * The game's Main reads launch options from args and starts the client; this one ignores args
     * and plays the mod from lines typed on standard input.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        ModLoader.load();
        Level server = new Level(new Level(null));
        Player player = new Player();
        RandomSource random = new RandomSource();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split("\\s+");
            ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
            if (held == null && (words[0].equals("use") || words[0].equals("hover"))) {
                System.out.println("Nothing in hand");
                continue;
            }
            try {
                switch (words[0]) {
                    case "hold" -> {
                        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1]));
                        if (item == null) {
                            System.out.println("Unknown item: " + words[1]);
                        } else {
                            player.hands[InteractionHand.MAIN_HAND.ordinal()] = new ItemStack(item);
                            System.out.println("Holding " + words[1]);
                        }
                    }
                    case "sneak", "stand" -> {
                        player.sneaking = words[0].equals("sneak");
                        System.out.println(player.sneaking ? "Sneaking" : "Standing");
                    }
                    case "use" -> System.out.println(words.length == 1
                            ? held.item.m_7203_(server, player, InteractionHand.MAIN_HAND).result()
                            : held.item.m_6225_(new UseOnContext(player, server, InteractionHand.MAIN_HAND,
                                    new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])))));
                    case "hover" -> {
                        List<Component> tooltip = new ArrayList<>();
                        held.item.m_7373_(held, server.client, tooltip, TooltipFlag.NORMAL);
                        tooltip.forEach(text -> System.out.println(text.text()));
                        if (tooltip.isEmpty()) {
                            System.out.println("No tooltip");
                        }
                    }
                    case "tick" -> tick(server.client, random);
                    case "reload" -> {
                        server = reload(server);
                        System.out.println("Saved and loaded again");
                    }
                    default -> System.out.println("Unknown command: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
    }

    /** One client frame: each block's animation tick; gives the particles it spawned. */
    public static List<Level.Particle> frame(Level client, RandomSource random) {
        client.particles.clear();
        // The game animates only randomly picked positions around the player on each client tick;
        // here every block in the level gets exactly one call per frame.
        client.blocks.forEach((pos, state) -> state.m_60734_().m_214162_(state, client, pos, random));
        return client.particles;
    }

    private static void tick(Level client, RandomSource random) {
        Map<ParticleOptions, List<Level.Particle>> byType = frame(client, random).stream()
                .collect(Collectors.groupingBy(Level.Particle::type, LinkedHashMap::new, Collectors.toList()));
        if (byType.isEmpty()) {
            System.out.println("No particles");
        }
        byType.forEach((type, particles) -> System.out.println(ForgeRegistries.PARTICLE_TYPES.getKey((ParticleType<?>) type) + ": "
                + particles.size() + " particles, x " + range(particles, Level.Particle::x)
                + ", y " + range(particles, Level.Particle::y) + ", z " + range(particles, Level.Particle::z)));
    }

    private static String range(List<Level.Particle> particles, ToDoubleFunction<Level.Particle> axis) {
        DoubleSummaryStatistics statistics = particles.stream().mapToDouble(axis).summaryStatistics();
        return String.format(Locale.ROOT, "%.2f..%.2f", statistics.getMin(), statistics.getMax());
    }

    /** Leaving and joining the world again: every block entity saved to a tag, both levels built anew from them. */
    public static Level reload(Level server) {
        // The game saves block entities with their id and rebuilds them when chunks load from
        // disk; here each one is copied through save() and m_142466_ into fresh levels.
        Level reloaded = new Level(new Level(null));
        server.blocks.forEach((pos, state) -> {
            BlockEntity saved = server.m_7702_(pos);
            BlockEntity loaded = saved == null ? null : saved.type.m_155264_(pos, state);
            if (loaded != null) {
                loaded.m_142466_(saved.save());
            }
            reloaded.put(pos, state, loaded);
        });
        return reloaded;
    }
}
