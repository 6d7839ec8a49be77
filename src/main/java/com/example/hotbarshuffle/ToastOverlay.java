/*
 * Holds one message at a time in static fields; show overwrites them and resets the countdown, so
 * a newer notification replaces an older one. The nested TickHandler counts ticksRemaining down
 * once per client tick. renderHud runs each frame through the registered layer and reads the same
 * fields to place and fade the text.
 */
package com.example.hotbarshuffle;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

/**
 * Client-only HUD layer that draws a short-lived, fading notification line.
 */
@EventBusSubscriber(modid = "hotbar_shuffle", value = Dist.CLIENT)
public class ToastOverlay {

    public enum Position { ACTION_BAR, BOTTOM_RIGHT }

    private static String   currentMessage  = "";
    /**
     * RGB only; renderHud builds the alpha byte itself.
     */
    private static int      currentColor    = 0xFFFFFF;
    private static Position currentPosition = Position.BOTTOM_RIGHT;
    private static int      ticksRemaining  = 0;

    /**
     * 60 ticks at the standard 20 ticks per second.
     */
    private static final int MAX_TICKS = 60; // 3 seconds

    public static void show(String message, int color, Position position) {
        currentMessage  = message;
        currentColor    = color;
        currentPosition = position;
        ticksRemaining  = MAX_TICKS;
    }

    // ── Render ────────────────────────────────────────────────────────────────

    private static void renderHud(GuiGraphicsExtractor graphics, DeltaTracker delta) {
            if (ticksRemaining <= 0 || currentMessage.isEmpty()) return;

            Minecraft mc = Minecraft.getInstance();
            // Hidden while the debug screen is open.
            if (mc.getDebugOverlay().showDebugScreen()) return;

            // Fully opaque until the last 20 ticks, then a linear fade: 10 ticks left gives 0.5,
            // so alpha 127.
            float alpha = ticksRemaining < 20 ? ticksRemaining / 20.0f : 1.0f;
            int alphaInt = (int)(alpha * 255);
            if (alphaInt <= 4) return;

            // The color is masked to RGB before the computed alpha goes into the top byte.
            int argb = (alphaInt << 24) | (currentColor & 0xFFFFFF);
            int textW = mc.font.width(currentMessage);
            int width  = mc.getWindow().getGuiScaledWidth();
            int height = mc.getWindow().getGuiScaledHeight();

            int x, y;
            // ACTION_BAR centers the text 68 pixels above the bottom edge. BOTTOM_RIGHT keeps a
            // 10-pixel right margin and sits 19 pixels above the bottom.
            if (currentPosition == Position.ACTION_BAR) {
                x = (width - textW) / 2;
                y = height - 59 - 9;
            } else { // BOTTOM_RIGHT
                x = width - textW - 10;
                y = height - 9 - 10;
            }

            graphics.text(mc.font, currentMessage, x, y, argb, true);
    }

    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        // Drawn above every other HUD layer.
        event.registerAboveAll(
                Identifier.fromNamespaceAndPath("hotbar_shuffle", "hud"),
                ToastOverlay::renderHud
        );
    }

    @EventBusSubscriber(modid = "hotbar_shuffle", value = Dist.CLIENT)
    public static class TickHandler {
        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            // Stops at zero, after which renderHud draws nothing until show is called again.
            if (ticksRemaining > 0) ticksRemaining--;
        }
    }
}
