// Stand-in for NeoForge's RegisterKeyMappingsEvent.
package net.neoforged.neoforge.client.event;

import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {

    private final Consumer<KeyMapping> host;

    public RegisterKeyMappingsEvent(Consumer<KeyMapping> host) { this.host = host; }

    public void register(KeyMapping mapping) { host.accept(mapping); }
}
