package com.valnenia.automining.util;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class RenderUtils {

    /**
     * Draws the outline of the block's unit cube in the given colour. Line geometry is
     * camera-relative, so the cube is moved by the block position less the camera position.
     */
    public static void renderBlockOutline(Minecraft mc, Entity entity, PoseStack poseStack, BlockPos pos, VertexConsumer buffer, Vec3 camera, Color color) {
        // The translation is popped again so it does not shift later drawing.
        poseStack.pushPose();
        poseStack.translate(pos.getX() - camera.x, pos.getY() - camera.y, pos.getZ() - camera.z);
        // Channels 0..255 become 0..1: 255 gives 1.0 and 128 about 0.5.
        LevelRenderer.renderLineBox(poseStack, buffer, 0, 0, 0, 1, 1, 1,
                color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, color.getAlpha() / 255f);
        poseStack.popPose();
    }
}
