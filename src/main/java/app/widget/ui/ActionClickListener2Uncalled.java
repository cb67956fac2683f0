// Kinds/members of ActionClickListener2 that no file of the program constructs or calls, moved verbatim; left out of
// the build (README). Its last branch (any kind past 7: a studio bottom sheet closed and the paywall opened with the
// studio_reason extra) and kind 7 (a theme pack applied from a sheet) with its constructor: every file builds
// ActionClickListener2 with kinds 0 to 6 only, so no click reaches them.
package app.widget.ui;

import android.content.Intent;

import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.studio.StudioEditorActivity;

final class ActionClickListener2Uncalled {
    public int kind;
    public Object payload;
    public Object target;
    public Object context;

    public ActionClickListener2(Context context, final ThemePack themePack, final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.kind = 7;
        this.payload = context;
        this.target = themePack;
        this.context = bottomSheet;
    }

    public final void onClick(android.view.View v) {
        switch (this.kind) {
            case 7: {
                final Context context = (Context)this.payload;
                final ThemePack themePack = (ThemePack)this.target;
                final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialog)this.context;
                // Each preference gets its own apply. The refresh comes after all of them so it
                // sees the whole pack, and the sheet is dismissed last.
                context.getSharedPreferences("theme_prefs", 0).edit().putBoolean("material_you", false).apply();
                context.getSharedPreferences("theme_prefs", 0).edit().putInt("custom_accent", themePack.accent).apply();
                context.getSharedPreferences("theme_prefs", 0).edit().putInt("widget_bg_style", themePack.bgStyle).apply();
                WidgetTheme.setCustomBg(context, themePack.customBg);
                context.getSharedPreferences("theme_prefs", 0).edit().putInt("widget_font", themePack.font).apply();
                WidgetRefresher2.refreshAll(context);
                bottomSheet.dismiss();
                return;
            }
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
