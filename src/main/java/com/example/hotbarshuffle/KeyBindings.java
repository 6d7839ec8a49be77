/*
 * Declares the mod's two key mappings under their own category and registers both when the client
 * fires RegisterKeyMappingsEvent; ClientEventHandler polls them each tick with consumeClick.
 */
package com.example.hotbarshuffle;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

@EventBusSubscriber(modid = "hotbar_shuffle", value = Dist.CLIENT)
public class KeyBindings {

    private static final KeyMapping.Category CATEGORY =
            KeyMapping.Category.register(
                    Identifier.fromNamespaceAndPath("hotbar_shuffle", "category")
            );

    /**
     * The strings are translation keys shown in the controls menu.
     */
    public static final KeyMapping TOGGLE_SHUFFLE = new KeyMapping(
            "key.hotbar_shuffle.toggle",
            72,   // H
            CATEGORY
    );

    /**
     * -1 leaves this unbound until the player assigns a key; the /blockshuffle command opens the
     * screen meanwhile.
     */
    public static final KeyMapping OPEN_SETTINGS = new KeyMapping(
            "key.hotbar_shuffle.open_settings",
            -1,   // unbound by default
            CATEGORY
    );

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Registration is what lists both mappings in the controls menu.
        event.register(TOGGLE_SHUFFLE);
        event.register(OPEN_SETTINGS);
    }
}
