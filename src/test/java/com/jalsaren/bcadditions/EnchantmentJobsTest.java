/*
 * Checks the three enchantments and the spectral tools. It posts block-break and death events for
 * a player holding an enchanted sword, then reads what the handlers leave in the level.
 * breakCancelled and dropsEgg both judge results through the level's item entities, which pile up
 * within a test, so the order of cases matters. Config values changed for a case are put back in
 * finally blocks, because the config objects are shared by other tests. The tools are checked
 * through their main-hand and off-hand attribute modifiers and their tier.
 */
package com.jalsaren.bcadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.Multimap;
import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.jalsaren.bcadditions.registry.BCAdditionsEnchantments;
import com.jalsaren.bcadditions.registry.ToolTiers;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

/** Jobs 11, 12, 13 and 21: the enchantments and the spectral tools. */
class EnchantmentJobsTest {
    private final ServerLevel level = TestHost.level();
    private final BlockPos pos = TestHost.pos(0, 64, 0);

    /**
     * Gives a new player one Items.f_42388_ sword and enchants the held stack at the given level.
     * A null enchantment leaves the sword bare.
     */
    private ServerPlayer holding(Enchantment enchantment, int enchantmentLevel) {
        ServerPlayer player = TestHost.player(level, Items.f_42388_, 1);
        if (enchantment != null) player.m_21205_().enchant(enchantment, enchantmentLevel);
        return player;
    }

    /**
     * Lists the item of every item entity in the level, in the level's order, which puts the
     * latest drop last.
     */
    private List<Item> drops() {
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList();
    }

    /**
     * Places the block, posts a break event and returns whether a handler cancelled it, since post
     * returns true for a cancelled event. When it is cancelled, the last drop must be the block's
     * own item, and the state left at pos is checked with m_60795_.
     */
    private boolean breakCancelled(Block block, ServerPlayer player) {
        level.m_7731_(pos, block.m_49966_(), 3);
        boolean cancelled = MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, block.m_49966_(), player));
        if (cancelled) {
            assertEquals(block.m_5456_(), drops().get(drops().size() - 1));
            assertTrue(level.m_8055_(pos).m_60795_());
        }
        return cancelled;
    }

    @Test
    void buddingTouchDropsBuddingBlocksThemselves() {
        Enchantment buddingTouch = BCAdditionsEnchantments.BUDDING_TOUCH.get();
        assertTrue(breakCancelled(TestHost.block("budding_glow_crystal"), holding(buddingTouch, 1)));
        assertFalse(breakCancelled(Blocks.STONE, holding(buddingTouch, 1)));
        // Stone under the enchantment is left alone, and a budding block broken with a bare sword
        // is not cancelled.
        assertFalse(breakCancelled(TestHost.block("budding_rose_quartz"), holding(null, 0)));
        // Adds glow_crystal_block to the budding list through config. The finally puts back the
        // empty list so later tests see the default.
        BCAdditionsConfig.COMMON.additionalBuddingBlocks.set(List.of("bc_additions:glow_crystal_block"));
        try {
            assertTrue(breakCancelled(TestHost.block("glow_crystal_block"), holding(buddingTouch, 1)));
        } finally {
            BCAdditionsConfig.COMMON.additionalBuddingBlocks.set(List.of());
        }
        assertFalse(buddingTouch.isCompatibleWith(Enchantments.f_44985_));
        assertEquals(1, buddingTouch.m_6586_());
    }

    @Test
    void silkTouchTwoDropsSpawnersAtLevelTwo() {
        Enchantment silkTouchII = BCAdditionsEnchantments.SILK_TOUCH_II.get();
        // Level 2 cancels the break and level 1 does not, so the effect needs the second level,
        // not just the enchantment.
        assertTrue(breakCancelled(Blocks.f_50085_, holding(silkTouchII, 2)));
        assertFalse(breakCancelled(Blocks.f_50085_, holding(silkTouchII, 1)));
        assertEquals(2, silkTouchII.m_6586_());
    }

    /**
     * Posts a death with the killer as the damage source and reports whether any item entity now
     * exists. Drops accumulate, so once one case drops, every later call returns true.
     */
    private boolean dropsEgg(LivingEntity victim, ServerPlayer killer) {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, new DamageSource(killer)));
        return !drops().isEmpty();
    }

    @Test
    void originHarvestDropsTheVictimsSpawnEgg() {
        Enchantment originHarvest = BCAdditionsEnchantments.ORIGIN_HARVEST.get();
        // The test expects a level 3 zombie kill at base chance 50.0 to drop on its single try.
        // The finally puts back 5.0.
        BCAdditionsConfig.COMMON.originHarvestBaseChance.set(50.0);
        try {
            ServerPlayer killer = holding(originHarvest, 3);
            // All no-drop cases run before the one that drops: a cow, the dragon, a player victim,
            // and a zombie killed with a bare sword.
            assertFalse(dropsEgg(EntityType.COW.m_20615_(level), killer));
            assertFalse(dropsEgg(EntityType.ENDER_DRAGON.m_20615_(level), killer));
            assertFalse(dropsEgg(new ServerPlayer(level), killer));
            assertFalse(dropsEgg(EntityType.ZOMBIE.m_20615_(level), holding(null, 0)));
            assertTrue(dropsEgg(EntityType.ZOMBIE.m_20615_(level), killer));
            // The only drop in the level is the zombie's spawn egg.
            assertEquals(List.of(Items.ZOMBIE_SPAWN_EGG), drops());
        } finally {
            BCAdditionsConfig.COMMON.originHarvestBaseChance.set(5.0);
        }
        assertFalse(originHarvest.isCompatibleWith(Enchantments.f_44982_));
        assertEquals(3, originHarvest.m_6586_());
    }

    @Test
    void spectralToolsAddBlockReachInTheMainHand() {
        // For each tool, the first block reach modifier in the main-hand map must add a flat 3.0.
        // The off-hand map is empty, so the bonus applies only when the tool is held in the main
        // hand.
        for (String tool : List.of("spectralpickaxe", "spectralshovel", "spectralaxe", "spectralhoe")) {
            Item item = TestHost.item(tool);
            Multimap<Attribute, AttributeModifier> mainHand = item.m_7167_(EquipmentSlot.MAINHAND);
            AttributeModifier reach = mainHand.get(ForgeMod.BLOCK_REACH.get()).iterator().next();
            assertEquals(3.0, reach.getAmount());
            assertEquals(AttributeModifier.Operation.ADDITION, reach.getOperation());
            assertTrue(mainHand.containsKey(Attributes.ATTACK_DAMAGE) && mainHand.containsKey(Attributes.ATTACK_SPEED), tool);
            assertTrue(item.m_7167_(EquipmentSlot.OFFHAND).isEmpty());
            assertTrue(item.m_5812_(new ItemStack(item)));
        }
        // The spectral tier's m_6282_ predicate accepts spectralingot, and the sword reports the
        // same tier as the tools.
        assertTrue(ToolTiers.SPECTRAL.m_6282_().test(new ItemStack(TestHost.item("spectralingot"))));
        assertEquals(1000, ToolTiers.SPECTRAL.m_6609_());
        assertEquals(ToolTiers.SPECTRAL, ((SwordItem) TestHost.item("spectralsword")).getTier());
    }
}
