// Stand-in for Minecraft 1.20.1's Level: block states and block entities in maps, entities in a list, time and light.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public abstract class Level implements LevelAccessor {
    private static final float[] MOON_BRIGHTNESS_PER_PHASE = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};

    public final boolean f_46443_;
    public final RandomSource f_46441_;
    protected final Map<Long, BlockState> blocks = new HashMap<>();
    protected final Map<Long, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    protected long dayTime;

    protected Level(boolean isClientSide, long seed) {
        this.f_46443_ = isClientSide;
        this.f_46441_ = RandomSource.create(seed);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos.m_121878_(), Blocks.f_50016_.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos.m_121878_());
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        long key = pos.m_121878_();
        BlockState old = m_8055_(pos);
        // The flags are ignored, so no neighbour updates or placement callbacks happen, unlike
        // Minecraft.
        if (old == state) return false;
        if (state == Blocks.f_50016_.m_49966_()) {
            blocks.remove(key);
        } else {
            blocks.put(key, state);
        }
        if (!f_46443_) old.onRemove(this, pos, state, false);
        if (state.hasBlockEntity()) {
            BlockEntity be = blockEntities.get(key);
            if (be == null || !be.getType().isValid(state)) {
                be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                be.setLevel(this);
                blockEntities.put(key, be);
            }
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // Any non-empty fluid leaves a water block here; Minecraft places the fluid's own block.
        BlockState fluid = m_6425_(pos).isEmpty() ? Blocks.f_50016_.m_49966_() : Blocks.f_49990_.m_49966_();
        return m_7731_(pos, fluid, 3);
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos.m_121878_());
    }

    public boolean m_46749_(BlockPos pos) {
        return true;
    }

    public int m_45517_(LightLayer layer, BlockPos pos) {
        // Sky light is 15 or 0, and block light drops one per step of Manhattan distance through
        // any blocks, unlike Minecraft's light engine.
        if (layer == LightLayer.SKY) return m_45527_(pos) ? 15 : 0;
        int light = 0;
        for (Map.Entry<Long, BlockState> e : blocks.entrySet()) {
            BlockPos p = BlockPos.m_122022_(e.getKey());
            int emission = e.getValue().getLightEmission(this, p);
            if (emission <= light) continue;
            int distance = Math.abs(p.m_123341_() - pos.m_123341_()) + Math.abs(p.m_123342_() - pos.m_123342_()) + Math.abs(p.m_123343_() - pos.m_123343_());
            light = Math.max(light, emission - distance);
        }
        return light;
    }

    public int m_46803_(BlockPos pos) {
        // Night takes a flat 11 off sky light; Minecraft derives the darkening from time of day
        // and weather.
        return Math.max(m_45517_(LightLayer.SKY, pos) - (m_46461_() ? 0 : 11), m_45517_(LightLayer.BLOCK, pos));
    }

    public boolean m_45527_(BlockPos pos) {
        for (Map.Entry<Long, BlockState> e : blocks.entrySet()) {
            BlockPos p = BlockPos.m_122022_(e.getKey());
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() >= pos.m_123342_() && !e.getValue().m_60795_()) {
                return false;
            }
        }
        return true;
    }

    public long m_46467_() {
        return gameTime;
    }

    public void setDayTime(long time) {
        this.dayTime = time;
    }

    public boolean m_46461_() {
        return dayTime % 24000L < 12000L;
    }

    public int getMoonPhase() {
        return (int) (dayTime / 24000L % 8L + 8L) % 8;
    }

    public float m_46940_() {
        return MOON_BRIGHTNESS_PER_PHASE[getMoonPhase()];
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public RecipeManager getRecipeManager() {
        return RecipeManager.INSTANCE;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    public boolean m_7967_(Entity entity) {
        if (entity instanceof Mob mob && mob.isSpawnCancelled()) return false;
        entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities);
    }

    public List<? extends Player> m_6907_() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }
}
