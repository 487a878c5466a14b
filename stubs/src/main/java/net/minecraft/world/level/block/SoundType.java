// Stand-in for Minecraft 1.20.1's SoundType: volume, pitch and the place sound.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F, "block.stone.place");
    public static final SoundType f_154654_ = new SoundType(1.0F, 1.0F, "block.amethyst_block.place");
    public static final SoundType f_154655_ = new SoundType(1.0F, 1.0F, "block.amethyst_cluster.place");
    public static final SoundType f_56724_ = new SoundType(1.0F, 1.0F, "block.bone_block.place");
    public static final SoundType f_56758_ = new SoundType(1.0F, 1.0F, "item.crop.plant");

    private final float volume;
    private final float pitch;
    private final SoundEvent placeSound;

    /**
     * Minecraft takes five sound events (break, step, place, hit, fall); this stub keeps only the
     * place sound.
     */
    public SoundType(float volume, float pitch, String placeSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.placeSound = SoundEvent.createVariableRangeEvent(new ResourceLocation(placeSound));
    }

    public float m_56773_() {
        return volume;
    }

    public float m_56774_() {
        return pitch;
    }

    public SoundEvent m_56777_() {
        return placeSound;
    }
}
