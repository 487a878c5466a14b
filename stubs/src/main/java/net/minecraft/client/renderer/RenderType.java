// Stand-in for Minecraft 1.20.1's RenderType: a named layer (nothing is drawn).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout");
    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_110463_() {
        return CUTOUT;
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        // A new layer is built on each call here, whereas Minecraft caches one per texture.
        return new RenderType("entity_translucent[" + texture + "]");
    }

    @Override
    public String toString() {
        return name;
    }
}
