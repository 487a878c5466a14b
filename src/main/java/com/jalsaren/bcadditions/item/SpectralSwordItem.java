/*
 * A sword that passes its tier, damage bonus, attack speed and properties straight to SwordItem
 * and adds nothing of its own.
 */
package com.jalsaren.bcadditions.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class SpectralSwordItem extends SwordItem {
    public SpectralSwordItem(Tier tier, int attackDamageBonus, float attackSpeed, Item.Properties props) {
        super(tier, attackDamageBonus, attackSpeed, props);
    }
}
