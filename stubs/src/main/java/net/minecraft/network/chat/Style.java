// Stand-in for Minecraft 1.20.1's Style: colour and bold.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(null, null);

    private final Integer color;
    private final Boolean bold;

    private Style(Integer color, Boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    public Integer getColor() {
        return color;
    }

    public boolean isBold() {
        return bold == Boolean.TRUE;
    }

    public Style m_178520_(int rgb) {
        return new Style(rgb, bold);
    }

    public Style m_131136_(Boolean bold) {
        return new Style(color, bold);
    }

    public Style applyFormat(ChatFormatting format) {
        return new Style(format.getColor(), bold);
    }
}
