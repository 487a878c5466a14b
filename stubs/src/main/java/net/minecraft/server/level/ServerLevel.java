// Stand-in for Minecraft 1.20.1's ServerLevel: ticking of time, block entities, random ticks and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private static final int RANDOM_TICK_SPEED = 3;
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, long seed, CompoundTag savedData) {
        super(false, seed);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(savedData);
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        dayTime++;
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (blockEntities.get(be.getBlockPos().m_121878_()) != be) continue;
            BlockState state = m_8055_(be.getBlockPos());
            BlockEntityTicker ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
        for (Map.Entry<Long, BlockState> e : new ArrayList<>(blocks.entrySet())) {
            // Each block rolls 3 in 4096 on its own here, whereas Minecraft picks three random
            // positions in each 16-block section per tick.
            if (e.getValue().isRandomlyTicking() && f_46441_.m_188503_(4096) < RANDOM_TICK_SPEED) {
                e.getValue().randomTick(this, BlockPos.m_122022_(e.getKey()), f_46441_);
            }
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) entity.m_8119_();
        }
        entities.removeIf(Entity::isRemoved);
    }
}
