// Stand-in for Create's GUI textures: only the size the mod reads.
package com.simibubi.create.foundation.gui;

public enum AllGuiTextures {
    PLAYER_INVENTORY;

    public int getWidth() { return 176; }
    public int getHeight() { return 108; }
}
