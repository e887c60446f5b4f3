// Stand-in for Numismatics' bank card: the bound account is kept on the stack.
package dev.ithundxr.createnumismatics.content.bank;

import java.util.UUID;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CardItem extends Item {
    public CardItem() { super("card"); }
    public static boolean isBound(ItemStack stack) { return get(stack) != null; }
    public static UUID get(ItemStack stack) { return stack.data instanceof UUID id ? id : null; }
    public static ItemStack set(ItemStack stack, UUID id) { stack.data = id; return stack; }
}
