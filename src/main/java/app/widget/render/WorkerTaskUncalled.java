// Kinds/members of WorkerTask that no file of the program constructs or calls, moved verbatim;
// left out of the build (README): mode 1, apksig's verity-tree chunk digest (VerityTreeBuilder's
// private lambda$digestDataByChunks$0 in the served apksig 8.7.3; no public member digests one chunk).
package app.widget.render;

import com.android.apksig.internal.util.VerityTreeBuilder;

import java.nio.ByteBuffer;
import java.util.concurrent.Phaser;

final class WorkerTaskUncalled {
    public final int mode;
    public final Object owner;
    public final Object input;
    public final int index;
    public final Object extra;
    public final Object sink;

    public WorkerTaskUncalled(VerityTreeBuilder builder, ByteBuffer buffer, int chunkIndex, byte[][] digests, Phaser phaser) {
        this.mode = 1;
        this.owner = builder;
        this.input = buffer;
        this.index = chunkIndex;
        this.extra = digests;
        this.sink = phaser;
    }

    public final void run() {
        switch (this.mode) {
            default:
                // Mode 1 passes the chunk arguments straight through to VerityTreeBuilder.b.
                VerityTreeBuilder.b((VerityTreeBuilder) owner, (ByteBuffer) input, index, (byte[][]) extra, (Phaser) sink);
                return;
        }
    }
}
