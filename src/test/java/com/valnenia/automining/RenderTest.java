/*
 * Tests what the mod draws over the aimed block or entity, and how the cheat-mode warning lays out
 * its title. The game is shared through the static Game helpers. Each case resets the game to a
 * mode, sets a target and calls press. It then reads what the last frame recorded: the vertices in
 * mc.bufferSource, or the strings a GuiGraphics received.
 */
package com.valnenia.automining;

import static com.valnenia.automining.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.valnenia.automining.SettingMenu.cheatMode.CheatModeWarning;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class RenderTest {

    /** Checks the count and colour of the boxes drawn, and the place of the first (camera at the eyes). */
    private static void assertBoxes(int count, float[] colour, double x, double y, double z) {
        List<float[]> vertices = mc.bufferSource.vertices;
        // The test expects two recorded vertices per box, so a 3 by 3 area must leave 18.
        assertEquals(count * 2, vertices.size());
        for (float[] vertex : vertices) {
            // Entries 3 to 5 of a vertex are compared as its colour, on the 0 to 255 scale that
            // the float form of setColor produces.
            assertArrayEquals(colour, new float[] {vertex[3], vertex[4], vertex[5]});
        }
        Vec3 eyes = mc.player.getEyePosition();
        // Vertex positions are floats relative to the camera, so the eye position is added back,
        // and the 1e-4 tolerance absorbs float rounding.
        assertEquals(x, vertices.get(0)[0] + eyes.x, 1e-4);
        assertEquals(y, vertices.get(0)[1] + eyes.y, 1e-4);
        assertEquals(z, vertices.get(0)[2] + eyes.z, 1e-4);
    }

    @Test
    void theAreaIsGreenWithinReachRedBeyondAndANukerCubeAroundTheEyes() {
        float[] green = {0, 255, 0};
        float[] red = {255, 0, 0};
        reset(Modes.advanced);
        // Aiming at 0,65,3 must give a 3 by 3 area whose first box is one lower in x and y than
        // the aimed block: -1,64,3.
        aim(put(0, 65, 3, Blocks.STONE));
        press("");
        assertBoxes(9, green, -1, 64, 3);
        // The same nine boxes at z 6 must be drawn red instead of green.
        aim(put(0, 65, 6, Blocks.STONE));
        press("");
        assertBoxes(9, red, -1, 64, 6);

        // With the nuker in cheat mode the highlight becomes 27 boxes, a 3 by 3 by 3 cube whose
        // first box is at -1,64,-1, even though the aimed block is still at z 6.
        AutoMining.options.setMode(Modes.cheat);
        AutoMining.options.setUseNuker(true);
        press("");
        assertBoxes(27, green, -1, 64, -1);
    }

    @Test
    void theHitboxOfAMovingEntityIsDrawnAtTheEntity() {
        reset(Modes.advanced);
        LivingEntity zombie = new LivingEntity(mc.level);
        zombie.setPos(0.5, 64, 2.5);
        // After one tick with x motion 2 from 0.5, the checked corner x is 2.2, which only the
        // moved position reaches, so the box must follow where the entity is after the tick.
        zombie.setDeltaMovement(new Vec3(2, 0, 0));
        zombie.tick();
        // An entity hit sends the frame to the entity highlight rather than the block one.
        mc.hitResult = new EntityHitResult(zombie);
        press("");
        float[] corner = mc.bufferSource.vertices.get(0);
        Vec3 eyes = mc.player.getEyePosition();
        assertEquals(2.2, corner[0] + eyes.x, 1e-4);
        assertEquals(64, corner[1] + eyes.y, 1e-4);
        assertEquals(2.2, corner[2] + eyes.z, 1e-4);
    }

    @Test
    void theWarningIsWrappedToTheScreenOrDrawnOnOneLine() {
        CheatModeWarning warning = new CheatModeWarning();
        String title = warning.getTitle().getString();
        // 427 by 240 is the size setScreen gives a screen, and 4000 is wide enough for the whole
        // title on one line.
        for (int width : new int[] {427, 4000}) {
            warning.init(mc, width, 240);
            GuiGraphics graphics = new GuiGraphics();
            warning.render(graphics, 0, 0, 1.0F);
            // The first two strings drawn are skipped; the rest are the title lines. Joined with
            // nothing they must rebuild the title, so no character, spaces included, may be lost
            // where a line breaks.
            List<String> lines = graphics.strings.subList(2, graphics.strings.size());
            assertEquals(title, String.join("", lines).trim());
            // Three times the width of each trimmed line must fit in the width less 100: at 427
            // that is 109 pixels, or 18 characters at the 6 pixels the font counts for each.
            lines.forEach(line -> assertTrue(mc.font.width(line.trim()) * 3 <= width - 100, line));
            // There must be exactly one line at 4000 and more than one at 427.
            assertEquals(width == 4000, lines.size() == 1, lines.toString());
        }
    }
}
