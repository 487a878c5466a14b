// Stand-in for Minecraft 1.20.1's Attributes: the vanilla attributes used here.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute("attribute.name.generic.max_health");
    public static final Attribute ATTACK_DAMAGE = new Attribute("attribute.name.generic.attack_damage");
    public static final Attribute ATTACK_SPEED = new Attribute("attribute.name.generic.attack_speed");

    private Attributes() {}
}
