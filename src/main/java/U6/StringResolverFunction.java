/*
 * Maps one argument to a result according to the variant: several variants turn a value into a
 * localized string, while others start widget or billing work and return Unit. The argument's type
 * depends on the variant (Boolean, WidgetInfo, BillingClient, a number, a Material choice or a
 * semantics receiver), and a mismatched type fails at the cast. The variant is fixed in the
 * constructor, and the stored context is used for every string lookup and widget call.
 */
package U6;

import kotlin.NoWhenBranchMatchedException;

import app.widget.ui.WidgetInfo;

import app.widget3.WidgetHelper;
import app.version.BillingHelper;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.StudioDesignFilters;
import com.cyvinix.one4widgets.widgets.ArcBatteryWidget;
import com.cyvinix.one4widgets.widgets.ArcDayWidget;
import com.cyvinix.one4widgets.widgets.ArcStepsWidget;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.android.billingclient.api.BillingClient;

public final class StringResolverFunction extends Lambda implements Function1 {
    public final Context context;
    public final int variant;

    public StringResolverFunction(Context context, int variant) {
        super(1);
        this.variant = variant;
        this.context = context;
    }

    @Override // u8.Function1
    public final Object invoke(Object obj) {
        // filter_all is the default label: variant 1 keeps it for false, and variant 7 keeps it
        // for ALL.
        int i = R.string.filter_all;
        Context context = this.context;
        switch (this.variant) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Unit unit = Unit.INSTANCE;
                // Only false changes state, by clearing NotificationAccess.enabled; true leaves
                // the flag as it was. The refresh runs in both cases.
                if (!booleanValue) {
                    NotificationAccess.enabled = false;
                }
                Handler handler = NotificationAccess.handler;
                NotificationAccess.refresh(context);
                return unit;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    i = R.string.quick_full_layers;
                }
                String string = context.getString(i);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case 2:
                WidgetInfo widgetInfo = (WidgetInfo) obj;
                Intrinsics.checkNotNullParameter(widgetInfo, "it");
                // The name comes from the WidgetInfo itself, which must not be null.
                return widgetInfo.resolveName(context);
            case 3:
                BillingClient billingClient = (BillingClient) obj;
                // A null client skips the billing calls but still returns Unit. With a client, the
                // helper is called with the context, and then product details for "lifetime" are
                // queried.
                if (billingClient != null) {
                    BillingHelper.INSTANCE.runWithBillingClient(context, null);
                    BillingHelper.queryProductDetails(null, "lifetime", false);
                }
                return Unit.INSTANCE;
            case 4:
                // Variants 4, 5 and 6 share this path: the argument is taken as an app widget id,
                // and only the provider class passed to updateArcWidget differs (battery, day,
                // steps).
                int intValue = ((Number) obj).intValue();
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(appWidgetManager, "getInstance(...)");
                Intrinsics.checkNotNullParameter(context, "context");
                Renderer4Faces.updateArcWidget(context, appWidgetManager, intValue, ArcBatteryWidget.class);
                return Unit.INSTANCE;
            case 5:
                int intValue2 = ((Number) obj).intValue();
                AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(appWidgetManager2, "getInstance(...)");
                Intrinsics.checkNotNullParameter(context, "context");
                Renderer4Faces.updateArcWidget(context, appWidgetManager2, intValue2, ArcDayWidget.class);
                return Unit.INSTANCE;
            case 6:
                int intValue3 = ((Number) obj).intValue();
                AppWidgetManager appWidgetManager3 = AppWidgetManager.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(appWidgetManager3, "getInstance(...)");
                Intrinsics.checkNotNullParameter(context, "context");
                Renderer4Faces.updateArcWidget(context, appWidgetManager3, intValue3, ArcStepsWidget.class);
                return Unit.INSTANCE;
            case 7:
                StudioDesignFilters.Material material = (StudioDesignFilters.Material) obj;
                Intrinsics.checkNotNullParameter(material, "choice");
                // Each Material constant maps to one string resource, and ALL keeps the default. A
                // value outside these seven cases throws NoWhenBranchMatchedException.
                switch (material) {
                    case ALL:
                        break;
                    case SOLID:
                        i = R.string.studio_material_solid;
                        break;
                    case GRADIENT:
                        i = R.string.studio_material_gradient;
                        break;
                    case PHOTO:
                        i = R.string.studio_material_photo;
                        break;
                    case GLASS:
                        i = R.string.studio_material_glass;
                        break;
                    case TRANSPARENT:
                        i = R.string.studio_transparent;
                        break;
                    case ANIMATED:
                        i = R.string.quick_animated;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                String string2 = context.getString(i);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case 8:
                // Sets the panel-resize label as the content description on the semantics
                // receiver, which accessibility services read, and returns Unit.
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                String string3 = context.getString(R.string.studio_resize_panels);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                SemanticsPropertiesKt.setContentDescription(semantics, string3);
                return Unit.INSTANCE;
            default:
                // Any other variant treats the argument as a string resource id; for example,
                // R.string.filter_all resolves to its text. An unknown id makes getString throw.
                int intValue4 = ((Number) obj).intValue();
                String string4 = context.getString(intValue4);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
        }
    }
}
