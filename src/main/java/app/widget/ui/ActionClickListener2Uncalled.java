// Kinds/members of ActionClickListener2 that no file of the program constructs or calls, moved verbatim; left out of
// the build (README). Its last branch (any kind past 7: a studio bottom sheet closed and the paywall opened with the
// studio_reason extra): every file builds ActionClickListener2 with kinds 0 to 6 only, so no click reaches it.
package app.widget.ui;

import android.content.Intent;

import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.studio.StudioEditorActivity;

final class ActionClickListener2Uncalled {
    public int kind;
    public Object payload;
    public Object target;
    public Object context;

    public final void onClick(android.view.View v) {
        switch (this.kind) {
            // Any kind not listed above lands here. The sheet closes before the paywall starts,
            // and the reason travels as the studio_reason extra.
            default: {
                final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog)this.payload;
                final StudioEditorActivity studioEditorActivity = (StudioEditorActivity)this.target;
                final String reason = (String)this.context;
                bottomSheet.dismiss();
                studioEditorActivity.startActivity(new Intent(studioEditorActivity, PaywallActivity.class).putExtra("studio_reason", reason));
                return;
            }
        }
    }
}
