package app.widget3;

/**
 * Marks an activity that draws behind the system bars: EdgeToEdgeCallbacks clears the fitted
 * padding up its content's parents and pads the content by the bars and cutout instead
 * (StudioHubActivity).
 */
public interface FullscreenActivity {
}
