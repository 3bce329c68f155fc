// Stand-in for NeoForge's PartEntity: one part of a multipart entity.
package net.neoforged.neoforge.entity;

import net.minecraft.world.entity.Entity;

public abstract class PartEntity<T extends Entity> extends Entity {
    public PartEntity(T parent) {
        // Parent not kept, unlike NeoForge's getParent.
        super(parent.level());
    }
}
