// Stand-in for the game's LevelRenderer: a line box is its two opposite corners, through the pose.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

import org.joml.Matrix4f;

public class LevelRenderer {
    public static void renderLineBox(PoseStack poseStack, VertexConsumer consumer, AABB box,
                                     float red, float green, float blue, float alpha) {
        renderLineBox(poseStack, consumer, box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ, red, green, blue, alpha);
    }

    public static void renderLineBox(PoseStack poseStack, VertexConsumer consumer, double minX, double minY, double minZ,
                                     double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        Matrix4f pose = poseStack.last().pose();
        // Only the two opposite corners are emitted, without normals, while the game emits both
        // ends of all twelve edges.
        consumer.addVertex(pose, (float) minX, (float) minY, (float) minZ).setColor(red, green, blue, alpha);
        consumer.addVertex(pose, (float) maxX, (float) maxY, (float) maxZ).setColor(red, green, blue, alpha);
    }
}
