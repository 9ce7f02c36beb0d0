// Stand-in for Minecraft 1.12.2's WorldServer: a server world, and the server thread's queue of tasks
// that the game runs each tick.
package net.minecraft.world;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.util.math.BlockPos;

public class WorldServer extends World {
    private final Thread serverThread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /** A server world whose server thread is the calling thread. */
    public WorldServer(BlockPos spawn) {
        super(false, spawn);
    }

    /** Runs the task now on the server thread; from any other thread, queues it for the next tick. */
    public void func_152344_a(Runnable task) {
        if (func_152345_ab()) {
            task.run();
        } else {
            tasks.add(task);
        }
    }

    /** Whether the caller is the server thread. */
    public boolean func_152345_ab() {
        return Thread.currentThread() == serverThread;
    }

    /** What the server does each tick: runs the queued tasks in order. */
    public void runScheduledTasks() {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
            task.run();
        }
    }
}
