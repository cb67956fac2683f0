/*
 * Resets the background colour editor. A click stores 0 as the custom background colour, schedules
 * a widget refresh, and moves the four sliders, opacity label, preview and hex field back to a
 * fixed fallback colour. SheetClickListener builds it for pro users from the controls of the
 * background sheet.
 */
package app.widget;

import app.widget3.WidgetRefresher2;
import app.widget3.WidgetTheme;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;

public final class ResetColorClickListener implements View.OnClickListener {
    public final Context context;
    public final SeekBar hueBar;
    public final SeekBar saturationBar;
    public final SeekBar valueBar;
    public final SeekBar alphaBar;
    public final TextView opacityValue;
    public final CustomizeFragment owner;
    public final ImageView preview;

    /**
     * This is the same flag object that the sheet gives its slider listener and hex watcher. It is
     * handed on to setHexTextOrDefault, so all three work on one shared state.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef colorState;
    public final EditText hexText;

    public ResetColorClickListener(CustomizeFragment owner, Context context, EditText hexText, ImageView preview, SeekBar hueBar, SeekBar saturationBar, SeekBar valueBar, SeekBar alphaBar, TextView opacityValue, kotlin.jvm.internal.Ref.BooleanRef colorState) {
        ThreadLocal threadState = WidgetTheme.currentWidgetId;
        this.context = context;
        this.hueBar = hueBar;
        this.saturationBar = saturationBar;
        this.valueBar = valueBar;
        this.alphaBar = alphaBar;
        this.opacityValue = opacityValue;
        this.owner = owner;
        this.preview = preview;
        this.colorState = colorState;
        this.hexText = hexText;
    }

    @Override
    public final void onClick(View view) {
        ThreadLocal threadState = WidgetTheme.currentWidgetId;
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Ref.BooleanRef colorState = this.colorState;
        // The sheet treats a stored value of 0 as "no custom colour". When the sheet next opens,
        // it then starts from the gradient or the default colour.
        WidgetTheme.setCustomBackgroundColor(context, 0);
        ExecutorService executorService = WidgetRefresher2.executor;
        WidgetRefresher2.scheduleRefreshOnce(context);
        // -15395560 is the value the sheet uses when neither a custom colour nor a gradient is
        // active. The trailing true matches the prefCustom == 0 flag that the sheet passes when no
        // custom colour is stored, which is now the case.
        CustomizeFragment.syncSlidersToColor(hueBar, saturationBar, valueBar, alphaBar, opacityValue, owner, -15395560);
        CustomizeFragment.applyBgPreview(preview, owner, -15395560, true);
        CustomizeFragment.setHexTextOrDefault(colorState, hexText, owner, -15395560, true);
    }
}
