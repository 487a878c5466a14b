// Stand-in for Minecraft 1.20.1's LivingEntity: equipment, and Forge's LivingTickEvent posted each tick.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public MobType m_6336_() {
        return MobType.UNDEFINED;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public boolean m_6162_() {
        return false;
    }

    /**
     * No swing is played here, whereas Minecraft starts the arm-swing animation and tells nearby
     * clients.
     */
    public void m_21190_(InteractionHand hand) {
    }

    protected void m_7324_(Entity entity) {
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        // aiStep does nothing here, whereas Minecraft's version runs movement and pushing.
        aiStep();
    }

    protected void aiStep() {
    }
}
