// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public class Component {

    private final String text;
    private final Style style;

    private Component(String text, Style style) {
        this.text = text;
        this.style = style;
    }

    public static Component literal(String text) { return new Component(text, Style.EMPTY); }

    public static Component empty() { return literal(""); }

    public Component withStyle(UnaryOperator<Style> change) { return new Component(text, change.apply(style)); }

    public String getString() { return text; }

    public Style getStyle() { return style; }

    /** The text, then its colour where it has one, as a chat line prints it. */
    @Override
    public String toString() { return style.color() == null ? text : text + String.format(" #%06X", style.color()); }
}
