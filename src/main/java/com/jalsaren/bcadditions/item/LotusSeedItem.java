/*
 * Use-on handler that places the state from placedStateSupplier next to the clicked face. Three
 * checks must pass first: the clicked block is Blocks.f_50093_, the target spot passes m_60629_
 * for a placement context, and the new state passes m_60710_ there. Any failed check returns FAIL.
 * When level.f_46443_ is false, it sets the block, plays the state's place sound and shrinks the
 * stack by one, whichever player is holding it.
 */
package com.jalsaren.bcadditions.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Seed item that places a plant when used on the required block.
 */
public class LotusSeedItem extends Item {

    /**
     * The supplier is read on each use, so a null state only makes that one use fail.
     */
    private final Supplier<BlockState> placedStateSupplier;

    public LotusSeedItem(Properties props, Supplier<BlockState> placedStateSupplier) {
        super(props);
        this.placedStateSupplier = placedStateSupplier;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos clickedPos = ctx.m_8083_();

        // The plant is placed next to the clicked face.
        BlockPos placePos = clickedPos.m_121945_(ctx.m_43719_());

        BlockState below = level.m_8055_(clickedPos);
        // Despite its name, below holds the clicked block itself, whichever face was hit, and not
        // the block under placePos.
        if (!below.m_60713_(Blocks.f_50093_)) {
            return InteractionResult.FAIL;
        }

        BlockState target = level.m_8055_(placePos);
        if (!target.m_60629_(new BlockPlaceContext(ctx))) {
            return InteractionResult.FAIL;
        }

        BlockState placeState = placedStateSupplier.get();
        if (placeState == null) {
            return InteractionResult.FAIL;
        }

        if (!placeState.m_60710_(level, placePos)) {
            return InteractionResult.FAIL;
        }

        if (!level.f_46443_) {
            level.m_7731_(placePos, placeState, 3);
            SoundType sound = placeState.m_60827_();
            // Volume and pitch come from the sound type. For example, a volume of 1.0 gives (1.0 +
            // 1) / 2 = 1.0, and a pitch of 1.0 gives 0.8.
            level.m_5594_(null, placePos, sound.m_56777_(), SoundSource.BLOCKS,
                    (sound.m_56773_() + 1.0F) / 2.0F, sound.m_56774_() * 0.8F);

            ItemStack stack = ctx.m_43722_();
            stack.m_41774_(1);
        }

        // Passing level.f_46443_ lets m_19078_ pick the result for each side after a placement
        // that passed all checks.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
