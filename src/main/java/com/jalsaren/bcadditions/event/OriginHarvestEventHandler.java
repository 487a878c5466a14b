package com.jalsaren.bcadditions.event;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.jalsaren.bcadditions.registry.BCAdditionsEnchantments;

import java.util.Random;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bc_additions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OriginHarvestEventHandler {
    /**
     * A shared static generator is used here, not the level's random source.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Check if the killer is a player
        Entity sourceEntity = event.getSource().m_7639_();
        if (!(sourceEntity instanceof Player player)) {
            return;
        }

        // Check if the player's weapon has Origin Harvest enchantment
        ItemStack weapon = player.m_21205_();
        int enchantmentLevel = EnchantmentHelper.m_44843_(
                BCAdditionsEnchantments.ORIGIN_HARVEST.get(),
                weapon
        );

        if (enchantmentLevel <= 0) {
            return;
        }

        // Get the killed entity
        LivingEntity killed = event.getEntity();
        // The type is read before the player check but is used only for the egg lookup.
        EntityType<?> entityType = killed.m_6095_();

        // Don't drop spawn eggs for players
        if (killed instanceof Player) {
            return;
        }

        if (!killed.m_6072_()) {
            return;
        }

        // Calculate drop chance
        double baseChance = BCAdditionsConfig.COMMON.originHarvestBaseChance.get();
        // The chance is in percent, scaled by enchantment level. For example, base 5 at level 3
        // gives 15, so a 15% chance. A total of 100 or more always drops.
        double dropChance = baseChance * enchantmentLevel;

        // Roll for drop
        if (RANDOM.nextDouble() * 100 < dropChance) {
            // Get the spawn egg for this entity
            ItemStack spawnEgg = getSpawnEggForEntity(entityType);

            // Entity types without a registered egg give an empty stack and drop nothing.
            if (!spawnEgg.m_41619_()) {
                // Spawn the item at the entity's location
                ItemEntity itemEntity = new ItemEntity(
                        killed.m_9236_(),
                        killed.m_20185_(),
                        killed.m_20186_(),
                        killed.m_20189_(),
                        spawnEgg
                );
                // The egg appears at the killed entity's feet position in its own level.
                killed.m_9236_().m_7967_(itemEntity);
            }
        }
    }

    /**
     * Gets the spawn egg item for a given entity type.
     * Returns empty ItemStack if no spawn egg exists for this entity type.
     */
    private static ItemStack getSpawnEggForEntity(EntityType<?> entityType) {
        // Create stack using Forge's spawn egg helper
        ItemStack egg = new ItemStack(ForgeSpawnEggItem.fromEntityType(entityType));

        // No egg item was found for this entity type
        if (egg.m_41720_() == Items.f_41852_) {
            return ItemStack.f_41583_;
        }

        // A fresh stack of one egg is returned each call.
        return egg;
    }
}
