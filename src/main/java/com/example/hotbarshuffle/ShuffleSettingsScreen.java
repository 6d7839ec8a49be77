/*
 * Settings menu that edits ShuffleConfig's static fields in place. Each widget writes its field as
 * soon as it changes and relabels itself, so ClientEventHandler sees new values at once. init lays
 * widgets out top-down with a running y cursor and records three heading heights, which
 * extractRenderState later draws. Done and onClose both save the config and return to the screen
 * that opened this one.
 */
package com.example.hotbarshuffle;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ShuffleSettingsScreen extends Screen {

    /**
     * Screen to restore on close; it is whatever was open when the settings were requested,
     * possibly none during play.
     */
    private final Screen previousScreen;

    // Section header Y positions (rendered in extractRenderState)
    private int yShuffleHeader;
    private int yNotifHeader;
    private int yTextHeader;

    public ShuffleSettingsScreen(Screen previousScreen) {
        super(Component.literal("Block Shuffle Settings"));
        this.previousScreen = previousScreen;
    }

    @Override
    protected void init() {
        super.init();
        int cx = width / 2;
        // Running cursor: each row adds SH, each section adds GH more, and each heading reserves
        // 12 pixels above its widgets.
        int y  = 34;
        final int W = 210;
        final int H = 20;
        final int SH = 22; // spacing
        final int GH = 10; // gap between sections

        // ── Shuffle section ───────────────────────────────────────────────
        yShuffleHeader = y; y += 12;

        // Chance slider
        addRenderableWidget(new AbstractSliderButton(cx - W / 2, y, W, H,
                Component.empty(), ShuffleConfig.shuffleChance / 100.0) {
            { updateMessage(); }
            // The instance initializer calls this once, so the label shows the starting value
            // instead of the empty message passed in.
            @Override protected void updateMessage() {
                setMessage(Component.literal("Shuffle Chance: " + (int)(value * 100) + "%"));
            }
            @Override protected void applyValue() {
                // The slider value runs 0–1: 0.374 stores 37, and a stored 37 starts the slider at
                // 0.37.
                ShuffleConfig.shuffleChance = (int)(value * 100);
            }
        });
        y += SH;

        addRenderableWidget(Button.builder(
                Component.literal("Scan: " + scanLabel()),
                b -> {
                    // Switches between hotbar-only and full-inventory scanning for the right-click
                    // handler.
                    ShuffleConfig.useFullInventory = !ShuffleConfig.useFullInventory;
                    b.setMessage(Component.literal("Scan: " + scanLabel()));
                }
        ).bounds(cx - W / 2, y, W, H).build());
        y += SH + GH;

        // ── Notifications section ─────────────────────────────────────────
        yNotifHeader = y; y += 12;

        addRenderableWidget(Button.builder(
                Component.literal("Notification: " + fmtEnum(ShuffleConfig.notificationMode.name())),
                b -> {
                    // Steps to the next enum constant, wrapping from the last back to the first.
                    int n = (ShuffleConfig.notificationMode.ordinal() + 1)
                            % ShuffleConfig.NotificationMode.values().length;
                    ShuffleConfig.notificationMode = ShuffleConfig.NotificationMode.values()[n];
                    b.setMessage(Component.literal("Notification: " +
                            fmtEnum(ShuffleConfig.notificationMode.name())));
                }
        ).bounds(cx - W / 2, y, W, H).build());
        y += SH;

        addRenderableWidget(Button.builder(
                Component.literal("Sound: " + (ShuffleConfig.notificationSound ? "On" : "Off")),
                b -> {
                    ShuffleConfig.notificationSound = !ShuffleConfig.notificationSound;
                    b.setMessage(Component.literal("Sound: " +
                            (ShuffleConfig.notificationSound ? "On" : "Off")));
                }
        ).bounds(cx - W / 2, y, W, H).build());
        y += SH + GH;

        // ── Notification text color section ───────────────────────────────
        yTextHeader = y; y += 12;

        addRenderableWidget(Button.builder(colorLabel(), b -> {
            // The modulo keeps the index within COLOR_VALUES, wrapping back to the first color.
            ShuffleConfig.textColorIndex =
                    (ShuffleConfig.textColorIndex + 1) % ShuffleConfig.COLOR_VALUES.length;
            b.setMessage(colorLabel());
        }).bounds(cx - W / 2, y, W, H).build());
        y += SH + GH;

        // ── Done ──────────────────────────────────────────────────────────
        addRenderableWidget(Button.builder(Component.literal("Done"),
                b -> { ShuffleConfig.save(); minecraft.setScreen(previousScreen); }
        ).bounds(cx - W / 2, height - 28, W, H).build());
    }

    private static String scanLabel() {
        return ShuffleConfig.useFullInventory ? "Full Inventory" : "Hotbar Only";
    }

    /**
     * Drawn in the currently selected color, so the label previews it.
     */
    private static Component colorLabel() {
        return Component.literal("Text Color: " + ShuffleConfig.COLOR_NAMES[ShuffleConfig.textColorIndex])
                .withStyle(s -> s.withColor(ShuffleConfig.textColor()));
    }

    private static String fmtEnum(String raw) {
        // Title-cases an enum name: ACTION_BAR becomes Action Bar. Empty pieces from doubled
        // underscores are skipped and the trailing space is trimmed.
        StringBuilder sb = new StringBuilder();
        for (String w : raw.split("_"))
            if (!w.isEmpty())
                sb.append(Character.toUpperCase(w.charAt(0)))
                        .append(w.substring(1).toLowerCase()).append(' ');
        return sb.toString().trim();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float partialTick) {
        // Super runs first so the widgets are extracted before the headings.
        super.extractRenderState(extractor, mouseX, mouseY, partialTick);
        extractor.centeredText(font, title, width / 2, 10, 0xFFFFFFFF);
        // Uses the y values saved by init, so headings follow the layout.
        extractor.centeredText(font, Component.literal("\u2014 Shuffle Settings \u2014"), width / 2, yShuffleHeader, 0xFFFFDD88);
        extractor.centeredText(font, Component.literal("\u2014 Notification Settings \u2014"), width / 2, yNotifHeader, 0xFFFFDD88);
        extractor.centeredText(font, Component.literal("\u2014 Text Settings \u2014"), width / 2, yTextHeader, 0xFFFFDD88);
    }

    @Override
    public void onClose() {
        // Escape ends up here; saving here as well as on Done keeps changes however the screen is
        // closed.
        ShuffleConfig.save();
        minecraft.setScreen(previousScreen);
    }
}
