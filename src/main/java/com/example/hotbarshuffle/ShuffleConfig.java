package com.example.hotbarshuffle;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Client settings, static like the rest of the mod's state: the settings screen writes the fields
 * and the handlers read them on every event.
 */
public class ShuffleConfig {

    public enum NotificationMode { CHAT, TOAST, ACTION_BAR }

    // Relative to the game directory, which is the working directory.
    private static final Path FILE = Path.of("config", "hotbar_shuffle.properties");

    public static int shuffleChance = 100; // percentage
    public static boolean useFullInventory = false;
    public static NotificationMode notificationMode = NotificationMode.CHAT;
    public static boolean notificationSound = true;
    public static int textColorIndex = 0;

    // Both are indexed by textColorIndex.
    public static final String[] COLOR_NAMES  = { "White", "Green", "Aqua", "Yellow", "Gold", "Red" };
    public static final int[]    COLOR_VALUES = { 0xFFFFFF, 0x55FF55, 0x55FFFF, 0xFFFF55, 0xFFAA00, 0xFF5555 };

    public static int textColor() {
        return COLOR_VALUES[textColorIndex];
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, "shuffleChance=" + shuffleChance + "\nuseFullInventory=" + useFullInventory
                    + "\nnotificationMode=" + notificationMode + "\nnotificationSound=" + notificationSound
                    + "\ntextColorIndex=" + textColorIndex + "\n");
        } catch (IOException e) {
            // The settings still hold for this session, so the game goes on.
            System.err.println("Block Shuffle: could not save " + FILE + ": " + e);
        }
    }

    /** A missing file leaves the settings as they are. */
    public static void load() {
        if (!Files.exists(FILE)) return;
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(FILE)) {
            p.load(r);
        } catch (IOException e) {
            System.err.println("Block Shuffle: could not read " + FILE + ": " + e);
            return;
        }
        shuffleChance     = Integer.parseInt(p.getProperty("shuffleChance"));
        useFullInventory  = Boolean.parseBoolean(p.getProperty("useFullInventory"));
        notificationMode  = NotificationMode.valueOf(p.getProperty("notificationMode"));
        notificationSound = Boolean.parseBoolean(p.getProperty("notificationSound"));
        textColorIndex    = Integer.parseInt(p.getProperty("textColorIndex"));
    }
}
