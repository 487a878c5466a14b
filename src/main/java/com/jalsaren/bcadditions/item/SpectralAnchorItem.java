/*
 * An item with no behaviour of its own; everything comes from Item and the Properties passed in.
 */
package com.jalsaren.bcadditions.item;

import net.minecraft.world.item.Item;

public class SpectralAnchorItem extends Item {
    public SpectralAnchorItem(Properties props) {
        super(props);
    }
}
