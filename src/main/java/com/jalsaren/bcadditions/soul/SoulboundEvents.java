/*
 * Keeps soulbound items through a player's death. onDrops pulls every soulbound stack out of the
 * death drops and saves it as a list in the dying player's persistent data under STASH_KEY.
 * onClone then copies that list to the new player entity, gives the stacks back and deletes the
 * key. The stash exists only in persistent data between the two events, so it has to be written in
 * onDrops before the death clone for anything to be returned.
 */
package com.jalsaren.bcadditions.soul;

import java.util.Iterator;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bc_additions")
public class SoulboundEvents {
  private static final String STASH_KEY = "bcadditions_soulbound_stash";

  @SubscribeEvent
  public static void onDrops(LivingDropsEvent e) {
    if (!(e.getEntity() instanceof Player player)) return;
    if (player.m_9236_().f_46443_) return;
    ListTag stash = new ListTag();
    Iterator<ItemEntity> it = e.getDrops().iterator();
    while (it.hasNext()) {
      ItemEntity drop = it.next();
      ItemStack s = drop.m_32055_();
      if (SoulboundUtil.isSoulbound(s)) {
        CompoundTag saved = new CompoundTag();
        s.m_41739_(saved);
        stash.add(saved);
        // Removing through the iterator takes the stack out of the event's drops without breaking
        // the loop, so it never lands on the ground.
        it.remove();
      }
    }
    // An empty stash is not written, so onClone finds no key and returns.
    if (!stash.isEmpty())
      player.getPersistentData().m_128365_(STASH_KEY, stash);
  }

  @SubscribeEvent
  public static void onClone(PlayerEvent.Clone e) {
    if (!e.isWasDeath()) return;

    // Tag type 9 is a list, 10 is a compound.
    CompoundTag oldPD = e.getOriginal().getPersistentData();
    if (oldPD.m_128425_(STASH_KEY, 9)) {
      // The copy runs before the f_46443_ check below, so the new entity gets the key whatever
      // that flag is.
      e.getEntity().getPersistentData().m_128365_(STASH_KEY, oldPD.m_128423_(STASH_KEY));
    }

    Player newPlayer = e.getEntity();
    if (newPlayer.m_9236_().f_46443_) return;

    CompoundTag newPD = newPlayer.getPersistentData();
    if (!newPD.m_128425_(STASH_KEY, 9)) return;
    ListTag stash = newPD.m_128437_(STASH_KEY, 10);
    for (int i = 0; i < stash.size(); i++) {
      ItemStack stack = ItemStack.m_41712_(stash.m_128728_(i));
      if (!stack.m_41619_() && !newPlayer.m_150109_().m_36054_(stack))
        newPlayer.m_36176_(stack, false);
    }
    // Deleting the key after handing the stacks back stops the same items being returned again on
    // a later clone.
    newPD.m_128473_(STASH_KEY);
  }
}
