// Stand-in for the game's Entity: position and old position, rotation, movement and a 0.6 by 1.8 box.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.entity.PartEntity;

public class Entity {
    public double xOld;
    public double yOld;
    public double zOld;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private final Level level;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    /** One game tick: the old position is kept and the entity moves by its delta movement. */
    public void tick() {
        xOld = x;
        yOld = y;
        zOld = z;
        setPos(x + deltaMovement.x, y + deltaMovement.y, z + deltaMovement.z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public AABB getBoundingBox() {
        // The box size here is fixed for all entities, while the game takes it from the entity's
        // type and pose.
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public float getEyeHeight() {
        // The eye height is fixed here, rather than set per entity type and pose.
        return 1.62F;
    }

    public Vec3 getPosition(float partialTick) {
        return new Vec3(Mth.lerp(partialTick, xOld, x), Mth.lerp(partialTick, yOld, y), Mth.lerp(partialTick, zOld, z));
    }

    public Vec3 getEyePosition(float partialTick) {
        return getPosition(partialTick).add(new Vec3(0, getEyeHeight(), 0));
    }

    public Vec3 getEyePosition() {
        return new Vec3(x, y + getEyeHeight(), z);
    }

    /** Yaw 0 looks south (+z), 90 west; pitch 90 looks down. */
    public Vec3 getViewVector(float partialTick) {
        // The partialTick is ignored here, while the game interpolates the rotation between ticks.
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    public boolean isMultipartEntity() {
        return false;
    }

    public PartEntity<?>[] getParts() {
        return null;
    }
}
