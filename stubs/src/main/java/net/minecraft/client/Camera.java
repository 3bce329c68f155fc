// Stand-in for the game's Camera: first person, at the eyes of its entity.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Entity entity;

    public Camera(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public Vec3 getPosition() {
        return entity.getEyePosition();
    }
}
