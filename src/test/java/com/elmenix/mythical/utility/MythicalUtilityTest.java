/*
 * Exercises the mod through the host classes: the mod is loaded once with standard output
 * captured, and JUnit's default of a new instance per test gives each test a fresh player and a
 * fresh server level linked to its own client level. Before every test the player places a
 * particle block at BLOCK, so every test starts from a block entity with default settings. Helpers
 * put a registered item in the main hand and call the same use, use-on-block and tooltip methods
 * that Main's typed commands call, and frame runs one client animation pass to collect the spawned
 * particles. The tests cover registration, the load log, the block's defaults, spawning over the
 * block's box, the three tools, and the settings surviving client sync and a save and reload.
 */
package com.elmenix.mythical.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elmenix.mythical.utility.common.block.ParticleBlock;
import com.elmenix.mythical.utility.common.blockentity.ParticleBlockEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loads the mod once as the host does, then plays it through the host's levels, a player and the registered items.
 */
class MythicalUtilityTest {
    /**
     * The particle block's cell; placeParticleBlock puts the block here before each test and
     * entity() always reads the block entity here.
     */
    private static final BlockPos BLOCK = new BlockPos(0, 64, 0);
    /**
     * Static because loadMod is static and runs once for the class; it keeps everything printed
     * during loading for commonSetupPrintsEveryParticleKey.
     */
    private static final ByteArrayOutputStream loadOutput = new ByteArrayOutputStream();
    private final Player player = new Player();
    /**
     * The inner Level(null) is the client level; placing on this server level also places on that
     * client and copies the block entity's update tag to it. Not final because the reload test
     * replaces it.
     */
    private Level server = new Level(new Level(null));

    @BeforeAll
    static void loadMod() throws Exception {
        // Kept so the finally block restores the console even when loading throws; without that,
        // later output would keep landing in loadOutput.
        PrintStream out = System.out;
        // Autoflush makes each println reach the buffer at once, and UTF-8 matches the decoding in
        // commonSetupPrintsEveryParticleKey.
        System.setOut(new PrintStream(loadOutput, true, StandardCharsets.UTF_8));
        try {
            ModLoader.load();
        } finally {
            System.setOut(out);
        }
    }

    @BeforeEach
    void placeParticleBlock() {
        hold("particle_block");
        // The block item places only into a cell holding air and otherwise gives FAIL; each test's
        // server level is new, so BLOCK is always empty here.
        assertEquals(InteractionResult.SUCCESS, useOn(BLOCK));
    }

    private void hold(String item) {
        // Index 0 is the main hand, since MAIN_HAND is the first constant of InteractionHand.
        player.hands[0] = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mythicalutility:" + item)));
    }

    private InteractionResult useOn(BlockPos pos) {
        // The use-on-a-block call, the same one Main's "use x y z" command makes; the context
        // names the server level, so the item acts on server state.
        return player.hands[0].item.m_6225_(new UseOnContext(player, server, InteractionHand.MAIN_HAND, pos));
    }

    private void useInAir() {
        // The use-in-air call, as Main's bare "use"; the returned holder is not checked.
        player.hands[0].item.m_7203_(server, player, InteractionHand.MAIN_HAND);
    }

    private List<String> tooltip() {
        List<Component> tooltip = new ArrayList<>();
        // The tooltip is built against the client level, as Main's "hover" does.
        player.hands[0].item.m_7373_(player.hands[0], server.client, tooltip, TooltipFlag.NORMAL);
        return tooltip.stream().map(Component::text).toList();
    }

    private ParticleBlockEntity entity(Level level) {
        // Works for the server level, its client level or a reloaded level, since each keeps its
        // own block entities.
        return (ParticleBlockEntity) level.m_7702_(BLOCK);
    }

    private List<Level.Particle> frame() {
        // The random source is new and unseeded each frame, so tests check counts and cells, never
        // exact positions.
        return Main.frame(server.client, new RandomSource());
    }

    private static long inCell(List<Level.Particle> particles, int x, int y, int z) {
        // Flooring maps a coordinate to its block cell: x 0.73 falls in cell 0 and x -0.2 in cell
        // -1.
        return particles.stream().filter(p -> Math.floor(p.x()) == x && Math.floor(p.y()) == y && Math.floor(p.z()) == z).count();
    }

