// Stand-in for Minecraft 1.20.1's CreativeModeTabs: the keys of the vanilla tabs the mod fills.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    private static final ResourceKey<Registry<CreativeModeTab>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("creative_mode_tab"));

    public static final ResourceKey<CreativeModeTab> f_256788_ = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> f_256797_ = key("combat");
    public static final ResourceKey<CreativeModeTab> f_256791_ = key("functional_blocks");
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");
    public static final ResourceKey<CreativeModeTab> f_256776_ = key("natural_blocks");
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("tools_and_utilities");

    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(f_256788_, f_256797_, f_256791_, f_256968_, f_256776_, f_256869_);

    /**
     * Keys only: unlike Minecraft, no tab is registered or built for them.
     */
    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create(REGISTRY, new ResourceLocation(name));
    }

    private CreativeModeTabs() {}
}
