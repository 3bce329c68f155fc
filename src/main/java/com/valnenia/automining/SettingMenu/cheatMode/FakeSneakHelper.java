package com.valnenia.automining.SettingMenu.cheatMode;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps the auto walk from stepping off an edge, as sneaking does.
 */
public class FakeSneakHelper {
    private static final double STEP = 0.05;
    /**
     * The depth below the box that still counts as ground.
     */
    private static final double STEP_HEIGHT = 0.6;

    /**
     * Cuts x and z back towards zero in steps of 0.05 while the player's box, moved by them and
     * down by a step, would stand on nothing. The vertical movement stays as it is.
     */
    public static Vec3 maybeBackOffFromEdge(Player player, Vec3 movement) {
        double x = movement.x;
        double z = movement.z;
        // Each axis is tested alone first, then both together. A diagonal move past a corner is
        // cut even when each axis alone would still have ground.
        while (x != 0 && overEdge(player, x, 0)) {
            x = backOff(x);
        }
        while (z != 0 && overEdge(player, 0, z)) {
            z = backOff(z);
        }
        while (x != 0 && z != 0 && overEdge(player, x, z)) {
            x = backOff(x);
            z = backOff(z);
        }
        return new Vec3(x, movement.y, z);
    }

    private static boolean overEdge(Player player, double x, double z) {
        return player.level().noCollision(player, player.getBoundingBox().move(x, -STEP_HEIGHT, z));
    }

    private static double backOff(double value) {
        // Within one step of zero it snaps to 0 so the loops end: 0.12 becomes 0.07, then 0.02,
        // then 0.
        return Math.abs(value) <= STEP ? 0 : value - Math.copySign(STEP, value);
    }
}
