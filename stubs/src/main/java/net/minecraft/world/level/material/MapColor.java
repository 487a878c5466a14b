// Stand-in for Minecraft 1.20.1's MapColor.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283869_ = new MapColor();
    public static final MapColor f_283832_ = new MapColor();
}
