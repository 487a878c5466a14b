// Stand-in for Minecraft 1.20.1's MutableComponent; translatable text comes from the loaded language.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String getString() {
        if (key == null) return text;
        Object[] filled = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            filled[i] = args[i] instanceof Component c ? c.getString() : args[i];
        }
        // String.format throws on a bad pattern here, whereas Minecraft's own %s parser shows the
        // unformatted text.
        return String.format(Language.getInstance().getOrDefault(key), filled);
    }

    @Override
    public Style getStyle() {
        return style;
    }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        return m_6270_(style.applyFormat(format));
    }

    @Override
    public String toString() {
        return getString();
    }
}
