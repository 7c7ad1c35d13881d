// Stand-in for Reanimated's CSS MainThreadCommandQueue: only the members this app calls.
package com.swmansion.reanimated.css;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MainThreadCommandQueue {
    public final Queue<Runnable> commands = new ConcurrentLinkedQueue<>();

    /** Runs every queued command. */
    public static void runCommands(MainThreadCommandQueue queue) {
        Runnable command;
        while ((command = queue.commands.poll()) != null) {
            command.run();
        }
    }
}
