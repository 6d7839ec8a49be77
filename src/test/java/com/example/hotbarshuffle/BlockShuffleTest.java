package com.example.hotbarshuffle;

import static com.example.hotbarshuffle.ShuffleConfig.*;
import static com.example.hotbarshuffle.ShuffleConfig.NotificationMode.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInClient;

// Drives the mod through the stand-in client as the host loads it, and reads what the stand-ins print.
class BlockShuffleTest {

    private static final String TOGGLE = "press key.hotbar_shuffle.toggle";
    private static final Minecraft MC = Minecraft.getInstance();
    /**
     * Loading runs once, at class initialisation after MC is set, and every later test reuses the
     * same bus, keys and commands.
     */
    private static final String LOADED = output(StandInClient::start);

    @BeforeEach
    void reset() {
        shuffleChance = 100;
        useFullInventory = false;
        notificationMode = CHAT;
        notificationSound = true;
        textColorIndex = 0;
        MC.player = new LocalPlayer(new Level(true));
        output(() -> MC.setScreen(null));
        // Shuffle's state is the mod's own, so the key turns it off.
        if (run(TOGGLE, "tick").contains(": ON")) run(TOGGLE, "tick");
    }

    /**
     * Swaps System.out for a buffer while the action runs, then puts the old stream back and
     * returns what was printed.
     */
    private static String output(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        action.run();
        System.setOut(out);
        return buffer.toString();
    }

    /**
     * StandInClient.run catches runtime errors and prints them with the action list, so a bad line
     * shows up in the returned text instead of failing here.
     */
    private static String run(String... lines) {
        return output(() -> List.of(lines).forEach(StandInClient::run));
    }

    private static List<Object> settings() {
        return List.of(shuffleChance, useFullInventory, notificationMode,
                notificationSound, textColorIndex);
    }

    @Test
    void keyMappingsRegister() {
        assertTrue(LOADED.startsWith("key key.hotbar_shuffle.toggle 72 hotbar_shuffle:category\n"
                + "key key.hotbar_shuffle.open_settings -1 hotbar_shuffle:category"));
    }

    @Test
    void toggleKeyNotifiesWithPitchAndColour() {
        // Index 1 is 0x55FF55 in COLOR_VALUES, which Component.toString appends as #55FF55; the
        // sound line before the chat line carries the pitch, 1.5 for ON and 0.8 for OFF.
        textColorIndex = 1;
        assertTrue(run(TOGGLE, "tick").endsWith("pitch 1.5\nchat Block Shuffle: ON #55FF55\n"));
        assertTrue(run(TOGGLE, "tick").endsWith("pitch 0.8\nchat Block Shuffle: OFF #55FF55\n"));
        notificationSound = false;
        assertEquals("chat Block Shuffle: ON #55FF55\n", run(TOGGLE, "tick"));
    }

    @Test
    void commandAndKeyOpenSettingsOverTheScreenOpenWhenTheTaskRuns() {
        Screen pause = new Screen(Component.literal("Pause")) { };
        for (String[] opener : new String[][] {{"/blockshuffle"}, {"/blockshuffle settings"},
                {"press key.hotbar_shuffle.open_settings", "tick"}}) {
            run(opener);
            output(() -> MC.setScreen(pause));
            run("tick");
            assertInstanceOf(ShuffleSettingsScreen.class, MC.screen, opener[0]);
            run("click Done");
            // Done goes back to whatever screen was open when the settings screen opened, here the
            // pause screen.
            assertSame(pause, MC.screen, opener[0]);
        }
    }

    @Test
    void settingsWidgetsSetEachSettingAndDoneOrEscSaves() {
        // click presses the first button whose label starts with the text; two Notification clicks
        // go CHAT, TOAST, ACTION_BAR, one Text click goes White to Green, and slide 0.3 gives 30%.
        run("/blockshuffle", "tick", "slide 0.3", "click Scan", "click Notification", "click Notification", "click Sound",
                "click Text");
        assertEquals(List.of("Shuffle Chance: 30%", "Scan: Full Inventory", "Notification: Action Bar", "Sound: Off",
                "Text Color: Green", "Done"), MC.screen.children().stream().map(w -> w.getMessage().getString()).toList());
        // One more Notification click wraps ACTION_BAR to CHAT, and five Text clicks take index 1
        // past 5, the last of six colours, round to 0.
        run("click Notification", "click Text", "click Text", "click Text", "click Text", "click Text", "click Done");
        assertEquals(List.of(30, true, CHAT, false, 0), settings(), "both wrap");
        assertNull(MC.screen);
        run("/blockshuffle", "tick", "slide 0.7", "esc");
        assertNull(MC.screen);
        // A different value first, so 70 can only come from the file Esc wrote.
        shuffleChance = 5;
        ShuffleConfig.load();
        assertEquals(70, shuffleChance, "saved by Esc");
        run("/blockshuffle", "tick", "slide 0.2", "click Done");
        ShuffleConfig.load();
        assertEquals(20, shuffleChance, "saved by Done");
    }

