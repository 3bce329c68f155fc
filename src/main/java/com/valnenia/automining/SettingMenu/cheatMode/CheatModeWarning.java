/*
 * A confirmation screen shown before the cheat mode is turned on. It draws its translated title at
 * three times its normal size, with two buttons side by side near the bottom. Proceed writes the
 * cheat mode into the shared AutoMining.options and opens SettingScreen. Cancel opens
 * SettingScreen and leaves the mode as it was. In render the pose stack is scaled, and the title
 * is broken into lines whenever its scaled width is wider than the text area. Every draw
 * coordinate is then divided by the scale so each line lands at its intended screen pixel.
 */
package com.valnenia.automining.SettingMenu.cheatMode;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.SettingMenu.SettingScreen;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.LinkedList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.FormattedCharSequence;

public class CheatModeWarning extends Screen {

    Minecraft mc;

    public CheatModeWarning() {
        super(Component.translatable("automining.cheating_warn"));
        mc = Minecraft.getInstance();
    }

    @Override
    protected void init() {
        super.init();
        int buttonGap = 12;

        int buttonY = 0;
        int buttonWidth = 200;
        int buttonHeight = 20;


        // Places the first button so its right edge sits buttonGap left of the centre. For a width
        // of 854: 427 - (200 + 12) = 215, so the button covers 215..415, and the second button
        // starts at 427 + 12 = 439. That leaves a 24 px gap between the two.
        int startX = this.width / 2 - (buttonWidth + buttonGap);

        //cheat
        AbstractButton button = Button.builder(CommonComponents.GUI_PROCEED, pressed -> {
            // The mode is written to the shared options object, which is the value RenderSurface
            // reads when it decides whether to draw target outlines.
            AutoMining.options.setMode(Modes.cheat);
            mc.setScreen(new SettingScreen());
        }).size(buttonWidth, buttonHeight).pos(startX, this.height * 5 / 6 + buttonY).build();
        addRenderableWidget(button);

        // Mirrors the first button: the left edge is buttonGap right of the centre.
        startX = this.width / 2 + buttonGap;
        button = Button.builder(CommonComponents.GUI_CANCEL, pressed -> {
            mc.setScreen(new SettingScreen());
        }).size(buttonWidth, buttonHeight).pos(startX, this.height * 5 / 6 + buttonY).build();
        addRenderableWidget(button);

    }


    /**
     * This factor scales the pose in render and is also applied to every width test, so wrapping
     * is decided at the enlarged size.
     */
    float scale = 3;
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draws the background and the two buttons added in init before the title is painted over
        // them.
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        // The text area leaves a 50 px margin on each side of the screen.
        int textAreaWidth = this.width - 100;
        int fontWidth = this.font.width(this.title);
        int titleX = this.width / 2;

        PoseStack pose = guiGraphics.pose();
        // The push/pop pair keeps the three-times scale limited to the title, so later drawing in
        // the same frame is not enlarged.
        pose.pushPose();

        pose.scale(scale, scale, scale);

        LinkedList<MutableComponent> componentList = new LinkedList<>();
        StringBuilder title = new StringBuilder();

        // The title is wrapped when it does not fit at three times its size, else it is one line.
        if (fontWidth * scale > textAreaWidth) {
            String text = this.title.getString();
            // Splits on single spaces, so words are the only break points; a single word is never
            // broken inside itself.
            String[] strings = text.split(" ");

            for (String s : strings) {

                // The candidate width includes the current line, with its trailing space, plus the
                // next word. If that would overflow at the scale, the current line is emitted and
                // the word starts a new line.
                if (this.font.width(title + s) * scale > textAreaWidth) {

                    componentList.add(Component.literal(title.toString()));

                    title = new StringBuilder(s);
                    title.append(" ");

                } else {
                    title.append(s).append(" ");
                }
            }

            // Adds the last, still-open line that the loop did not emit.
            if (!title.isEmpty()) {
                componentList.add(Component.literal(title.toString()));
            }
        } else {
            componentList.add(Component.literal(this.title.getString()));
        }

        int index = 0;
        for (MutableComponent component : componentList) {
            // Works out y in screen pixels: height / 6, plus 12 units per line times the scale.
            // With height 480 the first line is at 80 and the second at 80 + 36 = 116.
            int y = Math.round( height / 6f + 12 * index * scale);
            // The pose is scaled by 3, so the x and y values are divided by the scale to reach the
            // wanted screen position. For example, y 80 becomes round(26.67) = 27 in scaled space.
            guiGraphics.drawCenteredString(this.font, component, Math.round(titleX / scale), Math.round(y / scale), 0xFFFFFF);
            index++;
        }


        pose.popPose();

    }

    /**
     * Cuts the component to width minus the width of the ellipsis, appends the ellipsis, and
     * returns the result in visual (bidirectional) order so it is ready to draw.
     */
    private FormattedCharSequence clipText(Component component, int width) {
        Font font = this.font;
        FormattedText formattedText = font.substrByWidth(component, width - font.width(CommonComponents.ELLIPSIS));
        return Language.getInstance().getVisualOrder(FormattedText.composite(formattedText, CommonComponents.ELLIPSIS));
    }
}
