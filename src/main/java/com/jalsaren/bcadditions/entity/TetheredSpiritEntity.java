/*
 * Defines a flying mob that circles a fixed anchor point while tethered, and once hit becomes
 * freed, fades out and is removed. Damage calls free, which flips the synced FREED flag and plays
 * a sound. For a player attacker on the server, free may also drop ectoplasm based on the held
 * item and config chances. The tick method reads that flag to choose between orbiting and counting
 * freedAge up to FADE_TICKS, and also removes the entity on the server after a configured
 * lifetime. Anchor, orbit angle and freed state are saved and restored through the tag methods.
 */
package com.jalsaren.bcadditions.entity;

import com.jalsaren.bcadditions.config.BCAdditionsConfig;
import com.jalsaren.bcadditions.registry.BCAdditionsItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class TetheredSpiritEntity extends FlyingMob {
  /**
   * Kept in synced entity data rather than a plain field, so isFreed and getRenderAlpha read the
   * same flag that the tick and damage code set.
   */
  private static final EntityDataAccessor<Boolean> FREED =
      SynchedEntityData.m_135353_(TetheredSpiritEntity.class, EntityDataSerializers.f_135035_);

  /**
   * Length of the fade after freeing: at 20 ticks the alpha is 0.5, and at 40 the server removes
   * the entity.
   */
  private static final int FADE_TICKS = 40;

  private static final EntityDimensions HITBOX = EntityDimensions.m_20395_(0.6f, 0.9f);

  private static final double ORBIT_RADIUS = 0.35D;
  /**
   * Added to orbitAngle each tick, so a full turn takes about 2π / 0.08 ≈ 78.5 ticks.
   */
  private static final double ORBIT_SPEED = 0.08D;
  /**
   * Multiplies the f_19797_ counter in the sine, so one bob lasts about 2π / 0.15 ≈ 41.9 ticks and
   * spans ±0.05 blocks around anchorY.
   */
  private static final double BOB_SPEED = 0.15D;
  private static final double BOB_HEIGHT = 0.05D;

  private int freedAge = 0;

  private double anchorX;
  private double anchorY;
  private double anchorZ;
  private double orbitAngle = 0.0D;

  public TetheredSpiritEntity(EntityType<? extends FlyingMob> type, Level level) {
    super(type, level);

    this.m_20242_(true);
    this.f_19794_ = false;
    this.m_20225_(true);
    this.f_21364_ = 0;
    this.m_146915_(true);
    this.m_20334_(0.0D, 0.0D, 0.0D);

    this.m_6210_();
  }

  /**
   * Sets the centre that updateOrbit circles around; calling it before the first m_6034_ call
   * stops that override from claiming the spawn position as the anchor.
   */
  public void setAnchor(double x, double y, double z) {
    this.anchorX = x;
    this.anchorY = y;
    this.anchorZ = z;
  }

  @Override
  public void m_6034_(double x, double y, double z) {
    super.m_6034_(x, y, z);
    // The anchor is copied from the position only while all three anchor coordinates are still 0,
    // so orbit moves made through this same method leave the centre fixed.
    if (this.anchorX == 0.0D && this.anchorY == 0.0D && this.anchorZ == 0.0D) {
      this.anchorX = x;
      this.anchorY = y;
      this.anchorZ = z;
    }
  }

  public boolean isFreed() {
    return this.f_19804_.m_135370_(FREED);
  }

  private void setFreed(boolean freed) {
    this.f_19804_.m_135381_(FREED, freed);
  }

  public float getRenderAlpha() {
    if (!isFreed()) {
      return 1.0f;
    }
    // Example: freedAge 10 gives t = 0.25 and alpha 0.75; the clamp keeps the result at 0 once
    // freedAge reaches or passes 40.
    float t = (float) freedAge / FADE_TICKS;
    return Mth.m_14036_(1.0f - t, 0.0f, 1.0f);
  }

  @Override
  protected void m_8097_() {
    super.m_8097_();
    this.f_19804_.m_135372_(FREED, false);
  }

  @Override
  public EntityDimensions m_6972_(Pose pose) {
    return HITBOX;
  }

  @Override
  public boolean m_5829_() {
    return false;
  }

  @Override
  public boolean m_6087_() {
    return true;
  }

  @Override
  public boolean m_6094_() {
    return false;
  }

  @Override
  protected void m_7324_(Entity entity) {}

  @Override
  public void m_8119_() {
    super.m_8119_();

    this.m_20242_(true);
    // f_19794_ mirrors the freed state here, as it does in the load and spawn hooks.
    this.f_19794_ = isFreed();
    // The orbit only runs while tethered, so a freed spirit stays where it was while it fades.
    if (!isFreed()) {
      updateOrbit();
    }
    this.m_20334_(0.0D, 0.0D, 0.0D);

    if (isFreed()) {
      // freedAge is counted without a side check, but only the server acts on it, removing the
      // entity and returning so the lifetime check below is skipped.
      freedAge++;
      if (!m_9236_().f_46443_ && freedAge >= FADE_TICKS) {
        m_146870_();
        return;
      }
    }

    if (!m_9236_().f_46443_ && this.f_19797_ >= BCAdditionsConfig.COMMON.tetheredSpiritLifetimeTicks.get()) {
      m_146870_();
    }
  }

  private void updateOrbit() {
    this.orbitAngle += ORBIT_SPEED;
    // Full turn in float precision
    if (this.orbitAngle > (float) (Math.PI * 2.0D)) {
      this.orbitAngle -= (float) (Math.PI * 2.0D);
    }

    // The spirit circles its anchor at radius 0.35 in the horizontal plane, while y bobs
    // independently of the orbit angle.
    double x = anchorX + Math.cos(orbitAngle) * ORBIT_RADIUS;
    double z = anchorZ + Math.sin(orbitAngle) * ORBIT_RADIUS;
    double y = anchorY + Math.sin(this.f_19797_ * BOB_SPEED) * BOB_HEIGHT;

    this.m_6034_(x, y, z);
  }

  @Override
  public boolean m_20068_() {
    return true;
  }

  @Override
  public boolean m_6469_(DamageSource source, float amount) {
    // Every path returns true, but only a server-side hit on a tethered spirit changes state;
    // repeat hits after freeing do nothing.
    if (m_9236_().f_46443_) {
      return true;
    }

    if (isFreed()) {
      return true;
    }

    // A non-living source still frees the spirit, but passes null, so no ectoplasm can drop.
    Entity attacker = source.m_7639_();
    if (attacker instanceof LivingEntity living) {
      free(living);
    } else {
      free(null);
    }

    return true;
  }

  private void free(LivingEntity freer) {
    setFreed(true);
    freedAge = 0;
    this.m_146915_(false);

    m_9236_()
        .m_5594_(
            null,
            this.m_20183_(),
            SoundEvents.f_12404_,
            SoundSource.HOSTILE,
            0.8f,
            1.1f + this.f_19796_.m_188501_() * 0.2f);

    // Ectoplasm needs both the server side and a Player freer, and this check is what makes the
    // ServerLevel cast valid.
    if (!m_9236_().f_46443_ && freer instanceof Player player) {
      dropEctoplasm((ServerLevel) m_9236_(), player);
    }
  }

  private void dropEctoplasm(ServerLevel level, Player player) {
    if (!BCAdditionsConfig.COMMON.enableEctoplasmModule.get()) return;

    boolean spectral = player.m_21205_().m_150930_(BCAdditionsItems.SPECTRALSWORD.get());
    int drops = 0;

    // Holding SPECTRALSWORD guarantees one ectoplasm plus two independent bonus rolls, for 1 to 3
    // in total. For example, with chances 0.5 and 0.25, rolls of 0.3 and 0.6 give 2.
    if (spectral) {
      drops = 1;
      double bonusChance1 = BCAdditionsConfig.COMMON.spectralBonusChance1.get();
      double bonusChance2 = BCAdditionsConfig.COMMON.spectralBonusChance2.get();

      if (level.f_46441_.m_188500_() < bonusChance1) drops++;
      if (level.f_46441_.m_188500_() < bonusChance2) drops++;
    } else {
      double bonusChance = BCAdditionsConfig.COMMON.nonSpectralEctoplasmChance.get();
      // Without the sword, the result is at most one ectoplasm, and none when the roll fails.
      if (level.f_46441_.m_188500_() < bonusChance) drops = 1;
    }

    if (drops <= 0) return;

    ItemStack stack = new ItemStack(BCAdditionsItems.ECTOPLASM.get(), drops);
    // The drop appears 0.25 above the value of m_20186_.
    ItemEntity item =
        new ItemEntity(level, this.m_20185_(), this.m_20186_() + 0.25D, this.m_20189_(), stack);
    level.m_7967_(item);
  }

  @Override
  public void m_7380_(CompoundTag tag) {
    super.m_7380_(tag);
    tag.m_128379_("Freed", isFreed());
    tag.m_128405_("FreedAge", freedAge);
    tag.m_128347_("AnchorX", anchorX);
    tag.m_128347_("AnchorY", anchorY);
    tag.m_128347_("AnchorZ", anchorZ);
    tag.m_128347_("OrbitAngle", orbitAngle);
  }

  @Override
  public void m_7378_(CompoundTag tag) {
    super.m_7378_(tag);
    // The keys read here match the ones written in m_7380_.
    setFreed(tag.m_128471_("Freed"));
    freedAge = tag.m_128451_("FreedAge");
    anchorX = tag.m_128459_("AnchorX");
    anchorY = tag.m_128459_("AnchorY");
    anchorZ = tag.m_128459_("AnchorZ");
    orbitAngle = tag.m_128459_("OrbitAngle");
    // The same flags as the constructor are reapplied after loading, with f_19794_ again following
    // the restored freed state.
    this.m_20242_(true);
    this.f_19794_ = isFreed();
    this.m_146915_(true);
    this.m_6210_();
  }

  @Override
  public SpawnGroupData m_6518_(
      ServerLevelAccessor level,
      DifficultyInstance difficulty,
      MobSpawnType reason,
      SpawnGroupData data,
      CompoundTag tag) {
    SpawnGroupData out = super.m_6518_(level, difficulty, reason, data, tag);
    this.m_20242_(true);
    this.f_19794_ = isFreed();
    this.m_146915_(true);
    this.m_6210_();
    return out;
  }

  @Override
  protected boolean m_8028_() {
    return true;
  }
}
