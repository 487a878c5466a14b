// Stand-in for Minecraft 1.20.1's Entity: position, ticks, tags, Forge's persistent data and saving.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.commands.CommandSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements CommandSource {
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    protected final RandomSource f_19796_;
    public int f_19797_;
    public boolean f_19794_;
    private double x;
    private double y;
    private double z;
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData = new CompoundTag();
    private boolean removed;
    private boolean noGravity;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19796_ = RandomSource.create(level.f_46441_.nextLong());
        m_8097_();
    }

    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        // Yaw and pitch are ignored here, whereas Minecraft's version also sets the rotation.
        m_6034_(x, y, z);
    }

    /**
     * Motion is dropped here, whereas Minecraft stores it as the entity's velocity.
     */
    public void m_20334_(double x, double y, double z) {
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20225_(boolean silent) {
    }

    public void m_146915_(boolean glowing) {
    }

    public void m_6210_() {
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.getDimensions();
    }

    public boolean m_5829_() {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_6072_() {
        return true;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public Set<String> m_19880_() {
        return tags;
    }

    public boolean m_20049_(String tag) {
        // There is no cap here, whereas Minecraft refuses a new tag once an entity has 1024.
        return tags.add(tag);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Component m_5446_() {
        return Component.m_237115_(type.getDescriptionId());
    }

    @Override
    public void m_213846_(Component message) {
    }

    public void m_8119_() {
        // Only the counter advances here, whereas Minecraft's tick also runs the base tick.
        f_19797_++;
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        // Position is saved as X, Y and Z doubles here, whereas Minecraft writes a Pos list plus
        // motion, rotation and UUID.
        tag.m_128347_("X", x);
        tag.m_128347_("Y", y);
        tag.m_128347_("Z", z);
        tag.m_128365_("ForgeData", persistentData.copy());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
        persistentData = tag.m_128469_("ForgeData").copy();
        m_7378_(tag);
    }
}
