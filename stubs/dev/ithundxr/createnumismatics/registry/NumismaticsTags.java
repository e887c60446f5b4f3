// Stand-in for Numismatics' item tags: only the cards.
package dev.ithundxr.createnumismatics.registry;

import dev.ithundxr.createnumismatics.content.bank.CardItem;

import net.minecraft.world.item.ItemStack;

public class NumismaticsTags {
    public enum AllItemTags {
        CARDS;

        public boolean matches(ItemStack stack) { return stack.getItem() instanceof CardItem; }
    }
}
