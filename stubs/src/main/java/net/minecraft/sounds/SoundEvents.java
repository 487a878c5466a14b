// Stand-in for Minecraft 1.20.1's SoundEvents: the sounds named here.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /**
     * Built without registry registration, unlike Minecraft.
     */
    public static final SoundEvent f_144243_ = SoundEvent.createVariableRangeEvent(new ResourceLocation("block.amethyst_block.chime"));
    public static final SoundEvent f_11772_ = SoundEvent.createVariableRangeEvent(new ResourceLocation("block.brewing_stand.brew"));
    public static final SoundEvent f_12404_ = SoundEvent.createVariableRangeEvent(new ResourceLocation("particle.soul_escape"));

    private SoundEvents() {}
}
