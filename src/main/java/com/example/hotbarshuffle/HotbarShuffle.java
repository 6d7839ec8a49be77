package com.example.hotbarshuffle;

import net.neoforged.fml.common.Mod;

/**
 * Entry point the host constructs when it loads the mod. The handlers are static and registered by
 * their @EventBusSubscriber annotations, so only the saved settings need loading here.
 */
@Mod("hotbar_shuffle")
public class HotbarShuffle {
    public HotbarShuffle() {
        ShuffleConfig.load();
    }
}
