// Stand-in for Minecraft's GuiGraphicsExtractor.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text \"%s\" at %d,%d color %08X%n", text, x, y, color);
    }

    /** A colour in the text's own style wins over the one passed, as in the game. */
    public void centeredText(Font font, Component text, int x, int y, int color) {
        Integer styled = text.getStyle().color();
        String s = text.getString();
        text(font, s, x - font.width(s) / 2, y, styled == null ? color : 0xFF000000 | styled, true);
    }
}
