package app.results;

/**
 * The consent request parameters (kind 7: the app's defaults, no debug geography, not
 * under the age of consent).
 */
public final class ResultCallback {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }
}
