// Stand-in for Minecraft's level: its side and its block entities.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Level {
    private final boolean clientSide;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * Kept in a map; Minecraft adds it to the chunk.
     */
    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos(), blockEntity); }
}
