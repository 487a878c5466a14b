// Stand-in for Minecraft 1.20.1's ListTag: a list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return 9;
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.copy()));
        return copy;
    }

    public CompoundTag m_128728_(int index) {
        // A negative index throws here, whereas Minecraft returns an empty compound.
        return index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
