// Stand-in for Minecraft's AbstractSliderButton.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {

    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(message);
        setRectangle(x, y, width, height);
        this.value = value;
    }

    /**
     * Applies even an unchanged value, which the game skips.
     */
    public void setValue(double value) {
        this.value = Math.max(0, Math.min(1, value));
        applyValue();
        updateMessage();
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();
}
