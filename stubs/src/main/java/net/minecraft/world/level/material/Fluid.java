// Stand-in for Minecraft 1.20.1's Fluid.
package net.minecraft.world.level.material;

public class Fluid {
    public FluidState defaultFluidState() {
        return new FluidState(this, 0);
    }
}
