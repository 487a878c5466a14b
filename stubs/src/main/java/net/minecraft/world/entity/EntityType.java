// Stand-in for Minecraft 1.20.1's EntityType: a factory, and the vanilla types used here.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    /**
     * Because the factories are null, m_20615_ throws for these three types, whereas Minecraft
     * gives the player a factory returning null and gives item and orb real constructors.
     */
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F));
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>m_20704_(null, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", Builder.<ExperienceOrb>m_20704_(null, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final EntityType<Pillager> PILLAGER = register("pillager", Builder.m_20704_(Pillager::new, MobCategory.MONSTER));
    public static final EntityType<Vindicator> VINDICATOR = register("vindicator", Builder.m_20704_(Vindicator::new, MobCategory.MONSTER));
    public static final EntityType<Evoker> EVOKER = register("evoker", Builder.m_20704_(Evoker::new, MobCategory.MONSTER));
    public static final EntityType<Piglin> PIGLIN = register("piglin", Builder.m_20704_(Piglin::new, MobCategory.MONSTER));
    public static final EntityType<Hoglin> HOGLIN = register("hoglin", Builder.m_20704_(Hoglin::new, MobCategory.MONSTER));
    public static final EntityType<EnderMan> ENDERMAN = register("enderman", Builder.m_20704_(EnderMan::new, MobCategory.MONSTER));
    public static final EntityType<EnderDragon> ENDER_DRAGON = register("ender_dragon", Builder.m_20704_(EnderDragon::new, MobCategory.MONSTER));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.m_20704_(Zombie::new, MobCategory.MONSTER));
    public static final EntityType<Cow> COW = register("cow", Builder.m_20704_(Cow::new, MobCategory.CREATURE));

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;

    private EntityType(EntityFactory<T> factory, EntityDimensions dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return ForgeRegistries.ENTITY_TYPES.isIn(tag, this);
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    public String getDescriptionId() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return "entity." + key.m_135827_() + "." + key.m_135815_();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped here, whereas Minecraft keeps it on the built type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        private static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return m_20704_(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /**
         * Tracking range and update interval are ignored here, whereas Minecraft stores both on
         * the type.
         */
        public Builder<T> m_20702_(int range) {
            return this;
        }

        public Builder<T> m_20717_(int interval) {
            return this;
        }

        /**
         * The id is unused here, whereas Minecraft uses it to look up a data fixer type.
         */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, dimensions);
        }
    }
}
