// Stand-in for the game's styled chat text; the style only matters when it is drawn.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_130944_(ChatFormatting... formats) { return this; }

    public MutableComponent m_130940_(ChatFormatting format) { return this; }

    @Override
    public String getString() { return text; }
}
