// Stand-in for the game client that loads the mod; it reads actions from standard input.
package standin;

import com.example.hotbarshuffle.*;
import com.mojang.brigadier.CommandDispatcher;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class StandInClient {

    public static final IEventBus BUS = BusBuilder.builder().build();
    private static final Map<String, KeyMapping> KEYS = new HashMap<>();
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    private static final List<BiConsumer<GuiGraphicsExtractor, DeltaTracker>> LAYERS = new ArrayList<>();

    public static void main(String[] args) {
        start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) run(in.nextLine().trim());
    }

    /** Loads the mod as the host does: constructs it, registers its subscribers, posts the registrations. */
    public static void start() {
        new HotbarShuffle();
        // NeoForge finds @EventBusSubscriber classes by scanning; here these four are registered
        // by hand, so a new handler class must join this list.
        for (Class<?> c : List.of(ClientEventHandler.class, KeyBindings.class, ToastOverlay.class, ToastOverlay.TickHandler.class)) {
            BUS.register(c);
        }
        BUS.post(new RegisterKeyMappingsEvent(k -> {
            KEYS.put(k.getName(), k);
            System.out.println("key " + k);
        }));
        BUS.post(new RegisterClientCommandsEvent(COMMANDS));
        COMMANDS.getRoot().getChildren().keySet().forEach(c -> System.out.println("command /" + c));
        BUS.post(new RegisterGuiLayersEvent((id, layer) -> {
            LAYERS.add(layer);
            System.out.println("layer " + id);
        }));
        Minecraft.getInstance().player = new LocalPlayer(new Level(true));
    }

    /** Runs one action line, as the README lists them. */
    public static void run(String line) {
        Minecraft mc = Minecraft.getInstance();
        var inventory = mc.player.getInventory();
        String[] w = line.split(" ");
        String arg = line.substring(w[0].length()).trim();
        try {
            switch (line.startsWith("/") ? "/" : w[0]) {
                case "" -> { }
                case "/" -> COMMANDS.execute(line.substring(1), new CommandSourceStack());
                case "give" -> inventory.setItem(Integer.parseInt(w[1]),
                        new ItemStack(w[3].equals("block") ? new BlockItem(w[2]) : new Item(w[2])));
                case "select" -> inventory.setSelectedSlot(Integer.parseInt(arg));
                case "press" -> KEYS.get(arg).click();
                case "tick" -> {
                    for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--) {
                        mc.runTasks();
                        // Only the Post event is posted, never the Pre event NeoForge also fires
                        // each tick.
                        BUS.post(new ClientTickEvent.Post());
                    }
                }
                // The game fires this on both client and server; only the client post happens
                // here.
                case "use" -> BUS.post(new PlayerInteractEvent.RightClickBlock(mc.player, mc.player.level()));
                case "click" -> mc.screen.children().stream()
                        .filter(b -> b instanceof Button && b.getMessage().getString().startsWith(arg))
                        .findFirst().ifPresent(b -> ((Button) b).onPress());
                case "slide" -> mc.screen.children().stream().filter(s -> s instanceof AbstractSliderButton)
                        .forEach(s -> ((AbstractSliderButton) s).setValue(Double.parseDouble(arg)));
                case "esc" -> mc.screen.onClose();
                case "render" -> {
                    GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                    if (mc.screen != null) mc.screen.extractRenderState(graphics, 0, 0, 0);
                    for (var layer : LAYERS) layer.accept(graphics, new DeltaTracker());
                }
                case "debug" -> mc.getDebugOverlay().toggleOverlay();
                case "inv" -> {
                    System.out.print("selected " + inventory.getSelectedSlot() + ";");
                    for (int i = 0; i < 36; i++) {
                        if (!inventory.getItem(i).isEmpty()) System.out.print(" " + i + "=" + inventory.getItem(i));
                    }
                    System.out.println("; screen: " + (mc.screen == null ? "none" : mc.screen.getTitle().getString()));
                }
                default -> throw new IllegalArgumentException(line);
            }
        } catch (RuntimeException e) {
            // An unknown action or command, a missing or malformed argument, an unknown key, or no screen open.
            System.out.println(e + "\nactions: give SLOT NAME block|item | select SLOT | press KEY | tick [N]"
                    + " | /COMMAND | use | click TEXT | slide V | esc | render | debug | inv");
        }
    }
}
