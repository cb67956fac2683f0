package app.common;

/**
 * Written from its one use (SwitchLambda kind 18): holds the context a temperature is converted for.
 */
public final class ContextSource {
    public final Object source;

    public ContextSource(Object source) {
        this.source = source;
    }
}
