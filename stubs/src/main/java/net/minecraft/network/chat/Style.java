// Stand-in for Minecraft 1.20.1's Style: its colour (text is not drawn here).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(null);

    private final Integer color;

    private Style(Integer color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }

    public Style m_178520_(int rgb) {
        return new Style(rgb);
    }

    public Style m_131136_(Boolean bold) {
        return this;
    }

    public Style applyFormat(ChatFormatting format) {
        return new Style(format.getColor());
    }
}
