/*
 * A single static copy-on-write list of Function2 callbacks, so listeners can be added or removed
 * while another thread iterates it without concurrent modification errors.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Picture-in-picture listeners: each gets (inPip, newConfig) when the main activity's PiP mode
 * changes.
 */
public final class ListenerRegistry {
    public static final List<Function2<Boolean, Configuration, ?>> listeners = new CopyOnWriteArrayList<>();
}
