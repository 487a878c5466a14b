// Stand-in for Minecraft 1.20.1's Piglin: saves and loads IsImmuneToZombification.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Piglin extends Monster {
    private boolean immuneToZombification;

    public Piglin(EntityType<? extends Piglin> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only this flag is saved here, whereas Minecraft's Piglin also writes IsBaby and
        // CannotHunt when set, and its Inventory.
        if (immuneToZombification) tag.m_128379_("IsImmuneToZombification", true);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        immuneToZombification = tag.m_128471_("IsImmuneToZombification");
    }
}
