/*
 * Client screen for the checkout menu. It draws the panel above the player inventory, shows the
 * title and the synced total as cogs and spurs, and offers pay-with-coins, pay-with-card and an
 * invisible exit button. No button pays directly: each sends its id to the server, which checks
 * again and acts. Button enabled states are recomputed from the menu's synced flags on every
 * container tick.
 */
package com.bridarex.numismatics_plus.gui;

import com.bridarex.numismatics_plus.base.NumismaticsPlusLang;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.foundation.gui.AllGuiTextures;
import com.simibubi.create.foundation.gui.menu.AbstractSimiContainerScreen;

import dev.ithundxr.createnumismatics.content.backend.Coin;
import dev.ithundxr.createnumismatics.util.TextUtils;

import net.createmod.catnip.data.Couple;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class MyCheckoutScreen
        extends AbstractSimiContainerScreen<MyCheckoutMenu> {

    private static final ResourceLocation CHECKOUT_SCREEN = ResourceLocation.fromNamespaceAndPath("numismatics_plus", "textures/gui/checkout_screen.png");


    /**
     * Panel size in pixels, drawn from the top-left of a 256 by 256 texture; the inventory is
     * drawn 2 pixels below the panel.
     */
    private static final int BACKGROUND_WIDTH = 200;
    private static final int BACKGROUND_HEIGHT = 132;

    /**
     * Stock ticker item drawn enlarged beside the panel as decoration.
     */
    private final ItemStack renderedItem = AllBlocks.STOCK_TICKER.asStack();

    private static final int TEXT_X = 96;
    private static final int TEXT_Y = 21;

    private Button payWithCoinsButton;
    private Button payWithCardButton;

    public MyCheckoutScreen(MyCheckoutMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void init() {
                // Set before super.init so leftPos and topPos are computed from this size, which
                // covers the panel, a 2-pixel gap and the inventory texture.
                setWindowSize(
                        BACKGROUND_WIDTH,
                        BACKGROUND_HEIGHT + 2 + AllGuiTextures.PLAYER_INVENTORY.getHeight()
                );

                setWindowOffset(-20, 0);

                super.init();

                int x = leftPos;
                int y = topPos;

                int btnW = 140;
                int btnH = 20;
                int gap = 6;

                // Centres the 140-wide button within the panel width minus 10: (200 - 140 - 10) /
                // 2 = 25 pixels from the left edge.
                int btnX = x + (BACKGROUND_WIDTH - btnW - 10) / 2;

                payWithCoinsButton = Button.builder(
                                NumismaticsPlusLang.translate("shop_integration.button.pay_with_coins").component(),
                                b -> payWithCoins()
                        )
                        .pos(btnX, y + 45)
                        .size(btnW, btnH)
                        .build();
                addRenderableWidget(payWithCoinsButton);

                // Placed 26 pixels below the coin button (20 height plus 6 gap) and 24 pixels
                // narrower, so it ends at x 141, left of the card slot at x 148.
                payWithCardButton = Button.builder(
                                NumismaticsPlusLang.translate("shop_integration.button.pay_with_card").component(),
                                b -> payWithCard()
                        )
                        .pos(btnX, y + 45 + btnH + gap)
                        .size(btnW - 24, btnH)
                        .build();
                addRenderableWidget(payWithCardButton);

                // Sets the starting enabled state; containerTick refreshes it afterwards.
                updateButtons();

                // A 17-pixel-square hotspot at (167, 108) within the panel that sends the exit id.
                Button exitButton = new InvisibleButton(
                        leftPos + 167,
                        topPos + 108,
                        17,
                        17,
                        b -> exitCheckout()
                );
                addRenderableWidget(exitButton);
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        updateButtons();
    }

    private void updateButtons() {
        if (payWithCoinsButton != null) {
            payWithCoinsButton.active = menu.canAffordCoins();
        }

        if (payWithCardButton != null) {
            // Also needs a card in the slot and a bound id read locally, so the button disables as
            // soon as the card is removed, before the server's flag changes.
            payWithCardButton.active =
                    !menu.getCardStack().isEmpty()
                            && menu.getCardUUID() != null
                            && menu.canAffordCard();
        }
    }

    private void payWithCoins() {
        if (minecraft != null && minecraft.gameMode != null) {
            // Sends the button id to the server, which pays only if its own check passes.
            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, MyCheckoutMenu.BUTTON_PAY_COINS);
        }
    }

    private void payWithCard() {
        if (minecraft != null && minecraft.gameMode != null) {
            // Repeats the updateButtons checks in case the click lands between ticks; the server
            // still checks again.
            if (menu.getCardStack().isEmpty()) return;
            if (menu.getCardUUID() == null) return;
            if (!menu.canAffordCard()) return;

            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, MyCheckoutMenu.BUTTON_PAY_CARD);
        }
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics gfx, float partialTicks, int mouseX, int mouseY) {
        // Centres the inventory under the panel, 2 pixels below its bottom edge, matching the
        // window height set in init.
        int invX = getLeftOfCentered(AllGuiTextures.PLAYER_INVENTORY.getWidth());
        int invY = topPos + BACKGROUND_HEIGHT + 2;

        renderPlayerInventory(gfx, invX, invY);

        final int x = leftPos;
        final int y = topPos;

        // Draw panel from the 256x256 texture
        gfx.blit(CHECKOUT_SCREEN, x, y, 0, 0, BACKGROUND_WIDTH, BACKGROUND_HEIGHT, 256, 256);

        // Draw item
        gfx.pose().pushPose();
        // Scales the item five times around a point 32 pixels right of and 32 above the panel's
        // bottom-right corner; the -8 offset centres the 16-pixel item there.
        gfx.pose().translate(x + BACKGROUND_WIDTH + 32, y + BACKGROUND_HEIGHT - 32, 0);
        gfx.pose().scale(5, 5, 5);
        gfx.renderItem(renderedItem, -8, -8);
        gfx.pose().popPose();

        // Title + cost
        gfx.drawCenteredString(font, title, x + TEXT_X, y + 3, 0xFFFFFF);
        gfx.drawCenteredString(font, getCostText(), x + TEXT_X, y + TEXT_Y, 0xFFFFFF);
    }

    private Component getCostText() {
        int totalSpurs = menu.getTotalCost();

        // Convert spurs into (cogs, spurs)
        Couple<Integer> cogsAndSpurs = Coin.COG.convert(totalSpurs);
        int cogs = cogsAndSpurs.getFirst();
        int spurs = cogsAndSpurs.getSecond();

        return NumismaticsPlusLang.translate(
                "shop_integration.cost_text",
                TextUtils.formatInt(cogs),
                Coin.COG.getName(cogs),
                spurs
        ).component();
    }

    private static class InvisibleButton extends Button {
        public InvisibleButton(int x, int y, int w, int h, OnPress onPress) {
            // Empty label, and renderWidget draws only a translucent white fill on hover, so the
            // texture beneath shows through.
            super(x, y, w, h, Component.empty(), onPress, DEFAULT_NARRATION);
        }

        @Override
        protected void renderWidget(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            if (isHovered()) {
                graphics.fill(
                        getX(),
                        getY(),
                        getX() + getWidth(),
                        getY() + getHeight(),
                        0x40FFFFFF
                );
            }
        }
    }

    private void exitCheckout() {
        if (minecraft != null && minecraft.gameMode != null) {
            minecraft.gameMode.handleInventoryButtonClick(
                    menu.containerId,
                    MyCheckoutMenu.BUTTON_EXIT
            );
        }
    }

}
