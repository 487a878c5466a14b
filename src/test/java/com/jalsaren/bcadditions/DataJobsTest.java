/*
 * Runs the mod's data and event handlers the way the game reaches them. It covers mob spawns near
 * a warding core, the warding-effigy and soul-anchor crafting recipes, the piglin bartering loot
 * modifier, soulbound drops across death and respawn, and recipes whose loading depends on a
 * config switch. Spawn and death checks post Forge events and then read the level or the drop list
 * to see what the handlers changed. Crafting goes through the level's recipe manager. craft keeps
 * its grid in a field, so the matched recipe can be assembled from that same grid afterwards.
 */
package com.jalsaren.bcadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.jalsaren.bcadditions.recipe.WardingEffigyRecipe;
import com.jalsaren.bcadditions.soul.SoulboundUtil;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

/** Jobs 2, 5, 16, 20 and 22: the mod's shipped data, loaded as the game loads it. */
class DataJobsTest {
    private final ServerLevel level = TestHost.level();

    /**
     * Places the mob at (x, 64, 0) and lets FinalizeSpawn handlers see it with the given spawn
     * type. It reports a spawn only if m_7967_ returns true and the level then also lists the mob,
     * so a handler that blocks the spawn makes this false.
     */
    private boolean spawns(Mob mob, double x, MobSpawnType type) {
        mob.m_6034_(x, 64, 0);
        MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(mob, level, type));
        return level.m_7967_(mob) && level.getAllEntities().contains(mob);
    }

    @Test
    void patrolWardsKeepPatrolIllagersInRangeFromSpawning() {
        // The warding core sits at the origin, so the x argument below is each mob's distance from
        // it along one axis.
        level.m_7731_(TestHost.pos(0, 64, 0), TestHost.block("warding_core").m_49966_(), 3);
        // Patrol pillagers at 40 blocks and a patrol vindicator at 10 are refused, while a
        // pillager at 70 is admitted, so the ward's reach lies between 40 and 70 blocks.
        assertFalse(spawns(EntityType.PILLAGER.m_20615_(level), 40, MobSpawnType.PATROL));
        assertFalse(spawns(EntityType.VINDICATOR.m_20615_(level), 10, MobSpawnType.PATROL));
        assertTrue(spawns(EntityType.PILLAGER.m_20615_(level), 70, MobSpawnType.PATROL));
        // Inside the range, a NATURAL pillager and a PATROL zombie still spawn, so only patrol
        // illagers are filtered.
        assertTrue(spawns(EntityType.PILLAGER.m_20615_(level), 10, MobSpawnType.NATURAL));
        assertTrue(spawns(EntityType.ZOMBIE.m_20615_(level), 10, MobSpawnType.PATROL));
        TestHost.with(BCAdditionsConfig.COMMON.enablePatrolWards, false,
                () -> assertTrue(spawns(EntityType.PILLAGER.m_20615_(level), 10, MobSpawnType.PATROL)));
        // Four mobs got in: the pillager at 70, the natural pillager, the zombie and the pillager
        // spawned with wards switched off. None of the refused mobs reached the level.
        assertEquals(4, level.getAllEntities().size());
    }

    /**
     * Builds a banner stack. When ominous is set, it writes eight fixed pattern and colour pairs
     * as a Patterns list under BlockEntityTag.
     */
    private static ItemStack banner(boolean ominous) {
        ItemStack banner = new ItemStack(Items.f_42660_);
        if (!ominous) return banner;
        ListTag patterns = new ListTag();
        String[] names = {"mr", "bs", "cs", "bo", "ms", "hh", "mc", "bo"};
        int[] colors = {9, 8, 7, 8, 15, 8, 8, 15};
        for (int i = 0; i < 8; i++) {
            CompoundTag pattern = new CompoundTag();
            pattern.putString("Pattern", names[i]);
            pattern.m_128405_("Color", colors[i]);
            patterns.add(pattern);
        }
        CompoundTag blockEntity = new CompoundTag();
        blockEntity.m_128365_("Patterns", patterns);
        banner.m_41784_().m_128365_("BlockEntityTag", blockEntity);
        return banner;
    }

    /**
     * Holds the grid from the latest craft call, and each call replaces it. Callers assemble a
     * result from it, so craft must run before any such use.
     */
    private TransientCraftingContainer grid;

    /**
     * Fills the size-by-size grid in slot order from the given stacks, leaves the rest empty, and
     * asks the recipe manager for a crafting match.
     */
    private Optional<CraftingRecipe> craft(int size, ItemStack... stacks) {
        grid = new TransientCraftingContainer(size, size);
        for (int i = 0; i < stacks.length; i++) grid.setItem(i, stacks[i]);
        return level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, grid, level);
    }

    /**
     * Lays out the 3x3 effigy pattern. Corner goes in slot 0, the skull in slot 1, humerus in
     * slots 3 and 5 around the centre in slot 4, and Items.f_42790_ in slot 7. Slots 2, 6 and 8
     * stay empty.
     */
    private Optional<CraftingRecipe> effigyGrid(ItemStack center, ItemStack corner) {
        ItemStack e = ItemStack.f_41583_, humerus = new ItemStack(TestHost.item("illager_humerus"));
        return craft(3, corner, new ItemStack(TestHost.item("illager_skull")), e, humerus, center, humerus,
                e, new ItemStack(Items.f_42790_), e);
    }

    @Test
    @SuppressWarnings("unchecked")
    void wardingEffigyRecipeComesFromItsJson() {
        CraftingRecipe recipe = effigyGrid(banner(true), ItemStack.f_41583_).orElseThrow();
        assertTrue(recipe instanceof WardingEffigyRecipe);
        assertEquals(TestHost.item("warding_effigy"), recipe.m_5874_(grid, null).m_41720_());
        // A plain banner in the centre, any item in the corner slot, or a 2x2 grid too small for
        // the pattern each fail to match.
        assertFalse(effigyGrid(banner(false), ItemStack.f_41583_).isPresent());
        assertFalse(effigyGrid(banner(true), new ItemStack(Items.f_42692_)).isPresent());
        assertFalse(craft(2, ItemStack.f_41583_, new ItemStack(TestHost.item("illager_skull")), banner(true)).isPresent());

        // Writes a copy of the recipe with the EQUIPMENT category through the serializer and reads
        // it back, to show the category survives the buffer.
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        RecipeSerializer<WardingEffigyRecipe> serializer = (RecipeSerializer<WardingEffigyRecipe>) recipe.m_7707_();
        WardingEffigyRecipe withCategory = new WardingEffigyRecipe(recipe.getId(), CraftingBookCategory.EQUIPMENT);
        serializer.m_6178_(buffer, withCategory);
        assertEquals(CraftingBookCategory.EQUIPMENT, serializer.m_8005_(recipe.getId(), buffer).m_245232_());
    }

    /**
     * Runs the global loot modifiers over an empty loot list for the named table, so any token of
     * sol in the result came from a modifier.
     */
    private static boolean bartered(String table) {
        ObjectArrayList<ItemStack> loot = ForgeHooks.modifyLoot(new ResourceLocation(table), new ObjectArrayList<>(), new LootContext());
        return loot.stream().anyMatch(s -> s.m_150930_(TestHost.item("token_of_sol")));
    }

    @Test
    void piglinBarteringGainsATokenOfSol() {
        assertTrue(bartered("minecraft:gameplay/piglin_bartering"));
        // A bastion chest table gains no token; only the bartering table is affected.
        assertFalse(bartered("minecraft:chests/bastion_treasure"));
        TestHost.with(BCAdditionsConfig.COMMON.enableTokenOfSol, false, () -> assertFalse(bartered("minecraft:gameplay/piglin_bartering")));
    }

    @Test
    void soulboundItemsAreCraftedAndKeptThroughDeath() {
        ItemStack anchor = new ItemStack(TestHost.item("spectralanchor")), sword = new ItemStack(Items.f_42388_);
        // An anchor beside a sword in a 2x2 grid yields that same sword, now soulbound.
        CraftingRecipe recipe = craft(2, anchor, sword).orElseThrow();
        ItemStack bound = recipe.m_5874_(grid, null);
        assertTrue(bound.m_150930_(Items.f_42388_) && SoulboundUtil.isSoulbound(bound));
        // Binding is refused with an extra item, with a second anchor, or for a sword that is
        // already soulbound.
        assertFalse(craft(2, anchor, sword, new ItemStack(Items.f_42692_)).isPresent());
        assertFalse(craft(2, anchor, anchor.m_41777_(), sword).isPresent());
        assertFalse(craft(2, anchor, bound).isPresent());

        ServerPlayer dying = TestHost.player(level, Items.f_42692_, 1);
        ItemEntity keptDrop = new ItemEntity(level, 0, 64, 0, bound);
        ItemEntity lostDrop = new ItemEntity(level, 0, 64, 0, new ItemStack(Items.f_42692_));
        List<ItemEntity> drops = new ArrayList<>(List.of(keptDrop, lostDrop));
        // The drops handlers take out the soulbound drop and leave the ordinary one, so only the
        // lost drop remains in the list.
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(dying, new DamageSource(null), drops));
        assertEquals(List.of(lostDrop), drops);
        ServerPlayer respawned = new ServerPlayer(level);
        // The clone event with its death flag set must leave a soulbound item in slot 0 of the new
        // player's inventory.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, dying, true));
        assertTrue(SoulboundUtil.isSoulbound(respawned.m_150109_().m_8020_(0)));
    }

    /**
     * True when the recipe manager holds a recipe with this path under the bc_additions namespace.
     */
    private static boolean loaded(String path) {
        return RecipeManager.INSTANCE.byKey(new ResourceLocation("bc_additions", path)).isPresent();
    }

    @Test
    void configGatedRecipesLoadOnlyWhileTheirFeatureIsOn() {
        try {
            // Loads the gated test pack. The recipe gated on the token-of-sol switch loads, while
            // the one naming an unknown config key does not.
            ModLoader.reloadData("packs/gated");
            assertTrue(loaded("gated_token_of_sol"));
            assertFalse(loaded("gated_unknown_key"));
            TestHost.with(BCAdditionsConfig.COMMON.enableTokenOfSol, false, () -> {
                // Reloading with the switch off leaves the gated recipe out, so the condition is
                // checked when data is loaded.
                ModLoader.reloadData("packs/gated");
                assertFalse(loaded("gated_token_of_sol"));
            });
        } finally {
            // Reloads without the test pack in finally, so the gated recipes are gone even if an
            // assertion failed.
            ModLoader.reloadData();
        }
    }
}
