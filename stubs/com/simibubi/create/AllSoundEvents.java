// Stand-in for Create's sounds: nothing is heard here.
package com.simibubi.create;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class AllSoundEvents {
    public static final SoundEntry DENY = new SoundEntry();

    public static class SoundEntry {
        public void playOnServer(Level level, BlockPos pos) { }
    }
}
