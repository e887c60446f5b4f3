// Stand-in for Create's inventory summary: counts items, merged by item and components.
package com.simibubi.create.content.logistics.packager;

import com.simibubi.create.content.logistics.BigItemStack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class InventorySummary {
    private final List<BigItemStack> stacks = new ArrayList<>();

    public List<BigItemStack> getStacks() { return stacks; }
    public void add(ItemStack stack) { add(stack, stack.getCount()); }

    public void add(ItemStack stack, int count) {
        if (stack.isEmpty()) return;
        for (BigItemStack entry : stacks) {
            if (ItemStack.isSameItemSameComponents(entry.stack, stack)) {
                entry.count += count;
                return;
            }
        }
        stacks.add(new BigItemStack(stack.copyWithCount(1), count));
    }

    public int getCountOf(ItemStack stack) {
        return stacks.stream().filter(e -> ItemStack.isSameItemSameComponents(e.stack, stack)).mapToInt(e -> e.count).sum();
    }

    public List<BigItemStack> getStacksByCount() { return stacks.stream().sorted(Comparator.comparingInt((BigItemStack e) -> -e.count)).toList(); }
}
