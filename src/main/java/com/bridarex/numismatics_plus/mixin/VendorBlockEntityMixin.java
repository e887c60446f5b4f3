package com.bridarex.numismatics_plus.mixin;

import dev.ithundxr.createnumismatics.content.vendor.VendorBlockEntity;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(VendorBlockEntity.class)
public abstract class VendorBlockEntityMixin {

    // Shadow the fields from VendorBlockEntity so we can use them in our injection
    @Shadow @Nullable protected UUID owner;
    @Shadow protected List<UUID> trustList;

    @Shadow public abstract boolean isCreativeVendor();

    @Inject(method = "isTrustedInternal", at = @At("HEAD"), cancellable = true)
    private void removeDevModeCheck(Player player, CallbackInfoReturnable<Boolean> cir) {
        if (isCreativeVendor()) {
            // Creative vendors trust only players in creative mode
            cir.setReturnValue(player != null && player.isCreative());
            return;
        }
        
        // Normal vendors: same rule as AbstractDepositorBlockEntityMixin
        cir.setReturnValue(
            owner == null || 
            owner.equals(player.getUUID()) || 
            trustList.contains(player.getUUID())
        );
    }
}
