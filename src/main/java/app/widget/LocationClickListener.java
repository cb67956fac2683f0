/*
 * Handles two kinds of click in location and widget sheets. Kind 0 asks for location permission
 * when it is missing; otherwise it clears the result list, shows a finding status and hands a
 * TileActionLambda to LocationHelper.updateWeatherFromLocation. Kind 1 marks the sheet as loading
 * and passes actions built around the widget's provider class name to consentInfo.c, along with
 * two ConsentFormLoader callbacks. The fields are typed loosely because each kind stores different
 * objects in the same slots, and onClick casts them back.
 */
package app.widget;

import app.widget.ui.WidgetInfo;

import app.widget3.LocationHelper;
import app.widget3.WidgetHelper;
import app.widget3.WidgetPrefs;

import app.studio.compose.StudioActionLambda;

import app.widget.action.ActionCallback;

import holders.NameHolder;

import consent.ConsentAction;
import U6.ConsentFormLoader;

import app.results.ResultCallback;

import app.shared.SetBuilder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.consent_sdk.Y0_2;
import com.cyvinix.one4widgets.R;

public final class LocationClickListener implements View.OnClickListener {

    /**
     * 0 or 1, set by whichever constructor ran; onClick treats any value other than 0 as kind 1.
     */
    public final int kind;

    /**
     * Kind 0 stores the SettingsFragment here; kind 1 stores a Ref.BooleanRef whose element must
     * be false for the click to act.
     */
    public final Object owner;

    /**
     * Kind 0 stores the LinearLayout of results, which is cleared on click; kind 1 stores the
     * Activity.
     */
    public final KeyEvent.Callback view;

    /**
     * Kind 0 stores a TextView that is handed to TileActionLambda; kind 1 stores the WidgetInfo
     * whose provider class name is passed on.
     */
    public final Object widget;

    public final TextView statusText;

    public final View container;

    /**
     * Kind 0 stores the Context here; kind 1 stores a String.
     */
    public final Object label;

    public final BottomSheetDialog sheet;

    /**
     * Kind 0 stores a TextView here despite the name; it is cast back to TextView for
     * TileActionLambda.
     */
    public final Object searchJob;

    public final View rootView;


    /**
     * Kind 0: the Context goes into label and the second TextView into searchJob, and onClick
     * reads them from those same slots.
     */
    public LocationClickListener(SettingsFragment settingsFragment, BottomSheetDialog sheet, LinearLayout view2, TextView statusText, View container, Context context, TextView textView, View rootView2, TextView textView2) {
        this.kind = 0;
        this.owner = settingsFragment;
        this.sheet = sheet;
        this.view = view2;
        this.statusText = statusText;
        this.container = container;
        this.label = context;
        this.widget = textView;
        this.rootView = rootView2;
        this.searchJob = textView2;
    }


    /**
     * kind 1: owner and searchJob hold Ref.BooleanRef, view holds the Activity, widget holds the
     * WidgetInfo, and label holds a String.
     */
    public LocationClickListener(Ref.BooleanRef compassState, Activity activity, WidgetInfo widgetInfo, View container, View rootView2, TextView statusText, BottomSheetDialog sheet, Ref.BooleanRef compassState2, String str) {
        this.kind = 1;
        this.owner = compassState;
        this.view = activity;
        this.widget = widgetInfo;
        this.container = container;
        this.rootView = rootView2;
        this.statusText = statusText;
        this.sheet = sheet;
        this.searchJob = compassState2;
        this.label = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object label = this.label;
        Object searchJob = this.searchJob;
        Object widget = this.widget;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) owner;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                BottomSheetDialog bottomSheetDialog = this.sheet;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$sheet");
                Context context = (Context) label;
                View view2 = this.rootView;
                Intrinsics.checkNotNullParameter(view2, "$rootView");
                if (!settingsFragment.hasLocationPermission()) {
                    bottomSheetDialog.dismiss();
                    // Without permission, the sheet is dismissed and fine and coarse location are
                    // requested with code 1001; the lookup is not started on this click.
                    settingsFragment.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1001);
                    return;
                }
                ((LinearLayout) this.view).removeAllViews();
                String n = settingsFragment.getString(R.string.loc_phone_finding);
                TextView textView = this.statusText;
                textView.setText(n);
                textView.setVisibility(View.VISIBLE);
                View view3 = this.container;
                view3.setVisibility(View.VISIBLE);
                LocationHelper instance = LocationHelper.INSTANCE;
                // TileActionLambda carries the fragment, the views shown here and the sheet into
                // LocationHelper.updateWeatherFromLocation.
                LocationHelper.updateWeatherFromLocation(context, new TileActionLambda(settingsFragment, (TextView) widget, view2, context, textView, view3, (TextView) searchJob, bottomSheetDialog));
                return;
            default:
                Ref.BooleanRef compassState = (Ref.BooleanRef) owner;
                Activity activity = (Activity) this.view;
                WidgetInfo widgetInfo = (WidgetInfo) widget;
                Intrinsics.checkNotNullParameter(widgetInfo, "$widget");
                BottomSheetDialog bottomSheetDialog2 = this.sheet;
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$sheet");
                Ref.BooleanRef compassState2 = (Ref.BooleanRef) searchJob;
                String str = (String) label;
                Intrinsics.checkNotNullParameter(str, "$label");
                // Acts only when compassState.element is false and fewer than 10 providers are
                // unlocked. Otherwise the click does nothing.
                if (!compassState.element && WidgetHelper.countUnlockedProviders(activity) < 10) {
                    View view4 = this.container;
                    View view5 = this.rootView;
                    TextView textView2 = this.statusText;
                    // The loading state is set, with true as the last argument, before anything
                    // else; ActionCallback is built with the same flag, views and sheet.
                    WidgetPrefs.setUnlockLoading(compassState, view4, view5, textView2, bottomSheetDialog2, true);
                    String name = widgetInfo.providerClass.getName();
                    Activity activity2 = activity;
                    ActionCallback action = new ActionCallback(activity2, compassState, view4, view5, textView2, bottomSheetDialog2, 4);
                    StudioActionLambda studioAction = new StudioActionLambda(activity2, compassState2, str, bottomSheetDialog2, 7);
                    // Only the provider class name, not the WidgetInfo itself, travels on through
                    // NameHolder.
                    NameHolder nameHolder = new NameHolder(name, 5);
                    ConsentAction consentAction = new ConsentAction(activity2, nameHolder, action, studioAction, 1);
                    Y0_2 consentInfo = SetBuilder.build(activity2);
                    // Both ConsentFormLoader instances share consentInfo, consentAction and
                    // action, and they differ only in their last argument, 0 or 1.
                    consentInfo.c(activity2, new ResultCallback(7), new ConsentFormLoader(activity2, consentInfo, consentAction, action, 0), new ConsentFormLoader(activity2, consentInfo, consentAction, action, 1));
                    return;
                }
                return;
        }
    }
}
