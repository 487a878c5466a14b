/*
 * Keeps one saved flag for the world: whether the dragon has been defeated. get looks this object
 * up under NAME, calling load to read existing data and the no-argument constructor when there is
 * none. m_7176_ writes the flag under the same "DragonDefeated" key that load reads back.
 */
package com.jalsaren.bcadditions.ectoplasm;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class EctoplasmWorldData extends SavedData {
    private static final String NAME = "bc_additions_ectoplasm";

    private boolean dragonDefeated = false;

    public static EctoplasmWorldData get(ServerLevel overworld) {
        return overworld.m_8895_()
                .m_164861_(EctoplasmWorldData::load, EctoplasmWorldData::new, NAME);
    }

    public static EctoplasmWorldData load(CompoundTag tag) {
        EctoplasmWorldData data = new EctoplasmWorldData();
        data.dragonDefeated = tag.m_128471_("DragonDefeated");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128379_("DragonDefeated", dragonDefeated);
        return tag;
    }

    public boolean isDragonDefeated() {
        return dragonDefeated;
    }

    public void setDragonDefeated(boolean defeated) {
        // Only a real change calls m_77762_, so setting true again after later dragon deaths does
        // nothing.
        if (this.dragonDefeated != defeated) {
            this.dragonDefeated = defeated;
            this.m_77762_();
        }
    }
}
