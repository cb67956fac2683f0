package app.widget.action;

/**
 * The result sink that WorkerTask's widget update hands to TaskRunnable kind 14, written from that
 * kind (no other file shows it): the configuring activity, the timeout posted on its window, and the
 * callback that takes the update's outcome as a Result.
 */
public final class WidgetActionLambda {
    public final Object first;
    public final Object second;
    public final Object third;

    public WidgetActionLambda(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
