/*
 * Denies mob-griefing checks for endermen while the enableEndermanGriefing option is off; other
 * entities are never affected.
 */
package com.jalsaren.bcadditions.event;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;

import net.minecraft.world.entity.monster.EnderMan;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bc_additions", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class EndermanGriefingHandler {

  private EndermanGriefingHandler() {}

  @SubscribeEvent
  public static void onMobGriefingCheck(EntityMobGriefingEvent event) {
    // With griefing enabled, the handler returns early and leaves the event's result unchanged.
    if (BCAdditionsConfig.COMMON.enableEndermanGriefing.get()) {
      return;
    }

    if (event.getEntity() instanceof EnderMan) {
      // DENY is set only for EnderMan instances.
      event.setResult(Event.Result.DENY);
    }
  }
}
