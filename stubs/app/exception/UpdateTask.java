package app.exception;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the service connection of Play Core's in-app updates (not a dependency; its name
 * here is the one the app's files give): the lock and the pending task sources that a finished
 * task leaves. Only the members the app reads.
 */
public class UpdateTask {
    public final Object lock = new Object();
    public final Set listeners = new HashSet();
}
