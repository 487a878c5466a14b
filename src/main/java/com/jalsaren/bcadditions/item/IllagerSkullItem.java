/*
 * Block item that places BCAdditionsBlocks.ILLAGER_SKULL and reports HEAD as the equipment slot
 * for every stack.
 */
package com.jalsaren.bcadditions.item;

import com.jalsaren.bcadditions.registry.BCAdditionsBlocks;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * BlockItem for Illager Skulls, wearable in the helmet slot.
 */
public class IllagerSkullItem extends BlockItem {

    public IllagerSkullItem(Item.Properties props) {
        // The block is fetched from its supplier when the item is constructed, not lazily at use
        // time.
        super(BCAdditionsBlocks.ILLAGER_SKULL.get(), props);
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.HEAD;
    }
}
