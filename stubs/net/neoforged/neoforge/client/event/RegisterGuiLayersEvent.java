// Stand-in for NeoForge's RegisterGuiLayersEvent: a layer draws the HUD each frame.
package net.neoforged.neoforge.client.event;

import java.util.function.BiConsumer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterGuiLayersEvent extends Event {

    private final BiConsumer<Identifier, BiConsumer<GuiGraphicsExtractor, DeltaTracker>> host;

    public RegisterGuiLayersEvent(BiConsumer<Identifier, BiConsumer<GuiGraphicsExtractor, DeltaTracker>> host) { this.host = host; }

    /**
     * Passes each layer to the host unchecked; NeoForge rejects an id registered twice.
     */
    public void registerAboveAll(Identifier id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> layer) { host.accept(id, layer); }
}
