/*
 * Drives this mod's content inside a TestHost level: glow shards placing and staging a glow
 * crystal growth, the growth placing and clearing glow_crystal_light blocks, the cauldron recipe,
 * budding blocks growing buds, and lotus seeds and blossoms. Items are exercised by calling their
 * handlers directly, and growth by ticking the whole level until a block beside a watched position
 * matches. Config values are static, so a test that changes them sets them back in finally.
 */
package com.jalsaren.bcadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import biomesoplenty.core.BiomesOPlenty;

import com.jalsaren.bcadditions.block.GlowCrystalGrowthBlock;
import com.jalsaren.bcadditions.block.LotusBlock;
import com.jalsaren.bcadditions.blockentity.GlowCrystalBlockEntity;
import com.jalsaren.bcadditions.boprosequartz.BopRoseQuartz;
import com.jalsaren.bcadditions.config.BCAdditionsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

/** Jobs 6 to 10 and 18: blocks, items and growth in a level. */
class WorldJobsTest {
    /**
     * JUnit builds a new instance for each test method, so every test works in its own level.
     */
    private final ServerLevel level = TestHost.level();
    private final BlockPos origin = TestHost.pos(0, 64, 0);

    private void set(BlockPos pos, Block block) {
        level.m_7731_(pos, block.m_49966_(), 3);
    }

