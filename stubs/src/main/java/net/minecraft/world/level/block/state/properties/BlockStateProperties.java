// Stand-in for Minecraft 1.20.1's BlockStateProperties: the shared properties used here.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    public static final DirectionProperty FACING = DirectionProperty.create("facing");
    public static final IntegerProperty LEVEL_CAULDRON = IntegerProperty.m_61631_("level", 1, 3);

    private BlockStateProperties() {}
}
