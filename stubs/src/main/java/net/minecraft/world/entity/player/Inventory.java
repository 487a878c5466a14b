// Stand-in for Minecraft 1.20.1's Inventory: the 36 main slots, the first selected.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public int selected;

    public ItemStack getSelected() {
        return items.get(selected);
    }

    @Override
    public int m_6643_() {
        // Counts only the 36 main slots; Minecraft's Inventory also counts its four armour slots
        // and its offhand slot, giving 41.
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    public boolean m_36054_(ItemStack stack) {
        int before = stack.getCount();
        for (ItemStack slot : items) {
            if (!slot.m_41619_() && ItemStack.isSameItemSameTags(slot, stack)) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        return stack.getCount() < before;
    }

    public int m_36022_(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) {
        int found = 0;
        for (Container container : new Container[]{this, craftSlots}) {
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (stack.m_41619_() || !predicate.test(stack)) continue;
                int taken = maxCount <= 0 ? stack.getCount() : Math.min(maxCount - found, stack.getCount());
                found += taken;
                if (maxCount != 0) stack.m_41774_(taken);
                if (maxCount > 0 && found >= maxCount) return found;
            }
        }
        return found;
    }
}