    /**
     * Passes a main-hand UseOnContext straight to the item of the player's m_21205_ stack, so the
     * result comes from that item alone, with no block interaction first.
     */
    private InteractionResult use(ServerPlayer player, BlockPos pos, Direction face) {
        return player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, pos, face));
    }

    /**
     * After each level tick, tests the six neighbours of center in Direction order and returns the
     * first match. The two million tick cap turns growth that never happens into an AssertionError
     * rather than a hang.
     */
    private BlockPos tickUntil(BlockPos center, Predicate<BlockState> found) {
        for (int tick = 0; tick < 2_000_000; tick++) {
            level.tick();
            for (Direction d : Direction.values()) {
                if (found.test(level.m_8055_(center.m_121945_(d)))) return center.m_121945_(d);
            }
        }
        throw new AssertionError("never grew");
    }

    @Test
    void glowShardPlacesAndGrowsAGrowth() {
        set(origin, Blocks.STONE);
        set(TestHost.pos(0, 70, 0), Blocks.STONE);
        ServerPlayer player = TestHost.player(level, TestHost.item("glow_shard"), 8);
        BlockPos growth = origin.m_7494_();
        // Clicking the top face of the stone at origin places the growth at stage 1 in the block
        // above and uses one shard.
        assertEquals(InteractionResult.CONSUME, use(player, origin, Direction.UP));
        assertEquals(1, level.m_8055_(growth).m_61143_(GlowCrystalGrowthBlock.STAGE));
        assertEquals(7, player.m_21205_().getCount());
        for (int stage = 2; stage <= 4; stage++) {
            use(player, growth, Direction.UP);
            assertEquals(stage, level.m_8055_(growth).m_61143_(GlowCrystalGrowthBlock.STAGE));
        }
        assertEquals(InteractionResult.PASS, use(player, growth, Direction.UP));
        // 8 shards minus 1 for placing and 3 for stages 2 to 4 leaves 4, so the PASS at stage 4
        // used none.
        assertEquals(4, player.m_21205_().getCount());
        // Clicking the underside of the stone at y 70 hangs the growth at y 69, with CEILING set.
        use(player, TestHost.pos(0, 70, 0), Direction.DOWN);
        assertTrue(level.m_8055_(TestHost.pos(0, 69, 0)).m_61143_(GlowCrystalGrowthBlock.CEILING));
        set(TestHost.pos(3, 64, 0), Blocks.STONE);
        set(TestHost.pos(3, 65, 0), Blocks.f_49990_);
        // With f_49990_ above the stone at x 3, the growth's placement state on that stone comes
        // out WATERLOGGED.
        BlockPlaceContext inWater = new BlockPlaceContext(new UseOnContext(player, InteractionHand.MAIN_HAND, TestHost.pos(3, 64, 0), Direction.UP));
        assertTrue(TestHost.block("glow_crystal_growth").m_5573_(inWater).m_61143_(GlowCrystalGrowthBlock.WATERLOGGED));
    }

    /**
     * Scans x and z from -16 to 16 and y from 48 to 80 in a fixed order, so two scans of an
     * unchanged world give equal lists.
     */
    private List<BlockPos> lights() {
        List<BlockPos> found = new ArrayList<>();
        for (int x = -16; x <= 16; x++) {
            for (int y = 48; y <= 80; y++) {
                for (int z = -16; z <= 16; z++) {
                    if (level.m_8055_(TestHost.pos(x, y, z)).m_60713_(TestHost.block("glow_crystal_light"))) found.add(TestHost.pos(x, y, z));
                }
            }
        }
        return found;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    @Test
    void glowCrystalGrowthSpreadsLightsAndCleansThemUp() {
        // The radius and the enable flag are set back in finally to 24 and true, fixed values
        // rather than whatever they held before.
        BCAdditionsConfig.COMMON.glowCrystalBaseRadius.set(8);
        try {
            for (int x = -16; x <= 16; x++) {
                for (int z = -16; z <= 16; z++) set(TestHost.pos(x, 63, z), Blocks.STONE);
            }
            ServerPlayer watcher = TestHost.player(level, Items.f_41852_, 0);
            Block growth = TestHost.block("glow_crystal_growth");
            set(origin, growth);
            tick(3000);
            List<BlockPos> stage1 = lights();
            assertTrue(stage1.size() > 1 && stage1.size() <= 16, "lights: " + stage1.size());
            // Each light lies within squared distance 8 * 8 = 64 of origin, since m_123331_
            // returns the squared distance, and sits on the stone floor at y 63.
            assertTrue(stage1.stream().allMatch(p -> p.m_123331_(origin) <= 8 * 8 && level.m_8055_(p.m_7495_()).m_60713_(Blocks.STONE)));
            assertTrue(watcher.messages.stream().anyMatch(m -> m.getString().contains("done")));
            // 500 more ticks must leave the same lights in the same scan order, so nothing is
            // placed or removed once stage 1 has reported done.
            tick(500);
            assertEquals(stage1, lights());

            // Save and load round trip: the PlacedLights arrays are compared sorted, since their
            // order may change, then saved's array is copied into resaved so every other tag must
            // match exactly.
            GlowCrystalBlockEntity be = (GlowCrystalBlockEntity) level.m_7702_(origin);
            CompoundTag saved = be.saveWithoutMetadata();
            GlowCrystalBlockEntity reloaded = new GlowCrystalBlockEntity(origin, level.m_8055_(origin));
            reloaded.m_142466_(saved);
            CompoundTag resaved = reloaded.saveWithoutMetadata();
            assertEquals(sorted(saved.m_128467_("PlacedLights")), sorted(resaved.m_128467_("PlacedLights")));
            resaved.m_128388_("PlacedLights", saved.m_128467_("PlacedLights"));
            assertEquals(saved, resaved);

            // Raising STAGE to 2 in place; one tick later at most one light may remain, so the
            // stage 1 lights are cleared on the change.
            level.m_7731_(origin, level.m_8055_(origin).m_61124_(GlowCrystalGrowthBlock.STAGE, 2), 3);
            tick(1);
            assertTrue(lights().size() <= 1);
            tick(6000);
            assertTrue(lights().size() > stage1.size() && lights().size() <= 64);

            set(origin, Blocks.f_50016_);
            assertEquals(List.of(), lights());

            BCAdditionsConfig.COMMON.enableGlowCrystal.set(false);
            set(origin, growth);
            tick(500);
            assertEquals(List.of(), lights());
        } finally {
            BCAdditionsConfig.COMMON.glowCrystalBaseRadius.set(24);
            BCAdditionsConfig.COMMON.enableGlowCrystal.set(true);
        }
        // These checks run after finally, with config reset; both shape queries on the light's
        // state give empty shapes and m_60629_ is true even for a null argument.
        Block light = TestHost.block("glow_crystal_light");
        assertTrue(light.m_5940_(light.m_49966_(), level, origin, CollisionContext.empty()).isEmpty());
        assertTrue(light.m_5939_(light.m_49966_(), level, origin, CollisionContext.empty()).isEmpty());
        assertTrue(light.m_49966_().m_60629_(null));
        assertEquals(12, growth().getLightEmission(growth().m_49966_().m_61124_(GlowCrystalGrowthBlock.STAGE, 3), level, origin));
    }

    private static List<Long> sorted(long[] values) {
        return java.util.Arrays.stream(values).sorted().boxed().toList();
    }

    private static Block growth() {
        return TestHost.block("glow_crystal_growth");
    }

    /**
     * Puts a water cauldron at origin with f_153514_ = waterLevel and gives a new player one
     * f_151049_ in slot 0, glowstone of f_42525_ in slot 1 and one f_42692_ in slot 2. CONSUME
     * must use all three and yield one budding_glow_crystal and f_50256_ at origin; any other
     * result uses none, so the counts still total glowstone + 2, e.g. 3 for glowstone 1.
     */
    private InteractionResult cauldron(int waterLevel, int glowstone) {
        level.m_7731_(origin, Blocks.WATER_CAULDRON.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, waterLevel), 3);
        ServerPlayer player = TestHost.player(level, Items.f_151049_, 1);
        player.m_150109_().setItem(1, new ItemStack(Items.f_42525_, glowstone));
        player.m_150109_().setItem(2, new ItemStack(Items.f_42692_, 1));
        ItemStack shard = player.m_21205_();
        InteractionResult result = CauldronInteraction.f_175607_.get(shard.m_41720_())
                .interact(level.m_8055_(origin), level, origin, player, InteractionHand.MAIN_HAND, shard);
        if (result == InteractionResult.CONSUME) {
            assertEquals(1, player.m_150109_().m_18947_(TestHost.item("budding_glow_crystal")));
            assertEquals(0, player.m_150109_().m_18947_(Items.f_42525_) + player.m_150109_().m_18947_(Items.f_42692_) + shard.getCount());
            assertTrue(level.m_8055_(origin).m_60713_(Blocks.f_50256_));
        } else {
            assertEquals(glowstone + 2, player.m_150109_().m_18947_(Items.f_42525_) + player.m_150109_().m_18947_(Items.f_42692_) + shard.getCount());
        }
        return result;
    }

    @Test
    void amethystShardInAFullWaterCauldronMakesABuddingGlowCrystal() {
        // Level 3 with two of the slot 1 item works; one of it, or level 2 with two, is refused.
        assertEquals(InteractionResult.CONSUME, cauldron(3, 2));
        assertEquals(InteractionResult.PASS, cauldron(3, 1));
        assertEquals(InteractionResult.PASS, cauldron(2, 2));
    }

    @Test
    void buddingGlowCrystalGrowsBudsToAClusterAndWaterlogsThem() {
        set(origin, TestHost.block("budding_glow_crystal"));
        BlockPos small = tickUntil(origin, s -> s.m_60713_(TestHost.block("small_glow_bud")));
        assertFalse(level.m_8055_(small).m_61143_(AmethystClusterBlock.f_152005_));
        // The cluster lies one step from origin along its own f_152006_ facing, so it points away
        // from the budding block.
        BlockPos cluster = tickUntil(origin, s -> s.m_60713_(TestHost.block("glow_cluster")));
        Direction facing = level.m_8055_(cluster).m_61143_(AmethystClusterBlock.f_152006_);
        assertEquals(cluster, origin.m_121945_(facing));

        BlockPos wet = TestHost.pos(10, 64, 0);
        set(wet, TestHost.block("budding_glow_crystal"));
        // Every face of the second budding block touches f_49990_, so wherever its bud grows
        // f_152005_ must be true.
        for (Direction d : Direction.values()) set(wet.m_121945_(d), Blocks.f_49990_);
        BlockPos bud = tickUntil(wet, s -> s.m_60713_(TestHost.block("small_glow_bud")));
        assertTrue(level.m_8055_(bud).m_61143_(AmethystClusterBlock.f_152005_));
    }

    @Test
    void buddingRoseQuartzGrowsOnlyWithBiomesOPlenty() {
        set(origin, TestHost.block("budding_rose_quartz"));
        // While BopRoseQuartz.ready() is false, 500 random ticks must leave all six neighbours
        // m_60795_; loading the BiomesOPlenty class must then make it ready.
        if (!BopRoseQuartz.ready()) {
            for (int i = 0; i < 500; i++) level.m_8055_(origin).randomTick(level, origin, level.f_46441_);
            for (Direction d : Direction.values()) assertTrue(level.m_8055_(origin.m_121945_(d)).m_60795_());
            ModLoader.load(BiomesOPlenty.class);
        }
        assertTrue(BopRoseQuartz.ready());
        BlockPos bud = tickUntil(origin, s -> s.m_60713_(BopRoseQuartz.SMALL));
        assertNotEquals(origin, bud);
    }

    @Test
    void lotusSeedsPlantALotusThatAgesAndItsBlossomGivesExperience() {
        set(origin, Blocks.f_50093_);
        set(TestHost.pos(5, 64, 0), Blocks.STONE);
        ServerPlayer player = TestHost.player(level, TestHost.item("lotusseeds"), 2);
        // Seeds used on top of the f_50093_ block at origin give a lotus at AGE 0 above it and use
        // one of the two seeds.
        assertEquals(InteractionResult.CONSUME, use(player, origin, Direction.UP));
        assertEquals(0, level.m_8055_(origin.m_7494_()).m_61143_(LotusBlock.AGE));
        assertEquals(1, player.m_21205_().getCount());
        assertEquals(InteractionResult.FAIL, use(player, TestHost.pos(5, 64, 0), Direction.UP));
        // m_61138_ guards the AGE read, since tickUntil also tests neighbours whose states may
        // lack AGE.
        tickUntil(origin, s -> s.m_61138_(LotusBlock.AGE) && s.m_61143_(LotusBlock.AGE) == 3);
        tick(20_000);
        assertEquals(3, level.m_8055_(origin.m_7494_()).m_61143_(LotusBlock.AGE));

        ItemStack blossom = new ItemStack(TestHost.item("lotusblossom"), 2);
        // Calling m_5922_ on a blossom stack of two takes one and adds ExperienceOrb entities
        // whose values sum to 3.
        blossom.m_41720_().m_5922_(blossom, level, player);
        assertEquals(1, blossom.getCount());
        assertEquals(3, level.getAllEntities().stream().filter(e -> e instanceof ExperienceOrb).mapToInt(e -> ((ExperienceOrb) e).getValue()).sum());
    }
}
