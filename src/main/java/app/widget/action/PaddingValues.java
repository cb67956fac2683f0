/*
 * Declares four per-side padding queries that each return an int; left and right also take a
 * layout direction, while top and bottom take only a density.
 */
package app.widget.action;

public interface PaddingValues {
    int calculateBottomPadding(androidx.compose.ui.unit.Density density);

    int calculateLeftPadding(androidx.compose.ui.unit.Density density, androidx.compose.ui.unit.LayoutDirection layoutDirection);

    int calculateRightPadding(androidx.compose.ui.unit.Density density, androidx.compose.ui.unit.LayoutDirection layoutDirection);

    int calculateTopPadding(androidx.compose.ui.unit.Density density);
}
