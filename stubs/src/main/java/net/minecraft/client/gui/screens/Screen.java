// Stand-in for Minecraft 1.20.1's Screen: whether shift is held, as the keyboard would tell.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean shiftDown;

    public static boolean m_96638_() {
        return shiftDown;
    }
}
