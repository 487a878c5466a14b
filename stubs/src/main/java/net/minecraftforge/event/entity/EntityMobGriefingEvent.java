// Stand-in for Forge 47's EntityMobGriefingEvent: a DENY result stops the mob's griefing.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

public class EntityMobGriefingEvent extends EntityEvent {
    public EntityMobGriefingEvent(Entity entity) {
        super(entity);
    }
}
