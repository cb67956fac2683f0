package app.widget.render;

import actions.ClickListener;
import android.view.View;
import com.google.android.material.sidesheet.SideSheetBehavior;

// Kinds/members of ToggleTileIcon that no file of the program constructs or calls, moved verbatim;
// left out of the build (README): onAction, the side sheet's accessibility command (an
// androidx AccessibilityViewCommand that sets the SideSheetBehavior's state to code) that R8 merged
// into this class. No file builds a ToggleTileIcon over a SideSheetBehavior: TileIcons builds the
// five toggle tiles over RingDataMapper states, which only draw.

public abstract class ToggleTileIconUncalled implements ClickListener {
    public final Object payload = null;
    public final int code = 0;
    @Override public boolean onAction(View view) {
        ((SideSheetBehavior) this.payload).w(this.code);
        return true;
    }
}
