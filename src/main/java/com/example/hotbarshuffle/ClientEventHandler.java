/*
 * Client-side handler that, while shuffling is on, moves the player to a random other block stack
 * after some right-clicks on blocks. onClientTick drains the two key mappings from KeyBindings. It
 * flips the shared shuffleEnabled flag and notifies through the mode set in ShuffleConfig, or
 * opens the same settings screen as the /blockshuffle command. onRightClickBlock rolls against the
 * configured chance and picks a slot. In hotbar mode it selects that slot at once; in
 * full-inventory mode it stores the slot in pendingSwapSlot, which a later tick hands to
 * applyPendingSwap.
 */
package com.example.hotbarshuffle;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "hotbar_shuffle", value = Dist.CLIENT)
public class ClientEventHandler {

    /**
     * Starts off on every launch and is written only by the toggle key below, not read from
     * ShuffleConfig.
     */
    private static boolean shuffleEnabled = false;
    private static final Random RANDOM = new Random();

    // Slot to swap in on the next client tick; -1 when nothing is pending.
    private static int pendingSwapSlot = -1;

    // ── Command ──────────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Both /blockshuffle and /blockshuffle settings run the same action and return 1, which
        // Brigadier takes as success.
        dispatcher.register(
                Commands.literal("blockshuffle")
                        .then(Commands.literal("settings")
                                .executes(ctx -> { openSettings(); return 1; }))
                        .executes(ctx -> { openSettings(); return 1; })
        );
    }

    static void openSettings() {
        Minecraft mc = Minecraft.getInstance();
        // Queued through mc.execute so the screen is set on the client thread; the current screen
        // is passed in so closing the settings returns to it.
        mc.execute(() -> mc.setScreen(new ShuffleSettingsScreen(mc.screen)));
    }

    // ── Key bindings ─────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Nothing runs without a player, so keys and any pending swap wait until one exists.
        if (mc.player == null) return;

        // consumeClick is drained in a loop so every press since the last tick is handled, not
        // only one.
        while (KeyBindings.OPEN_SETTINGS.consumeClick()) {
            openSettings();
        }

        while (KeyBindings.TOGGLE_SHUFFLE.consumeClick()) {
            // Two presses within one tick flip twice, ending where they started but sending two
            // notifications.
            shuffleEnabled = !shuffleEnabled;

            if (ShuffleConfig.notificationSound) {
                LocalPlayer p = mc.player;
                // Played only on this client, with pitch 1.5 when turning on and 0.8 when turning
                // off.
                p.level().playLocalSound(
                        p.getX(), p.getY(), p.getZ(),
                        SoundEvents.NOTE_BLOCK_PLING.value(),
                        SoundSource.PLAYERS,
                        1.0f,
                        shuffleEnabled ? 1.5f : 0.8f,
                        false
                );
            }

            String label = shuffleEnabled ? "ON" : "OFF";
            sendNotification(mc.player, Component.literal("Block Shuffle: " + label)
                    .withStyle(s -> s.withColor(ShuffleConfig.textColor())));
        }

        // Apply the pending swap on the tick following the right-click action.
        if (pendingSwapSlot >= 0) {
            applyPendingSwap(mc.player);
        }
    }

    private static void applyPendingSwap(LocalPlayer player) {
        // Cleared before acting so the swap runs once, even if the call below throws; a later
        // click can then set a new one.
        int pending = pendingSwapSlot;
        pendingSwapSlot = -1;

        Inventory inventory = player.getInventory();
        int current = inventory.getSelectedSlot();

        // Full-inventory scanning can also pick hotbar indices 0–8, which only need selecting.
        // Higher indices swap contents instead. For example, with current 2 and pending 20, menu
        // slot 20 swaps with hotbar slot 2, so the selection stays on 2 but now holds the stack
        // from 20.
        if (pending < 9) {
            // Normal hotbar ↔ hotbar swap
            inventory.setSelectedSlot(pending);
            // Tells the server the new selected slot so server and client agree on the held item.
            player.connection.send(new ServerboundSetCarriedItemPacket(pending));
        } else {
            // Inventory / main-storage slot: use a real SWAP container-input
            // so the two slots actually exchange their contents.
            Minecraft.getInstance().gameMode.handleContainerInput(
                    player.inventoryMenu.containerId,
                    pending,
                    current,
                    ContainerInput.SWAP,
                    player
            );
        }
    }

    private static void sendNotification(LocalPlayer player, Component msg) {
        // CHAT keeps the styled component. TOAST and ACTION_BAR pass plain text from getString
        // plus the color separately, and ToastOverlay draws both.
        switch (ShuffleConfig.notificationMode) {
            case CHAT      -> player.sendSystemMessage(msg);
            case TOAST     -> ToastOverlay.show(msg.getString(), ShuffleConfig.textColor(), ToastOverlay.Position.BOTTOM_RIGHT);
            case ACTION_BAR -> ToastOverlay.show(msg.getString(), ShuffleConfig.textColor(), ToastOverlay.Position.ACTION_BAR);
        }
    }

    // ── Right-click detection ─────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // The event fires on both logical sides; only the client copy acts.
        if (!event.getLevel().isClientSide()) return;
        if (!shuffleEnabled) return;
        if (!(event.getEntity() instanceof LocalPlayer player)) return;

        ItemStack held = player.getMainHandItem();
        // Triggers only while a block item is in the main hand.
        if (!(held.getItem() instanceof BlockItem)) return;
        // Passes when the 0–99 roll is below shuffleChance, so 30 lets 30 of 100 outcomes through;
        // 0 never shuffles and 100 or more always does.
        if (RANDOM.nextInt(100) >= ShuffleConfig.shuffleChance) return;

        Inventory inventory = player.getInventory();
        int current = inventory.getSelectedSlot();

        if (ShuffleConfig.useFullInventory) {
            List<Integer> valid = new ArrayList<>();
            // Indices 0–35 cover the hotbar (0–8) and main storage (9–35); armor and offhand are
            // not scanned.
            for (int i = 0; i < 36; i++) {
                // The current slot is skipped so a shuffle always lands on a different slot.
                if (i == current) continue;
                ItemStack s = inventory.getItem(i);
                if (!s.isEmpty() && s.getItem() instanceof BlockItem) valid.add(i);
            }
            // With no other block stack there is no shuffle, even though the chance roll passed.
            if (valid.isEmpty()) return;
            // Uniform pick: valid [0, 5, 20] gives each a one-in-three chance. The choice is only
            // stored here and applied by onClientTick, and a second click before then overwrites
            // it.
            pendingSwapSlot = valid.get(RANDOM.nextInt(valid.size()));
        } else {
            List<Integer> valid = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                if (i == current) continue;
                ItemStack s = inventory.getItem(i);
                if (!s.isEmpty() && s.getItem() instanceof BlockItem) valid.add(i);
            }
            if (!valid.isEmpty()) {
                int chosen = valid.get(RANDOM.nextInt(valid.size()));
                // Hotbar mode switches immediately and syncs the server, with no deferred step.
                inventory.setSelectedSlot(chosen);
                player.connection.send(new ServerboundSetCarriedItemPacket(chosen));
            }
        }
    }
}
