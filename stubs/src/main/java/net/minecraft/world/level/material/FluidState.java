// Stand-in for Minecraft 1.20.1's FluidState: a fluid and its amount (8 for a source).
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;
    private final int amount;

    public FluidState(Fluid type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Fluid m_76152_() {
        return type;
    }

    public int m_76186_() {
        return amount;
    }

    public boolean isEmpty() {
        return type == Fluids.EMPTY;
    }
}
