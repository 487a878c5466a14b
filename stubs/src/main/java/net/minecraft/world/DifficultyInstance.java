// Stand-in for Minecraft 1.20.1's DifficultyInstance: only its type is used here.
package net.minecraft.world;

public class DifficultyInstance {
}
