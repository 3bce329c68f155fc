/*
 * A button widget that tells its callback which mouse button was used. Left and right clicks both
 * reach the OnPress callback, with a flag that is true for a right click. The inherited
 * no-argument onPress is overridden to do nothing, so the callback runs only through buttonClick,
 * which mouseClicked calls and which subclasses such as ShapeButton override. Instances are made
 * through the nested Builder, which supplies a default size, an optional tooltip and a narration
 * hook. The builder can also hand itself to a subclass constructor.
 */
package com.valnenia.automining.SettingMenu.widgets;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CircleButton extends AbstractButton {

    public static final int SMALL_WIDTH = 120;
    public static final int DEFAULT_WIDTH = 150;
    public static final int DEFAULT_HEIGHT = 20;
    /**
     * Returns the supplied narration unchanged, so by default the button is narrated as a standard
     * button.
     */
    protected static final CreateNarration DEFAULT_NARRATION  = supplier -> supplier.get();
    /**
     * These are the vanilla button sprites for the normal, disabled and highlighted states.
     * ShapeButton picks one of them with SPRITES.get(active, hovered).
     */
    protected static final WidgetSprites SPRITES = new WidgetSprites(
            ResourceLocation.withDefaultNamespace("widget/button"),
            ResourceLocation.withDefaultNamespace("widget/button_disabled"),
            ResourceLocation.withDefaultNamespace("widget/button_highlighted")
    );
    /**
     * This can be null: ShapeButton passes null and overrides buttonClick, so it never reaches
     * this field.
     */
    protected final CircleButton.OnPress onPress;
    protected final CreateNarration createNarration;

    protected CircleButton(int x, int y, int width, int height, Component message, OnPress pressAction, CreateNarration narration) {
        super(x, y, width, height, message);
        this.onPress = pressAction;
        this.createNarration = narration;
    }

    /**
     * Starts at position 0,0, so the caller must set the real position later.
     */
    protected CircleButton(int width, int height, Component message, OnPress pressAction, CreateNarration narration) {
        super(0, 0, width, height, message);
        this.onPress = pressAction;
        this.createNarration = narration;
    }

    /**
     * Copies every builder field through the main constructor, then applies the tooltip. If
     * tooltip() was never called, the tooltip is null.
     */
    protected CircleButton(CircleButton.Builder builder) {
        this(
                builder.x,
                builder.y,
                builder.width,
                builder.height,
                builder.message,
                builder.onPress,
                builder.createNarration
        );
        setTooltip(builder.tooltip);
    }

    public static CircleButton.Builder builder(Component message, CircleButton.OnPress onPress) {
        return new CircleButton.Builder(message, onPress);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Inactive or hidden buttons ignore all clicks and report that they were not handled.
        if (this.active && this.visible) {
              // Only mouse buttons 0 (left) and 1 (right) are handled; any other button returns
              // false and lets the event pass on.
              if (button == 0 || button == 1) {
                // clicked checks that the pointer is inside the widget bounds, so a click outside
                // gives false even for buttons 0 and 1.
                if (this.clicked(mouseX, mouseY)) {
                    this.playDownSound(Minecraft.getInstance().getSoundManager());
                    this.buttonClick(button == 1);
                    return true;
                }
            }

            return false;
          } else {
            return false;
        }
    }

    /**
     * Left empty so that activation through the inherited path does not run the callback; only
     * buttonClick does.
     */
    @Override
    public void onPress() {
    }
    /**
     * Passes this button and the right-click flag to the callback given at construction.
     */
    public void buttonClick(boolean isRightclick){
        this.onPress.onPress(this , isRightclick);
    }

    @Override
    @NotNull
    protected MutableComponent createNarrationMessage() {
        // Hands the default narration over as a supplier, so the narration hook can use it, change
        // it or ignore it. It is only computed if the hook calls get().
        return this.createNarration.createNarrationMessage(() -> super.createNarrationMessage());
    }

    @Override
    public void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        // Adds the standard button narration text for this widget.
        this.defaultButtonNarrationText(narrationElementOutput);
    }

    public interface CreateNarration {
        MutableComponent createNarrationMessage(Supplier<MutableComponent> originalNarrationGetter);
    }

    public interface OnPress {
        void onPress(CircleButton button, boolean isRightclick);
    }

    /**
     * Collects the values the constructor needs. Every setter returns the same builder, so calls
     * can be chained before build().
     */
    public static class Builder {
        private final Component message;
        private final CircleButton.OnPress onPress;
        private Tooltip tooltip;
        private int x;
        private int y;
        /**
         * The size defaults to DEFAULT_WIDTH by DEFAULT_HEIGHT and the position to 0,0.
         */
        private int width = CircleButton.DEFAULT_WIDTH;
        private int height = CircleButton.DEFAULT_HEIGHT;
        private CreateNarration createNarration = CircleButton.DEFAULT_NARRATION;

        public Builder(Component message, CircleButton.OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public CircleButton.Builder pos(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /**
         * Changes only the width and keeps the current height.
         */
        public CircleButton.Builder width(int width) {
            this.width = width;
            return this;
        }

        public CircleButton.Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Shorthand for pos followed by size.
         */
        public CircleButton.Builder bounds(int x, int y, int width, int height) {
            return this.pos(x, y).size(width, height);
        }

        public CircleButton.Builder tooltip(Tooltip tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public CircleButton.Builder createNarration(CreateNarration createNarration) {
            this.createNarration = createNarration;
            return this;
        }

        public CircleButton build() {
            // Builds a plain CircleButton through its protected Builder constructor.
            return this.build(CircleButton::new);
        }

        /**
         * Lets the caller choose what the builder turns into, for example a subclass constructor
         * such as ShapeButton::new, so subclasses reuse the same builder.
         */
        public CircleButton build(Function<CircleButton.Builder, CircleButton> builder) {
            return builder.apply(this);
        }
    }
}
