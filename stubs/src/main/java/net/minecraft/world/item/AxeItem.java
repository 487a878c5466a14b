// Stand-in for Minecraft 1.20.1's AxeItem.
package net.minecraft.world.item;

/**
 * Minecraft's extends DiggerItem, not TieredItem directly.
 */
public class AxeItem extends TieredItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
}
