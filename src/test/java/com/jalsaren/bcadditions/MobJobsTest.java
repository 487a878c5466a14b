/*
 * Covers the mod's mob features. It spawns mobs into the test level, posts spawn, death and
 * griefing events, uses the token items on mobs, ticks the level and counts the item entities left
 * behind. Drop counts add up within a test because item entities stay in the level, so later bands
 * include earlier drops. Config changes are scoped with TestHost.with or restored in finally, and
 * the spirit test swaps its data pack back in finally. The dragon flag is also checked on a server
 * rebuilt from saved data.
 */
package com.jalsaren.bcadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.jalsaren.bcadditions.ectoplasm.EctoplasmWorldData;
import com.jalsaren.bcadditions.ectoplasm.TetheredSpiritChance;
import com.jalsaren.bcadditions.entity.TetheredSpiritEntity;
import com.jalsaren.bcadditions.item.TokenOfSolItem;
import com.jalsaren.bcadditions.registry.BCAdditionsEntities;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

/** Jobs 3, 4, 14, 15, 17 and 19: mobs, their drops and the tokens used on them. */
class MobJobsTest {
    private final ServerLevel level = TestHost.level();

    /**
     * Puts the entity at the centre of block (0, 64, 0) and adds it to the level.
     */
    private <T extends Entity> T spawn(EntityType<T> type) {
        T entity = type.m_20615_(level);
        entity.m_6034_(0.5, 64, 0.5);
        level.m_7967_(entity);
        return entity;
    }

