// Stand-in for catnip's text builder; colours are the renderer's and are not kept.
package net.createmod.catnip.lang;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;

public class LangBuilder {
    private final String namespace;
    private MutableComponent component = Component.empty();

    public LangBuilder(String namespace) { this.namespace = namespace; }
    /**
     * Replaces the text so far, where catnip's builder appends each translation to it.
     */
    public LangBuilder translate(String key, Object... args) { component = Component.translatable(namespace + "." + key, args); return this; }
    public LangBuilder style(ChatFormatting format) { return this; }
    public MutableComponent component() { return component; }
    public void sendStatus(Player player) { player.displayClientMessage(component, true); }
}
