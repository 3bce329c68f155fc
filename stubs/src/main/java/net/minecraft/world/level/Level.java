// Stand-in for the game's Level: block states kept in a map (an absent cell is air).
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements BlockGetter {
    /** Every block that is not air. */
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RegistryAccess registryAccess = new RegistryAccess();

    public Level() {
        Registry<Enchantment> enchantments = new Registry<>();
        enchantments.register(Enchantments.EFFICIENCY, new Enchantment());
        enchantments.register(Enchantments.SHARPNESS, new Enchantment());
        registryAccess.add(Registries.ENCHANTMENT, enchantments);
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        BlockState state = getBlockState(pos);
        // Builds a new block entity on each call, whereas the game returns the one it keeps at
        // that position.
        return state.hasBlockEntity() ? new BlockEntity(pos, state) : null;
    }

    /** False when the cube of a solid block meets the box. */
    public boolean noCollision(Entity entity, AABB box) {
        // Treats each stored non-fluid block as a full cube and ignores the entity, unlike the
        // game, which tests real collision shapes.
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            if (block.getValue().getFluidState().isEmpty() && box.intersects(new AABB(block.getKey()))) {
                return false;
            }
        }
        return true;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }
}
