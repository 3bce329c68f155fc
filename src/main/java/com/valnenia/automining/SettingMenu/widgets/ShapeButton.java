/*
 * A CircleButton that cycles through the shape Icon values. A left click moves to the next icon
 * and a right click to the previous one. The choice is saved into the shared AutoMining.options,
 * and the label is rebuilt from the stored shape. Rendering draws the vanilla button sprite and
 * the label, then a 3x3 grid of small outlined squares near the right end of the button, one for
 * each cell listed in the icon's getPos.
 */
package com.valnenia.automining.SettingMenu.widgets;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class ShapeButton extends CircleButton {

    public Icon icon;

    public ShapeButton(int width, int height, Icon selectedShape) {
        // The callback is null because buttonClick is overridden and never passes the click on to
        // it.
        super(width, height, Component.translatable("automining.options.shape").append(Component.translatable("automining."+selectedShape)),null,  DEFAULT_NARRATION);
        icon = selectedShape;
    }

    /**
     * Leaves icon null; getIcon later fills in Square when that happens.
     */
    protected ShapeButton(Builder builder) {
        super(builder);
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, this.alpha);
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        guiGraphics.blitSprite(SPRITES.get(this.active, this.isHoveredOrFocused()), this.getX(), this.getY(), this.getWidth(), this.getHeight());
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
       Minecraft minecraft = Minecraft.getInstance();
       // Moves alpha into the top byte of the colour. An alpha of 1.0 gives ceil(255) << 24 =
       // 0xFF000000, which is ORed with the RGB value.
       this.renderString(guiGraphics, minecraft.font, this.getFGColor() | Mth.ceil(this.alpha * 255.0F) << 24);

        // The shape is drawn after the text, so its squares are painted over the label.
        renderShape(guiGraphics);
    }

    public int getFGColor() {
        return this.active ? 0xFFFFFF : 0xA0A0A0;
    }

    /**
     * Finds the current icon's index by a linear search, then steps one forward with wraparound,
     * so the last value goes back to index 0. A null icon becomes Square.
     */
    public void nextIcon(){
        if(icon != null) {
            Icon[] icons = Icon.values();
            Icon icon1;
            int index = 0;
            for (; index < icons.length; index++) {
                icon1 = icons[index];
                if (icon1 == icon) {
                    break;
                }
            }
            index++;
            if (index >= icons.length) {
                index = 0;
            }
            icon = icons[index];
        } else {
            icon = Icon.Square;
        }
    }
    public Icon getIcon(){
        if(icon == null) icon = Icon.Square;
        return icon;
    }

    private void renderShape(GuiGraphics guiGraphics){

        Icon shape = getIcon();
        for(int i = 0 ; i < shape.getPos().length  ; i++) {
            int index = shape.getPos()[i];
            // Turns cell index 0..8 into column x = index / 3 and row y = index % 3. For example,
            // 5 gives x = 1 and y = 2. Those become grid units 2 + 2x and 2 + 2y, which are 2, 4
            // or 6.
            int x = index / 3;
            int y = index % 3;
            renderSquare(guiGraphics, 2 + 2 * x, 2 + 2 *  y);
        }

    }

    private void renderSquare(GuiGraphics guiGraphics, int x, int y){

        int color = this.getFGColor();
        color |= Mth.ceil(this.alpha * 255.0F) << 24;
        // One grid unit is height / 10 px, and each square is height / 5 px. With height 20, unit
        // 2 is placed 36 px left of the right edge and unit 6 is 28 px left of it. The rows sit 4,
        // 8 and 12 px below the top, so the 4 px squares touch with no gap.
        guiGraphics.renderOutline((this.getX() + this.getWidth()) + (x - 10 * 2) * this.height / 10, this.getY() + y * this.height / 10, this.height / 5,this.height / 5, color);

    }

    /**
     * Works out a texture row: 46 when disabled, 66 when normal, 86 when hovered or focused. The
     * rows are 20 px apart.
     */
    private int getTextureY() {
        int i = 1;
        if (!this.active) {
            i = 0;
        } else if (this.isHoveredOrFocused()) {
            i = 2;
        }

        return 46 + i * 20;
    }

    @Override
    public void buttonClick(boolean isRightclick) {
        if(isRightclick){
            // A right click steps back and any other click steps forward. The new icon is stored
            // in options, and the label is read back from the stored value.
            icon = icon.previous();
        } else {
            icon = icon.next();
        }
        AutoMining.options.setShape(icon);
        setMessage(Component.translatable("automining.options.shape").append(Component.translatable("automining." + AutoMining.options.getShape())));
    }

}
