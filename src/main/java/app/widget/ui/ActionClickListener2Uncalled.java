// Kinds/members of ActionClickListener2 that no file of the program constructs or calls, moved verbatim; left out of
// the build (README). Kind 7 (a theme pack applied from a sheet) with its constructor: no file builds
// ActionClickListener2 with kind 7, so no click reaches it. (Its last branch, the studio unlock sheet's paywall
// button, is back in ActionClickListener2: StudioEditorActivity builds kind 8.)
package app.widget.ui;


final class ActionClickListener2Uncalled {
    public int kind;
    public Object payload;
    public Object target;
    public Object context;

    public ActionClickListener2Uncalled(Context context, final ThemePack themePack, final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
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
        }
    }
}