    @Test
    void hotbarShuffleSelectsAnotherHotbarBlockAtOnceUnlessARuleSaysNo() {
        // Besides the held block, only a non-block and a main-storage block.
        run(TOGGLE, "tick", "give 0 stone block", "give 2 stick item", "give 12 sand block");
        assertEquals("", run("use"));
        assertEquals("", run("give 4 dirt block", "select 2", "use"), "held item is no block");
        shuffleChance = 0;
        assertEquals("", run("select 0", "use"), "chance 0");
        shuffleChance = 100;
        // The same event on a level that is not client-side prints nothing.
        assertEquals("", output(() -> StandInClient.BUS.post(new PlayerInteractEvent.RightClickBlock(MC.player, new Level(false)))));
        // Dirt in slot 4 is now the only other hotbar block, so it is selected and sent at once,
        // with no tick.
        assertEquals("packet ServerboundSetCarriedItemPacket[slot=4]\n", run("use"));
        assertEquals(4, MC.player.getInventory().getSelectedSlot());
        assertFalse(run(TOGGLE, "tick", "select 0", "use").contains("packet"), "shuffle off");
    }

    @Test
    void fullInventoryShuffleSwapsStorageOrSelectsHotbarOnTheNextTick() {
        useFullInventory = true;
        run(TOGGLE, "tick", "give 0 stone block", "give 5 stick item");
        assertEquals("", run("use", "tick"), "no other block");
        assertFalse(run("give 20 sand block", "use").contains("container"));
        // Container 0 is the inventory menu, slot 20 holds the sand and button 0 is the held
        // hotbar slot.
        assertEquals("container input 0 slot 20 button 0 SWAP\n", run("tick"));
        assertTrue(run("inv").startsWith("selected 0; 0=sand 5=stick 20=stone;"));
        // With the only other block in hotbar slot 5, the next tick selects it by packet rather
        // than swapping.
        assertEquals("packet ServerboundSetCarriedItemPacket[slot=5]\n", run("give 20 stick item", "give 5 dirt block", "use", "tick"));
    }

    @Test
    void hudLineShowsFadesAndHides() {
        notificationMode = TOAST;
        textColorIndex = 1;
        assertFalse(run(TOGGLE, "tick").contains("chat"));
        assertTrue(run("render").contains("text \"Block Shuffle: ON\" at 208,221 color FF55FF55"));
        // The toggle tick plus 49 more leave 10 of 60 ticks, and 0x7F is alpha 127.
        assertTrue(run("tick 49", "render").contains("color 7F55FF55"), "alpha 127 with 10 ticks left");
        assertEquals("", run("debug", "render"), "hidden under the debug screen");
        // The first debug turns the overlay back off, so only the time limit can hide the line
        // here.
        assertEquals("", run("debug", "tick 10", "render"), "gone after 60 ticks");
        notificationMode = ACTION_BAR;
        assertTrue(run(TOGGLE, "tick", "render").contains("text \"Block Shuffle: OFF\" at 106,172"));
    }

    @Test
    void settingsPersistAndAMissingFileLeavesTheDefaults() {
        new java.io.File("config/hotbar_shuffle.properties").delete();
        ShuffleConfig.load();
        assertEquals(List.of(100, false, CHAT, true, 0), settings());
        shuffleChance = 42;
        useFullInventory = true;
        notificationMode = TOAST;
        notificationSound = false;
        textColorIndex = 3;
        ShuffleConfig.save();
        // reset puts the defaults back, so the check below passes only if the constructor loaded
        // the saved file.
        reset();
        new HotbarShuffle(); // loading the mod reads them back
        assertEquals(List.of(42, true, TOAST, false, 3), settings());
    }

    @Test
    void testReflectionPrintsCategoryMethods() {
        String out = output(() -> TestReflection.main(new String[0]));
        assertTrue(out.contains("KeyMapping$Category.register(net.minecraft.resources.Identifier)"), out);
    }
}