    /**
     * Totals stack counts, not entity counts, over every item entity holding the item.
     */
    private long count(Item item) {
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(item))
                .mapToLong(e -> ((ItemEntity) e).m_32055_().getCount()).sum();
    }

    private void kill(LivingEntity victim, Entity killer) {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, new DamageSource(killer)));
    }

    /**
     * Each kill first posts FinalizeSpawn with the given spawn type, so spawn-type handlers run
     * before the death is posted with the killer.
     */
    private void killMarked(EntityType<? extends Mob> type, MobSpawnType spawnType, Entity killer, int kills) {
        for (int i = 0; i < kills; i++) {
            Mob mob = spawn(type);
            MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(mob, level, spawnType));
            kill(mob, killer);
        }
    }

    @Test
    void markedIllagersKilledByPlayersDropHumerusAndSkulls() {
        TestHost.with(BCAdditionsConfig.COMMON.enablePatrolWards, false, this::killIllagers);
    }

    private void killIllagers() {
        // The killer is a player holding Items.f_41852_ with a count of 0.
        ServerPlayer player = TestHost.player(level, Items.f_41852_, 0);
        Item humerus = TestHost.item("illager_humerus"), skull = TestHost.item("illager_skull");
        // Natural pillagers killed by the player and patrol pillagers with no killer both leave
        // nothing, giving a zero baseline.
        killMarked(EntityType.PILLAGER, MobSpawnType.NATURAL, player, 200);
        killMarked(EntityType.PILLAGER, MobSpawnType.PATROL, null, 200);
        assertEquals(0, count(humerus) + count(skull));
        // The humerus band of 85 to 165 is centred on 125 per 1000 player kills of patrol
        // pillagers. Skulls must land between 25 and 80.
        killMarked(EntityType.PILLAGER, MobSpawnType.PATROL, player, 1000);
        assertTrue(count(humerus) > 85 && count(humerus) < 165, "humerus " + count(humerus));
        assertTrue(count(skull) > 25 && count(skull) < 80, "skulls " + count(skull));
        // Event-spawned pillagers drop humerus too. The 170 to 330 window is cumulative, roughly
        // double the patrol band.
        killMarked(EntityType.PILLAGER, MobSpawnType.EVENT, player, 1000);
        assertTrue(count(humerus) > 170 && count(humerus) < 330, "humerus " + count(humerus));
        long pillagerHumerus = count(humerus);
        // Evokers add no humerus, while the skull total over all batches must pass 70.
        killMarked(EntityType.EVOKER, MobSpawnType.EVENT, player, 1000);
        assertEquals(pillagerHumerus, count(humerus));
        assertTrue(count(skull) > 70, "skulls " + count(skull));
    }

    @Test
    void illagerSkullItemPlacesItsBlockAndIsWornOnTheHead() {
        // Stone at y 63 gives the skull a surface to be placed on. Using its top face must put the
        // skull block at y 64.
        level.m_7731_(TestHost.pos(0, 63, 0), Blocks.STONE.m_49966_(), 3);
        ServerPlayer player = TestHost.player(level, TestHost.item("illager_skull"), 1);
        player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, TestHost.pos(0, 63, 0), Direction.UP));
        assertTrue(level.m_8055_(TestHost.pos(0, 64, 0)).m_60713_(TestHost.block("illager_skull")));
        // The same item also goes in the HEAD equipment slot.
        assertEquals(EquipmentSlot.HEAD, TestHost.item("illager_skull").getEquipmentSlot(new ItemStack(TestHost.item("illager_skull"))));
    }

    /**
     * Posts a griefing event for a fresh mob of the type and returns the result the handlers left
     * on it.
     */
    private Event.Result griefing(EntityType<?> type) {
        EntityMobGriefingEvent event = new EntityMobGriefingEvent(type.m_20615_(level));
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult();
    }

    @Test
    void endermanGriefingIsDeniedWhileTheOptionIsOff() {
        // With the option on, endermen get DEFAULT. With it off, endermen get DENY while a zombie
        // stays DEFAULT.
        assertEquals(Event.Result.DEFAULT, griefing(EntityType.ENDERMAN));
        TestHost.with(BCAdditionsConfig.COMMON.enableEndermanGriefing, false, () -> {
            assertEquals(Event.Result.DENY, griefing(EntityType.ENDERMAN));
            assertEquals(Event.Result.DEFAULT, griefing(EntityType.ZOMBIE));
        });
    }

    /**
     * Calls the token item's m_6880_ with the player's main-hand stack against the target.
     */
    private InteractionResult useToken(String token, ServerPlayer player, LivingEntity target) {
        return TestHost.item(token).m_6880_(player.m_21205_(), player, target, InteractionHand.MAIN_HAND);
    }

    @Test
    void tokenOfSolMakesAPiglinImmuneToZombificationInSunlight() {
        ServerPlayer player = TestHost.player(level, TestHost.item("token_of_sol"), 8);
        // Day time 6000, with nothing placed above the spawn column yet.
        level.setDayTime(6000);
        LivingEntity piglin = spawn(EntityType.PIGLIN);
        // A cow is not a valid target, so the token passes and is not spent.
        assertEquals(InteractionResult.PASS, useToken("token_of_sol", player, spawn(EntityType.COW)));
        assertEquals(InteractionResult.CONSUME, useToken("token_of_sol", player, piglin));
        assertTrue(piglin.m_20240_(new CompoundTag()).m_128471_("IsImmuneToZombification"));
        assertTrue(piglin.m_19880_().contains(TokenOfSolItem.SUNWARD_TAG));
        assertEquals("message.bc_additions.token_of_sol_applied", ((MutableComponent) player.messages.get(0)).getKey());
        // A second use on the already-treated piglin passes, so one mob does not take two tokens.
        assertEquals(InteractionResult.PASS, useToken("token_of_sol", player, piglin));
        // Stone at (0, 70, 0) covers the spawn column, and a hoglin under it is refused even in
        // daytime.
        level.m_7731_(TestHost.pos(0, 70, 0), Blocks.STONE.m_49966_(), 3);
        assertEquals(InteractionResult.PASS, useToken("token_of_sol", player, spawn(EntityType.HOGLIN)));
        // At day time 18000, after the stone is replaced by Blocks.f_50016_, a new piglin is
        // refused.
        level.setDayTime(18000);
        level.m_7731_(TestHost.pos(0, 70, 0), Blocks.f_50016_.m_49966_(), 3);
        assertEquals(InteractionResult.PASS, useToken("token_of_sol", player, spawn(EntityType.PIGLIN)));
        // Of eight tokens only the one successful use was spent, leaving seven.
        assertEquals(7, player.m_21205_().getCount());
    }

    /**
     * Spawns a cow and sets its age value to -100 through m_146762_.
     */
    private AgeableMob baby() {
        AgeableMob cow = spawn(EntityType.COW);
        cow.m_146762_(-100);
        return cow;
    }

    @Test
    void tokensOfLunaLockOrEndABabysGrowth() {
        ServerPlayer player = TestHost.player(level, TestHost.item("token_of_luna_new_moon"), 2);
        AgeableMob locked = baby(), growing = baby(), adult = spawn(EntityType.COW);
        assertEquals(InteractionResult.PASS, useToken("token_of_luna_new_moon", player, adult));
        // An adult passes and the baby takes the new-moon token, so the stack goes from 2 to 1.
        assertEquals(InteractionResult.CONSUME, useToken("token_of_luna_new_moon", player, locked));
        assertEquals(1, player.m_21205_().getCount());
        // After 30000 ticks the untreated baby has grown up. The locked one is still a baby with
        // its age at or below -23980, though it started at -100.
        for (int i = 0; i < 30_000; i++) level.tick();
        assertTrue(locked.m_6162_() && locked.m_146764_() <= -23980, "age " + locked.m_146764_());
        assertFalse(growing.m_6162_());

        AgeableMob grown = baby();
        player.m_150109_().setItem(0, new ItemStack(TestHost.item("token_of_luna_full_moon")));
        assertEquals(InteractionResult.PASS, useToken("token_of_luna_full_moon", player, adult));
        assertEquals(InteractionResult.CONSUME, useToken("token_of_luna_full_moon", player, grown));
        // The full-moon token ends babyhood at once, with no ticks in between.
        assertFalse(grown.m_6162_());
    }

    private List<TetheredSpiritEntity> spirits() {
        return level.getAllEntities().stream().filter(e -> e instanceof TetheredSpiritEntity).map(e -> (TetheredSpiritEntity) e).toList();
    }

    @Test
    void tetheredSpiritsSpawnFromEligibleKillsAndYieldEctoplasm() {
        ServerPlayer player = TestHost.player(level, Items.f_41852_, 0);
        // A chance of 1.0 takes randomness out, so only eligibility decides whether a spirit
        // appears.
        TestHost.with(BCAdditionsConfig.COMMON.tetheredSpiritChanceNormal, 1.0, () -> {
            // A cow killed by the player and a zombie with no killer give no spirit. A
            // player-killed zombie does.
            kill(spawn(EntityType.COW), player);
            kill(spawn(EntityType.ZOMBIE), null);
            assertEquals(List.of(), spirits());
            kill(spawn(EntityType.ZOMBIE), player);
            // The spirit appears 1.6 above the zombie's y of 64.
            assertEquals(64 + 1.6, spirits().get(0).m_20186_(), 1e-9);
            try {
                // With the spirits pack loaded, a cow kill adds a second spirit. The default data
                // is reloaded in finally.
                ModLoader.reloadData("packs/spirits");
                kill(spawn(EntityType.COW), player);
                assertEquals(2, spirits().size());
            } finally {
                ModLoader.reloadData();
            }
        });

        // With the moon multiplier at 3.0, the chance is 0.45 at the starting time and 0.15 at
        // time 96000, four full days in. That ratio equals the multiplier.
        BCAdditionsConfig.COMMON.tetheredSpiritChanceMoonMult.set(3.0);
        try {
            assertEquals(0.45, TetheredSpiritChance.compute(level), 1e-9);
            level.setDayTime(4 * 24000);
            assertEquals(0.15, TetheredSpiritChance.compute(level), 1e-9);
            // Killing the dragon raises the chance to 0.25. The multiplier goes back to 2.0 in
            // finally.
            kill(spawn(EntityType.ENDER_DRAGON), null);
            assertEquals(0.25, TetheredSpiritChance.compute(level), 1e-9);
        } finally {
            BCAdditionsConfig.COMMON.tetheredSpiritChanceMoonMult.set(2.0);
        }
        // Builds a new server from the first one's saved data to show the defeated-dragon flag
        // survives a reload.
        MinecraftServer reloaded = new MinecraftServer(level.m_8895_().save());
        assertTrue(EctoplasmWorldData.get(reloaded.m_129783_()).isDragonDefeated());
    }

    /**
     * Frees one spirit with a hit from the player and returns the ectoplasm it dropped. The count
     * is taken as a difference of totals because earlier drops stay in the level.
     */
    private long ectoplasmFrom(ServerPlayer player) {
        long before = count(TestHost.item("ectoplasm"));
        TetheredSpiritEntity spirit = spawn(BCAdditionsEntities.TETHERED_SPIRIT.get());
        spirit.m_6469_(new DamageSource(player), 1.0F);
        assertTrue(spirit.isFreed());
        return count(TestHost.item("ectoplasm")) - before;
    }

    @Test
    void spiritsDespawnOrAreFreedForEctoplasm() {
        // With a 20-tick lifetime, the spirit is still present after 19 ticks and is removed on
        // the 20th.
        TestHost.with(BCAdditionsConfig.COMMON.tetheredSpiritLifetimeTicks, 20, () -> {
            TetheredSpiritEntity spirit = spawn(BCAdditionsEntities.TETHERED_SPIRIT.get());
            for (int i = 0; i < 19; i++) level.tick();
            assertFalse(spirit.isRemoved());
            level.tick();
            assertTrue(spirit.isRemoved());
        });
        // Each of 20 spirits freed with the spectral sword yields between 1 and 3 ectoplasm.
        ServerPlayer spectral = TestHost.player(level, TestHost.item("spectralsword"), 1);
        for (int i = 0; i < 20; i++) {
            long drops = ectoplasmFrom(spectral);
            assertTrue(drops >= 1 && drops <= 3);
        }
        ServerPlayer other = TestHost.player(level, Items.f_42388_, 1);
        // With another sword, the drop is exactly one at chance 1.0 and none at 0.0.
        TestHost.with(BCAdditionsConfig.COMMON.nonSpectralEctoplasmChance, 1.0, () -> assertEquals(1, ectoplasmFrom(other)));
        TestHost.with(BCAdditionsConfig.COMMON.nonSpectralEctoplasmChance, 0.0, () -> assertEquals(0, ectoplasmFrom(other)));
        // The first spirit still listed was freed above, and it must be removed within 40 ticks.
        TetheredSpiritEntity freed = spirits().get(0);
        for (int i = 0; i < 40; i++) level.tick();
        assertTrue(freed.isRemoved());
    }
}
