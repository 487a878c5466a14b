// Stand-in for Minecraft 1.20.1's BlockPlaceContext: places on the clicked block if it can be replaced, else beside it.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43723_(), context.getHand(), context.m_8083_(), context.m_43719_());
        this.replaceClicked = m_43725_().m_8055_(context.m_8083_()).m_60629_(this);
    }

    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? super.m_8083_() : super.m_8083_().m_121945_(m_43719_());
    }
}
