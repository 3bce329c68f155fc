/*
 * Client-side highlight drawing. It is active only when target rendering is turned on in
 * AutoMining.options and the mode is not simple. For a looked-at block it outlines every offset
 * within the mining range that ClientProcesses.checkShape accepts. The outline is green when the
 * point is within the player's block reach from the eyes, and red otherwise. Without the nuker
 * option, the area is a flat layer on the plane of the hit face, centred on the block. With nuker,
 * it is a cube centred on the player's eyes. For a looked-at entity it draws a hitbox with parts,
 * an eye-height slab and a view line. Both handlers also receive events that were cancelled.
 */
package com.valnenia.automining.forge;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.ClientProcesses;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import com.valnenia.automining.util.RenderUtils;
import com.valnenia.automining.util.Util;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderHighlightEvent;
import net.neoforged.neoforge.entity.PartEntity;

import org.joml.Matrix4f;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class RenderSurface {

    private static void renderHitbox(PoseStack poseStack, VertexConsumer vertexConsumer, Entity entity, Vec3 cameraPos) {
        Minecraft mc = Minecraft.getInstance();
        // Interpolates between the last-tick and current positions with the frame's partial tick,
        // so the box follows the smoothly rendered entity and not the tick position.
        float partialTick = mc.getTimer().getGameTimeDeltaPartialTick(true);
        double x = Mth.lerp(partialTick, entity.xOld, entity.getX());
        double y = Mth.lerp(partialTick, entity.yOld, entity.getY());
        double z = Mth.lerp(partialTick, entity.zOld, entity.getZ());
        poseStack.translate(x - cameraPos.x, y - cameraPos.y, z - cameraPos.z);
        // The pose is already translated to the entity, so the box is shifted into entity-local
        // coordinates before it is drawn.
        AABB aabb = entity.getBoundingBox().move(-entity.getX(), -entity.getY(), -entity.getZ());
        LevelRenderer.renderLineBox(poseStack, vertexConsumer, aabb, 1.0F, 1.0F, 1.0F, 1.0F);
        if (entity.isMultipartEntity()) {
            // Mth.lerp with a delta of 0 returns its first argument, so the origin is minus the
            // entity's last-tick position. Each part is then placed at its own last-tick position
            // relative to that origin.
            double originX = -Mth.lerp(0, entity.xOld, entity.getX());
            double originY = -Mth.lerp(0, entity.yOld, entity.getY());
            double originZ = -Mth.lerp(0, entity.zOld, entity.getZ());

            for(PartEntity<?> part : entity.getParts()) {
                // Each part gets its own push/pop, so one part's translation does not build on the
                // next.
                poseStack.pushPose();
                assert part != null;
                poseStack.translate(originX + Mth.lerp(0, part.xOld, part.getX()), originY + Mth.lerp(0, part.yOld, part.getY()), originZ + Mth.lerp(0, part.zOld, part.getZ()));
                LevelRenderer.renderLineBox(
                        poseStack,
                        vertexConsumer,
                        part.getBoundingBox().move(-part.getX(), -part.getY(), -part.getZ()),
                        0.25F,
                        1.0F,
                        0.0F,
                        1.0F
                );
                poseStack.popPose();
            }
        }

        // For living entities, draws a thin red slab 0.02 blocks tall at eye height, spanning the
        // width and depth of the box.
        if (entity instanceof LivingEntity) {
            LevelRenderer.renderLineBox(
                    poseStack,
                    vertexConsumer,
                    aabb.minX,
                    (double)entity.getEyeHeight() - 0.01F,
                    aabb.minZ,
                    aabb.maxX,
                    (double)entity.getEyeHeight() + 0.01F,
                    aabb.maxZ,
                    1.0F,
                    0.0F,
                    0.0F,
                    1.0F
            );
        }

        // Draws a blue line from the eye to 2 blocks along the view vector. The lines render type
        // needs a normal on each vertex, so the view direction is supplied as the normal.
        Vec3 view = entity.getViewVector(0.0F);
        Matrix4f matrix4f = poseStack.last().pose();
        PoseStack.Pose pose = poseStack.last();
        vertexConsumer.addVertex(matrix4f, 0.0F, entity.getEyeHeight(), 0.0F).setColor(0, 0, 255, 255).setNormal(pose, (float)view.x, (float)view.y, (float)view.z);
        vertexConsumer.addVertex(matrix4f, (float)(view.x * 2.0), (float)(entity.getEyeHeight() + view.y * 2.0), (float)(view.z * 2.0)).setColor(0, 0, 255, 255).setNormal(pose, (float)view.x, (float)view.y, (float)view.z);

    }

    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public static void onEvent(RenderHighlightEvent.Block event) {
        // Nothing is drawn unless target rendering is enabled and the mode is not simple.
        if(AutoMining.options.isRenderTarget() && AutoMining.options.mode() != Modes.simple){
            BlockHitResult target = event.getTarget();
            Minecraft mc = Minecraft.getInstance();
            Player player = mc.player;
            // Returns early when there is no level or no player, or when the target block is air,
            // so that no outline is drawn.
            if(mc.level == null){
                return;
            } else {
                if(player == null){
                    return;
                } else {
                    BlockState targetState = mc.level.getBlockState(target.getBlockPos());
                    if(targetState.isAir()){
                        return;
                    }
                }
            }

            Entity entity  = event.getCamera().getEntity();


            PoseStack stack = event.getPoseStack();

            // Without nuker the area is centred on the hit block's centre; with nuker it is
            // centred on the player's eyes.
            Vec3 loc = target.getBlockPos().getCenter();

            if(AutoMining.options.isUseNuker()){
                loc = player.getEyePosition();
            }

            MultiBufferSource source = event.getMultiBufferSource();

            VertexConsumer buffer = source.getBuffer(RenderType.lines());

            // The pose push here is matched by the pop after the loops, so any changes made while
            // drawing the outlines are undone.
            stack.pushPose();
            Vec3 vec3 = event.getCamera().getPosition();
            Direction dir = target.getDirection();
            Vec3i axis = dir.getNormal();

            // Taking absolute values turns the face normal into its axis. For example, both UP and
            // DOWN give (0,1,0).
            axis = new Vec3i(Math.abs(axis.getX()),Math.abs(axis.getY()),Math.abs(axis.getZ()));

            Vec3i multVector = new Vec3i(1,1,1);

            if(!AutoMining.options.isUseNuker()) {
                // Without nuker, subtracting the axis zeroes the range along the face normal. A
                // hit on the top face gives (1,0,1), so only a horizontal layer is drawn.
                multVector = multVector.subtract(axis);
            }

            // The range is rounded to whole blocks. A range of 2.6 becomes 3, which covers offsets
            // -3..3: 7 positions on each axis where the multiplier is 1.
            int range = (int)Math.round(AutoMining.options.getMiningRange());
            int xRange = range * multVector.getX();
            int yRange = range * multVector.getY();
            int zRange = range * multVector.getZ();

            double reach = mc.player.blockInteractionRange();

            for(int x = -xRange ; x <= xRange; x++){
                    for(int y = -yRange ; y <= yRange ; y++){
                        for(int z = -zRange ; z <= zRange ; z++){
                            Vec3 clonePos = new Vec3(loc.x + x, loc.y + y, loc.z + z);
                            if(ClientProcesses.checkShape(x,y,z)) {
                                // Compares squared distances so no square root is needed. An
                                // offset counts as in reach when its distance from the eyes is at
                                // most blockInteractionRange.
                                if (player.getEyePosition(1f).distanceToSqr(clonePos) <= reach * reach) {
                                    // The block position is built from the same offset as
                                    // clonePos. Only the colour differs between the in-reach and
                                    // out-of-reach cases.
                                    RenderUtils.renderBlockOutline(mc, entity, stack, Util.doubleBlockPos(loc.x + x, loc.y + y, loc.z + z), buffer,vec3, Color.GREEN);
                                }
                                else {
                                    RenderUtils.renderBlockOutline(mc, entity, stack, Util.doubleBlockPos(loc.x + x, loc.y + y, loc.z + z), buffer,vec3, Color.RED);
                                }
                            }


                    }


                }
            }

            stack.popPose();



        }


    }

    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public static void onEvent(RenderHighlightEvent.Entity event) {
        // Uses the same option and mode check as the block handler.
        if(AutoMining.options.isRenderTarget() && AutoMining.options.mode() != Modes.simple){

            EntityHitResult target = event.getTarget();
            PoseStack stack = event.getPoseStack();
            MultiBufferSource source = event.getMultiBufferSource();

            Entity targetEntity = target.getEntity();

            VertexConsumer buffer = source.getBuffer(RenderType.lines());

            // Brackets renderHitbox with push/pop, because renderHitbox translates the pose stack
            // and would otherwise leave the translation in place.
            stack.pushPose();
            Vec3 vec3 = event.getCamera().getPosition();

            renderHitbox(stack,buffer,targetEntity,vec3);

            stack.popPose();

        }


    }

}
