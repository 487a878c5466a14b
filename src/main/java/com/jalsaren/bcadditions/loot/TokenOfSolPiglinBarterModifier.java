/*
 * Appends a single Token of Sol stack to the loot whenever the conditions attached to this
 * modifier match and the enableTokenOfSol common setting is on; with the setting off, the list
 * comes back untouched. CODEC carries nothing but the condition array, which codecStart reads and
 * the constructor passes up to LootModifier.
 */
package com.jalsaren.bcadditions.loot;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.jalsaren.bcadditions.registry.BCAdditionsItems;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

public class TokenOfSolPiglinBarterModifier extends LootModifier {

    public static final Codec<TokenOfSolPiglinBarterModifier> CODEC =
            RecordCodecBuilder.create(inst -> codecStart(inst)
                    .apply(inst, TokenOfSolPiglinBarterModifier::new));

    public TokenOfSolPiglinBarterModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if (!BCAdditionsConfig.COMMON.enableTokenOfSol.get()) return generatedLoot;
        // Adds a new stack of count one after the existing drops; nothing already generated is
        // removed or changed.
        generatedLoot.add(new ItemStack(BCAdditionsItems.TOKEN_OF_SOL.get()));
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
