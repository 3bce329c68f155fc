// Stand-in for NeoForge's RenderHighlightEvent: posted each frame for the block or entity under the crosshair.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class RenderHighlightEvent extends Event implements ICancellableEvent {
    private final Camera camera;
    private final HitResult target;
    private final PoseStack poseStack;
    private final MultiBufferSource multiBufferSource;

    /**
     * Takes no level renderer or frame timing, both of which the game's event also carries.
     */
    protected RenderHighlightEvent(Camera camera, HitResult target, PoseStack poseStack, MultiBufferSource multiBufferSource) {
        this.camera = camera;
        this.target = target;
        this.poseStack = poseStack;
        this.multiBufferSource = multiBufferSource;
    }

    public Camera getCamera() {
        return camera;
    }

    public HitResult getTarget() {
        return target;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public MultiBufferSource getMultiBufferSource() {
        return multiBufferSource;
    }

    public static class Block extends RenderHighlightEvent {
        public Block(Camera camera, BlockHitResult target, PoseStack poseStack, MultiBufferSource multiBufferSource) {
            super(camera, target, poseStack, multiBufferSource);
        }

        @Override
        public BlockHitResult getTarget() {
            return (BlockHitResult) super.getTarget();
        }
    }

    public static class Entity extends RenderHighlightEvent {
        public Entity(Camera camera, EntityHitResult target, PoseStack poseStack, MultiBufferSource multiBufferSource) {
            super(camera, target, poseStack, multiBufferSource);
        }

        @Override
        public EntityHitResult getTarget() {
            return (EntityHitResult) super.getTarget();
        }
    }
}
