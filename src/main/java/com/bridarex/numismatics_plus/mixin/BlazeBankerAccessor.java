/*
 * Exposes the Blaze Banker's private owner UUID through a Mixin-generated getter so its
 * trust-check overwrite can read it.
 */
package com.bridarex.numismatics_plus.mixin;

import dev.ithundxr.createnumismatics.content.bank.blaze_banker.BlazeBankerBlockEntity;

import java.util.UUID;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BlazeBankerBlockEntity.class)
public interface BlazeBankerAccessor {
    @Accessor("owner")
    UUID getOwner();
}
