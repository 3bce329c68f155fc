// Stand-in for the game's MultiBufferSource: the frame's buffers, kept so that what is drawn can be read.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /** Keeps every vertex as {x, y, z, red, green, blue, alpha}, colours 0 to 255. */
    class BufferSource implements MultiBufferSource, VertexConsumer {
        public final List<float[]> vertices = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            return this;
        }

        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            vertices.add(new float[] {x, y, z, 255, 255, 255, 255});
            return this;
        }

        @Override
        public VertexConsumer setColor(int red, int green, int blue, int alpha) {
            float[] vertex = vertices.get(vertices.size() - 1);
            vertex[3] = red;
            vertex[4] = green;
            vertex[5] = blue;
            vertex[6] = alpha;
            return this;
        }

        @Override
        public VertexConsumer setNormal(float x, float y, float z) {
            return this;
        }
    }
}
