/*
 * Registers one entity type through a deferred register and gives it an attribute set when Forge
 * fires the attribute creation event on the mod bus. The type is only built inside the
 * registration supplier, so TETHERED_SPIRIT.get() resolves only after ENTITY_TYPES has been
 * attached to the mod event bus and registration has run. onAttributes relies on that order
 * because it calls get().
 */
package com.jalsaren.bcadditions.registry;

import com.jalsaren.bcadditions.entity.TetheredSpiritEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "bc_additions", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class BCAdditionsEntities {
    /**
     * Nothing in this class attaches this register to an event bus, so that has to happen
     * elsewhere or the entry below never exists.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "bc_additions");

    public static final RegistryObject<EntityType<TetheredSpiritEntity>> TETHERED_SPIRIT =
            ENTITY_TYPES.register("tethered_spirit", () -> EntityType.Builder.<TetheredSpiritEntity>m_20704_(TetheredSpiritEntity::new, MobCategory.MISC)
                    .m_20699_(0.6F, 0.6F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20712_("tethered_spirit"));

    private BCAdditionsEntities() {}

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // The registered type is paired with an attribute set from Mob's static builder. get()
        // succeeds here because entity registration finishes before the attribute creation event
        // is posted.
        event.put(TETHERED_SPIRIT.get(), Mob.m_21552_().m_22265_());
    }
}
