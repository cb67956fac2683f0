package app.widget.action;

/**
 * Each side is asked for separately; only left and right also take a layout direction.
 */
public interface PaddingValues {
    int calculateBottomPadding(b1.b_2 density);

    int calculateLeftPadding(E0.H_2 density, b1.k layoutDirection);

    int calculateRightPadding(E0.H_2 density, b1.k layoutDirection);

    int calculateTopPadding(E0.H_2 density);
}
