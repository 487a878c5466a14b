// Stand-in for Minecraft 1.20.1's EntityDimensions.
package net.minecraft.world.entity;

public class EntityDimensions {
    public final float width;
    public final float height;

    public EntityDimensions(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * No fixed flag is kept here, whereas Minecraft marks these dimensions as scalable.
     */
    public static EntityDimensions m_20395_(float width, float height) {
        return new EntityDimensions(width, height);
    }
}
