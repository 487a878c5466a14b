/*
 * An item with no behaviour of its own; everything comes from Item and the Properties passed in.
 */
package com.jalsaren.bcadditions.item;

import net.minecraft.world.item.Item;

public class SpectralIngotItem extends Item {
    public SpectralIngotItem(Properties props) {
        super(props);
    }
}
