// Stand-in for Minecraft 1.20.1's Hoglin: an ageable mob that saves and loads IsImmuneToZombification.
package net.minecraft.world.entity.monster.hoglin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Hoglin extends AgeableMob {
    private boolean immuneToZombification;

    public Hoglin(EntityType<? extends Hoglin> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only this flag is saved here, whereas Minecraft's Hoglin also writes TimeInOverworld,
        // and CannotBeHunted when set.
        if (immuneToZombification) tag.m_128379_("IsImmuneToZombification", true);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        immuneToZombification = tag.m_128471_("IsImmuneToZombification");
    }
}