    @Test
    void loadingRegistersTheBlockItsEntityTypeAndTheItems() {
        assertInstanceOf(ParticleBlock.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("mythicalutility:particle_block")));
        // Whole registries are compared, so one extra key, or the items in another order, fails
        // the test.
        assertEquals(List.of("mythicalutility:particle_block_entity"), ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys().stream().map(Object::toString).toList());
        assertEquals(List.of("mythicalutility:particle_block", "mythicalutility:particle_block_switcher", "mythicalutility:particle_block_region_selector",
                "mythicalutility:particle_block_regulator"), ForgeRegistries.ITEMS.getKeys().stream().map(Object::toString).toList());
    }

    @Test
    void commonSetupPrintsEveryParticleKey() {
        StringBuilder expected = new StringBuilder();
        // The expected text is one "Particle: " line per registered particle key, in registry
        // order with the platform line separator; equality also means nothing else was printed
        // while loading.
        ForgeRegistries.PARTICLE_TYPES.getKeys().forEach(key -> expected.append("Particle: ").append(key).append(System.lineSeparator()));
        assertEquals(expected.toString(), loadOutput.toString(StandardCharsets.UTF_8));
    }

    @Test
    void placedBlockIsInvisibleUnbreakableAndCoversItsCellWithFiveOfTheFirstType() {
        ParticleBlock block = (ParticleBlock) server.m_8055_(BLOCK).m_60734_();
        assertEquals(RenderShape.INVISIBLE, block.m_7514_(server.m_8055_(BLOCK)));
        // A destroy time of -1 is the game's mark for a block that cannot be broken.
        assertEquals(-1.0F, block.properties.destroyTime);
        assertEquals("minecraft:flame", entity(server).getParticleTypeKey());
        assertEquals(5, entity(server).getParticleCount());
        // Start and end both at the block's own cell make a one-cell box.
        assertEquals(BLOCK, entity(server).getStartPos());
        assertEquals(BLOCK, entity(server).getEndPos());
    }

    @Test
    void eachFrameSpawnsTheCountInEveryCellOfTheBox() {
        entity(server).setEndPos(new BlockPos(1, 65, 0));
        List<Level.Particle> particles = frame();
        // The box 0 64 0 to 1 65 0 spans 2 by 2 by 1 cells, and 4 cells times 5 particles gives
        // 20.
        assertEquals(20, particles.size());
        // "flame" without a namespace resolves to minecraft:flame, so each particle must be that
        // exact registered type.
        assertTrue(particles.stream().allMatch(p -> p.type() == ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("flame"))));
        for (int x = 0; x <= 1; x++) {
            for (int y = 64; y <= 65; y++) {
                assertEquals(5, inCell(particles, x, y, 0));
            }
        }
    }

    @Test
    void spawningTakesCornersInEitherOrderAndSkipsTypesItCannotSpawn() {
        entity(server).setStartPos(new BlockPos(1, 64, 1));
        entity(server).setEndPos(new BlockPos(0, 64, 0));
        List<Level.Particle> particles = frame();
        // Reversed corners still give 2 by 1 by 2 cells and 20 particles; cell 0 64 1 is only
        // filled when each axis is spanned from its smaller to its larger value.
        assertEquals(20, particles.size());
        assertEquals(5, inCell(particles, 0, 64, 1));

        entity(server).setParticleTypeKey("minecraft:unregistered");
        // A well-formed key with no registered type spawns nothing instead of failing.
        assertEquals(0, frame().size());
        entity(server).setParticleTypeKey("minecraft:dust");
        // A registered type can also spawn nothing, as minecraft:dust does here.
        assertEquals(0, frame().size());
        entity(server).setParticleTypeKey("Not A Key");
        // Spaces and capitals fail ResourceLocation's character check, and that
        // IllegalArgumentException reaches the caller.
        assertThrows(RuntimeException.class, this::frame);
    }

    @Test
    void switcherCyclesTheKeyAndSetsItOnTheBlock() {
        hold("particle_block_switcher");
        useInAir();
        useInAir();
        // Each use in air steps the chosen key forward and reports it in chat: none, then flame,
        // then smoke.
        assertEquals(List.of("Текущий тип частиц: minecraft:flame", "Текущий тип частиц: minecraft:smoke"), player.messages);
        assertEquals(List.of("Текущий тип частиц: minecraft:smoke"), tooltip());
        assertEquals(InteractionResult.SUCCESS, useOn(BLOCK));
        assertEquals("minecraft:smoke", entity(server).getParticleTypeKey());
        // Using the switcher on the block adds a third message, so index 2 is the confirmation.
        assertEquals("Тип частиц успешно изменен!", player.messages.get(2));
    }

    @Test
    void switcherWrapsRoundBothWaysAndNeedsAChosenKey() {
        hold("particle_block_switcher");
        assertEquals(List.of("Текущий тип частиц: Отсутствует"), tooltip());
        useOn(BLOCK);
        // With no key chosen, using on the block only sends a message and leaves the default
        // flame.
        assertEquals(List.of("Вы не выбрали тип частиц !"), player.messages);
        assertEquals("minecraft:flame", entity(server).getParticleTypeKey());

        useInAir();
        player.sneaking = true;
        useInAir();
        // Sneaking steps back; from flame it wraps to minecraft:end_rod, and the choice is kept in
        // the stack's tag under particleTypeKey.
        assertEquals("minecraft:end_rod", player.hands[0].m_41783_().m_128461_("particleTypeKey"));
        player.sneaking = false;
        useInAir();
        // Stepping forward from end_rod wraps round to flame.
        assertEquals("minecraft:flame", player.hands[0].m_41783_().m_128461_("particleTypeKey"));
    }

    @Test
    void regionSelectorStoresTwoCornersAndSetsTheBox() {
        hold("particle_block_region_selector");
        // The selector gives SUCCESS on a cell with no block, so the corners need not be placed
        // blocks.
        assertEquals(InteractionResult.SUCCESS, useOn(new BlockPos(2, 64, 0)));
        player.sneaking = true;
        // A sneaking use sets the second corner and a plain use sets the first.
        useOn(new BlockPos(3, 65, 1));
        player.sneaking = false;
        assertEquals(List.of("Первая точка: 2 64 0", "Вторая точка: 3 65 1"), tooltip());
        useOn(BLOCK);
        // Each corner is reported as it is stored, then using on the particle block sets the box
        // and adds a confirmation.
        assertEquals(List.of("Первая точка: 2 64 0", "Вторая точка: 3 65 1", "Область успешно установлена!"), player.messages);
        assertEquals(new BlockPos(2, 64, 0), entity(server).getStartPos());
        assertEquals(new BlockPos(3, 65, 1), entity(server).getEndPos());
    }

    @Test
    void regionSelectorWithOneCornerLeavesTheBoxAndShowsNone() {
        hold("particle_block_region_selector");
        assertEquals(List.of("Первая точка: Отсутствует", "Вторая точка: Отсутствует"), tooltip());
        useOn(new BlockPos(2, 64, 0));
        // Both lines still show none after one corner, so the tooltip shows the corners only once
        // both are set.
        assertEquals(List.of("Первая точка: Отсутствует", "Вторая точка: Отсутствует"), tooltip());
        useOn(BLOCK);
        // Index 0 is the first-corner message from the use above.
        assertEquals("Вы не выбрали область !", player.messages.get(1));
        assertEquals(BLOCK, entity(server).getStartPos());
        assertEquals(BLOCK, entity(server).getEndPos());
    }

    @Test
    void regulatorRaisesAndLowersTheCount() {
        hold("particle_block_regulator");
        assertEquals(InteractionResult.SUCCESS, useOn(BLOCK));
        // A plain use raises the default 5 to 6 and a sneaking use lowers it back, each new count
        // reported.
        assertEquals(6, entity(server).getParticleCount());
        player.sneaking = true;
        useOn(BLOCK);
        assertEquals(List.of("Количество частиц: 6", "Количество частиц: 5"), player.messages);
    }

    @Test
    void regulatorStopsAtZeroAndFailsOffTheBlock() {
        hold("particle_block_regulator");
        entity(server).setParticleCount(0);
        player.sneaking = true;
        useOn(BLOCK);
        // Lowering at 0 keeps 0 rather than going negative.
        assertEquals(0, entity(server).getParticleCount());
        // Cell 5 64 5 holds no particle block, so the regulator fails there.
        assertEquals(InteractionResult.FAIL, useOn(new BlockPos(5, 64, 5)));
    }

    @Test
    void settingsReachTheClientAndSurviveSaveAndLoad() {
        ParticleBlockEntity block = entity(server);
        block.setParticleTypeKey("minecraft:heart");
        block.setParticleCount(2);
        block.setStartPos(new BlockPos(-1, 63, 2));
        block.setEndPos(new BlockPos(1, 64, 0));
        // Captured before the reload replaces server; this old client level has only had the
        // updates sent by the setters.
        Level client = server.client;
        server = Main.reload(server);
        // The old client shows the sync after each setter, the new server shows the save and load,
        // and its client shows the sync done while the blocks are put back.
        for (Level level : List.of(client, server, server.client)) {
            assertEquals("minecraft:heart", entity(level).getParticleTypeKey());
            assertEquals(2, entity(level).getParticleCount());
            assertEquals(new BlockPos(-1, 63, 2), entity(level).getStartPos());
            assertEquals(new BlockPos(1, 64, 0), entity(level).getEndPos());
        }
        // The box -1 63 2 to 1 64 0 spans 3 by 2 by 3, so 18 cells at 2 particles each give 36.
        assertEquals(2 * 18, frame().size());
    }
}
