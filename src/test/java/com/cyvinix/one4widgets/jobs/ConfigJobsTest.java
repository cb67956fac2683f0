package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.JobTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvinix.one4widgets.AdGuardConfigActivity;
import com.cyvinix.one4widgets.BatchAppearanceActivity;
import com.cyvinix.one4widgets.CustomizeActivity;
import com.cyvinix.one4widgets.FolderAppsConfigActivity;
import com.cyvinix.one4widgets.LocalServer;
import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.PhotoCropActivity;
import com.cyvinix.one4widgets.PhotoPickerActivity;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Ref;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.widget.ui.WidgetInfo;
import app.widget3.SheetDismissClickListener;
import app.widget3.TileConfig;
import com.cyvinix.one4widgets.widgets.BentoBoardWidget;
import com.cyvinix.one4widgets.PinResultReceiver;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.StockConfigActivity;
import com.cyvinix.one4widgets.WidgetConfigActivity;
import com.cyvinix.one4widgets.widgets.AdGuardControlWidget;
import com.cyvinix.one4widgets.widgets.ClockDateWidget;
import com.cyvinix.one4widgets.widgets.ContactsWidget;
import com.cyvinix.one4widgets.widgets.FolderAppsWidget;
import com.cyvinix.one4widgets.widgets.PhotoFrameWidget;
import com.cyvinix.one4widgets.widgets.StepCounterWidget;
import com.cyvinix.one4widgets.widgets.StockWidget;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

import app.widget.SettingsFragment;
import app.widget3.ConfigIntents;
import app.widget3.WidgetHelper;

/**
 * The widget configuration screens, opened as the program opens them: the configure activity a
 * provider's info names (as the launcher does when the widget is placed), a widget's tap, the
 * settings rows, the picker handing over to the crop screen. The app's own Application runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigJobsTest {
    private Context context;
    private ShadowAppWidgetManager host;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        host = shadowOf(AppWidgetManager.getInstance(context));
        // Robolectric hands a broadcast for one provider (the screens' redraws and refreshes) to every
        // provider of the manifest, a device to its component only: none stays registered here (their
        // renders share one receiver thread, which one unplaced provider's failure would end). A
        // widget placed here is updated by its own instance (place).
        JobTests.unregisterProviders(context);
        // No stock request may leave this machine (the symbol search, the quote worker).
        System.setProperty("one4widgets.stock.url", "http://localhost:9");
    }

    @After
    public void tearDown() {
        System.clearProperty("one4widgets.stock.url");
    }

    /**
     * Places a widget of [provider] and runs its update, as the launcher does. Robolectric leaves a
     * placed widget's provider info unset: the host sets it here from the manifest, as the system does.
     */
    private int place(Class<? extends AppWidgetProvider> provider) throws Exception {
        host.setAlwaysRecreateViewsDuringUpdate(true);
        int id = host.createWidget(provider, android.R.layout.simple_list_item_1);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, provider);
        info.providerInfo = context.getPackageManager().getReceiverInfo(info.provider, PackageManager.GET_META_DATA);
        info.initialLayout = providerXml(provider).getAttributeResourceValue(ANDROID, "initialLayout", 0);
        Object placed = ((java.util.Map<?, ?>) ReflectionHelpers.getField(host, "widgetInfos")).get(id);
        ReflectionHelpers.setField(placed, "info", info);
        host.addInstalledProvidersForProfile(null, info); // getInstalledProvidersForPackage(package, null): this user
        host.getAppWidgetProviderFor(id).onUpdate(context, AppWidgetManager.getInstance(context), new int[]{id});
        settle();
        return id;
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** The root tag of the provider's info (the manifest's android.appwidget.provider xml). */
    private XmlResourceParser providerXml(Class<? extends AppWidgetProvider> provider) throws Exception {
        ActivityInfo receiver = context.getPackageManager().getReceiverInfo(new ComponentName(context, provider), PackageManager.GET_META_DATA);
        XmlResourceParser info = context.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        while (info.next() != XmlPullParser.START_TAG) {
            // to the root tag
        }
        return info;
    }


    /** Runs the loopers until [done] holds (work on the IO dispatcher ends on another thread). */
    private static void settleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            settle();
        }
        assertTrue("finished in time", done.getAsBoolean());
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The activity started last (by an activity or a widget's tap), started from that intent. */
    private static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    /**
     * The launcher's configure step: the activity the provider's info names (android:configure),
     * started with ACTION_APPWIDGET_CONFIGURE and the new widget's id.
     */
    private Intent configureIntent(Class<? extends AppWidgetProvider> provider, int id) throws Exception {
        String configure = providerXml(provider).getAttributeValue(ANDROID, "configure");
        assertNotNull(provider.getSimpleName() + " names a configure activity", configure);
        // The host starts it by the configure action from outside the app: the manifest must let it in.
        boolean takesAction = false;
        for (android.content.pm.ResolveInfo r : context.getPackageManager().queryIntentActivities(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(context.getPackageName()), 0)) {
            takesAction |= r.activityInfo.name.equals(configure) && r.activityInfo.exported;
        }
        assertTrue(configure + " takes ACTION_APPWIDGET_CONFIGURE", takesAction);
        return new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setComponent(new ComponentName(context.getPackageName(), configure))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
    }

    /** The settings tab of the main screen, a row of it tapped: the activity that row opens. */
    private <T extends Activity> T fromSettings(int row, Class<T> expected) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.A(3);
        ShadowLooper.idleMainLooper();
        ((SettingsFragment) main.activeFragment).requireView().findViewById(row).performClick();
        return next(expected);
    }

    private static void assertResultOk(Activity activity, int id) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    /** An APPWIDGET_UPDATE for [provider] naming [id] was sent. */
    private void assertUpdateSent(Class<?> provider, int id) {
        boolean sent = false;
        for (Intent intent : new java.util.ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())) {
            int[] ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            sent |= AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction()) && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(provider.getName()) && ids != null && ids.length == 1 && ids[0] == id;
        }
        assertTrue(provider.getSimpleName() + " was asked to redraw widget " + id, sent);
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, 0);
    }

    /** A placed widget tapped for its settings: a background picked, Done saves it, answers OK and redraws the widget. */
    @Test
    public void widgetConfigSavesTheChoiceAndRedrawsTheWidget() throws Exception {
        int id = place(ClockDateWidget.class);
        WidgetConfigActivity activity = start(WidgetConfigActivity.class, ConfigIntents.create(context, id));
        assertEquals("ClockDateWidget", ((TextView) activity.findViewById(R.id.cfg_title)).getText().toString());

        activity.bgChips.get(1).performClick();
        activity.findViewById(R.id.cfg_done).performClick();

        assertEquals(1, prefs("widget_config").getInt("bg_" + id, -1));
        assertResultOk(activity, id);
        assertUpdateSent(ClockDateWidget.class, id);
    }

    /**
     * A health widget's settings where Health Connect offers background reads but the user granted
     * only the plain read permissions: the health row says reads happen only while the app is open.
     */
    @Test
    public void widgetConfigOfAHealthWidgetTellsOfForegroundOnlyReads() throws Exception {
        int id = place(StepCounterWidget.class);
        android.health.connect.aidl.IHealthConnectService service = (android.health.connect.aidl.IHealthConnectService) java.lang.reflect.Proxy.newProxyInstance(
                android.health.connect.aidl.IHealthConnectService.class.getClassLoader(), new Class<?>[]{android.health.connect.aidl.IHealthConnectService.class},
                (proxy, method, args) -> method.getName().equals("hashCode") ? 1 : method.getName().equals("equals") ? false : "health");
        android.health.connect.HealthConnectManager health = ReflectionHelpers.callConstructor(android.health.connect.HealthConnectManager.class,
                ReflectionHelpers.ClassParameter.from(Context.class, context),
                ReflectionHelpers.ClassParameter.from(android.health.connect.aidl.IHealthConnectService.class, service));
        android.content.pm.PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.requestedPermissionsFlags = new int[info.requestedPermissions.length];
        for (int i = 0; i < info.requestedPermissions.length; i++) {
            if (info.requestedPermissions[i].startsWith("android.permission.health.") && !info.requestedPermissions[i].endsWith("IN_BACKGROUND")) {
                info.requestedPermissionsFlags[i] |= android.content.pm.PackageInfo.REQUESTED_PERMISSION_GRANTED;
            }
        }
        // Background reads came with SDK extension 13 of Android 14; Robolectric's device reports none.
        int extension = ReflectionHelpers.getStaticField(android.os.ext.SdkExtensions.class, "U_EXTENSION_INT");
        ReflectionHelpers.setStaticField(android.os.ext.SdkExtensions.class, "U_EXTENSION_INT", 13);
        try {
            org.robolectric.android.controller.ActivityController<WidgetConfigActivity> controller =
                    Robolectric.buildActivity(WidgetConfigActivity.class, ConfigIntents.create(context, id));
            ((org.robolectric.shadows.ShadowContextImpl) org.robolectric.shadow.api.Shadow.extract(controller.get().getBaseContext()))
                    .setSystemService("healthconnect", health);
            TextView title = controller.setup().get().findViewById(R.id.cfg_health_title);
            settleUntil(() -> title.getText().length() > 0);
            assertEquals(context.getString(R.string.cfg_health_foreground_only), title.getText().toString());
        } finally {
            ReflectionHelpers.setStaticField(android.os.ext.SdkExtensions.class, "U_EXTENSION_INT", extension);
        }
    }

    /**
     * The catalog's customize for a widget not placed yet: the choice is staged, Add asks the
     * launcher to pin the widget, and the pin callback gives the placed widget the choice.
     */
    @Test
    public void widgetConfigBeforePinningCarriesTheChoiceToThePinnedWidget() throws Exception {
        host.setRequestPinAppWidgetSupported(true);
        WidgetConfigActivity activity = start(WidgetConfigActivity.class,
                new Intent(context, WidgetConfigActivity.class).putExtra("prePinProvider", ClockDateWidget.class.getName()));
        activity.bgChips.get(1).performClick();
        activity.findViewById(R.id.cfg_done).performClick();
        assertTrue(activity.isFinishing());

        int id = place(ClockDateWidget.class);
        PendingIntent callback = PendingIntent.getBroadcast(context, ClockDateWidget.class.getName().hashCode(),
                new Intent(context, PinResultReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        assertNotNull("Add asked for a pin with a callback", callback);
        callback.send(context, 0, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        settle();
        assertEquals(1, prefs("widget_config").getInt("bg_" + id, -1));
    }

    /** The catalog's add sheet: a tile colour chosen before pinning colours that tile of the pinned widget. */
    @Test
    public void addSheetCarriesTileColoursToThePinnedWidget() throws Exception {
        host.setRequestPinAppWidgetSupported(true);
        LinkedHashMap<String, Integer> tiles = new LinkedHashMap<>();
        tiles.put("weather", 0xFF112233);
        Context themed = new android.view.ContextThemeWrapper(context, R.style.AppTheme);
        new SheetDismissClickListener(context, new WidgetInfo("Bento Board", "4 x 2", 0, R.layout.widget_bento_board,
                BentoBoardWidget.class, 0, R.string.wname_bento_board, 64), new Ref.IntRef(), new Ref.ObjectRef(),
                new Ref.IntRef(), tiles, new BottomSheetDialog(themed)).onClick(null);

        int id = place(BentoBoardWidget.class);
        PendingIntent.getBroadcast(context, BentoBoardWidget.class.getName().hashCode(),
                new Intent(context, PinResultReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE)
                .send(context, 0, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        settle();
        assertEquals(0xFF112233, TileConfig.getSlotColor(id, context, "weather"));
    }

    /** Unpaid, the pro background styles open the paywall and change nothing. */
    @Test
    public void widgetConfigProBackgroundStaysLockedUnpaid() throws Exception {
        int id = place(ClockDateWidget.class);
        WidgetConfigActivity activity = start(WidgetConfigActivity.class, ConfigIntents.create(context, id));
        activity.bgChips.get(4).performClick();
        assertEquals(PaywallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, activity.backgroundStyle);
        assertFalse(prefs("widget_config").contains("bg_" + id));
    }

    /**
     * A placed contacts widget's settings: a contact picked for the first row is stored where the
     * widget reads it (contacts_data, "uri_<id>_<slot>") and shows again when the settings reopen.
     */
    @Test
    public void widgetConfigStoresThePickedContactForTheWidget() throws Exception {
        int id = place(ContactsWidget.class);
        WidgetConfigActivity activity = start(WidgetConfigActivity.class, ConfigIntents.create(context, id));
        activity.contactRows.getChildAt(0).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        String contact = "content://com.android.contacts/contacts/lookup/abc/7";
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(contact)));
        settle();

        assertEquals(contact, prefs("contacts_data").getString("uri_" + id + "_1", ""));
        WidgetConfigActivity reopened = start(WidgetConfigActivity.class, ConfigIntents.create(context, id));
        assertEquals(contact, reopened.contacts.get(1).getFirst());
    }

    /** Settings, Customize: the widget theme sheet, Dark picked, is stored and shown on the row. */
    @Test
    public void customizeThemeSheetStoresTheChosenTheme() {
        CustomizeActivity activity = fromSettings(R.id.settings_customize, CustomizeActivity.class);
        activity.findViewById(R.id.row_cz_theme).performClick();
        settle();
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.option_theme_dark);
        sheet.performClick();
        settle();
        assertEquals(2, prefs("theme_prefs").getInt("widget_theme_mode", -1));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Unpaid, the card sheet's glass style opens the paywall and leaves the style as it was. */
    @Test
    public void customizeGlassCardStaysLockedUnpaid() {
        CustomizeActivity activity = start(CustomizeActivity.class, new Intent(context, CustomizeActivity.class));
        activity.findViewById(R.id.row_cz_card).performClick();
        settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.option_bg_glass).performClick();
        settle();
        assertEquals(PaywallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs("theme_prefs").contains("widget_bg_style"));
    }

    /** Settings, Batch appearance: every placed widget selected, Apply gives each the card colour. */
    @Test
    public void batchAppearanceGivesTheSelectedWidgetsTheColour() throws Exception {
        int id = place(ClockDateWidget.class);
        BatchAppearanceActivity activity = fromSettings(R.id.settings_batch_appearance, BatchAppearanceActivity.class);
        LinearLayout list = activity.findViewById(R.id.batch_list);
        assertEquals(1, list.getChildCount());
        activity.findViewById(R.id.batch_toggle_all).performClick();
        assertTrue(((CheckBox) list.getChildAt(0)).isChecked());
        activity.findViewById(R.id.batch_apply).performClick();
        assertEquals(activity.getColor(R.color.brand), prefs("widget_config").getInt("bgc_" + id, 0));
        assertTrue(activity.isFinishing());
    }

    /** The folder widget placed: its configure screen lists the launchable apps; one picked and saved fills slot 1. */
    @Test
    public void folderAppsConfigSavesThePickedApp() throws Exception {
        int id = place(FolderAppsWidget.class);
        FolderAppsConfigActivity activity = start(FolderAppsConfigActivity.class, configureIntent(FolderAppsWidget.class, id));
        RecyclerView apps = activity.findViewById(R.id.recycler_apps);
        settleUntil(() -> apps.getAdapter() != null && apps.getChildCount() > 0);
        apps.getChildAt(0).performClick();
        settle();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(context.getPackageName(), prefs("folder_apps_data").getString(app.widget.render.WidgetUpdater.folderAppKey(id, 1), null));
        assertResultOk(activity, id);
    }

    /** The stock widget tapped: a preset symbol picked and saved for this widget, answered OK. */
    @Test
    public void stockConfigSavesThePickedSymbol() throws Exception {
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).apply();
        int id = place(StockWidget.class);
        View widget = host.getViewFor(id);
        widget.findViewById(R.id.widget_root).performClick();
        StockConfigActivity activity = next(StockConfigActivity.class);
        LinearLayout rows = activity.findViewById(R.id.symbol_rows);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("TSLA", ((EditText) activity.findViewById(R.id.edit_symbol)).getText().toString());
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("TSLA", prefs("stock_data").getString("symbol_" + id, null));
        assertResultOk(activity, id);
    }

    /** Typing in the symbol field searches (here a local service) and a result tapped fills the field. */
    @Test
    public void stockConfigSearchOffersMatches() throws Exception {
        String body = "{\"quotes\":[{\"symbol\":\"INFY.NS\",\"shortname\":\"Infosys\",\"exchDisp\":\"NSE\"}]}";
        try (LocalServer server = new LocalServer(200, body)) {
            System.setProperty("one4widgets.stock.url", server.url());
            StockConfigActivity activity = start(StockConfigActivity.class,
                    new Intent(context, StockConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 41));
            EditText input = activity.findViewById(R.id.edit_symbol);
            input.setText("infy");
            LinearLayout results = activity.findViewById(R.id.search_results);
            settleUntil(() -> results.getChildCount() > 0);
            results.getChildAt(0).performClick();
            assertEquals("INFY.NS", input.getText().toString());
            assertTrue(server.requests.get(0).contains("q=infy"));
        }
    }

    /** The AdGuard widget placed: its configure screen stores the password, redraws the widget, answers OK. */
    @Test
    public void adGuardConfigStoresThePassword() throws Exception {
        int id = place(AdGuardControlWidget.class);
        AdGuardConfigActivity activity = start(AdGuardConfigActivity.class, configureIntent(AdGuardControlWidget.class, id));
        ((EditText) activity.findViewById(R.id.adguard_password)).setText(" secret ");
        activity.findViewById(R.id.adguard_save).performClick();
        assertEquals("secret", prefs("adguard_control").getString("password", null));
        assertUpdateSent(AdGuardControlWidget.class, id);
        assertResultOk(activity, id);
    }

    /** A photo frame widget's empty frame tapped: the system picker opens; the picked image is stored and the crop screen follows. */
    @Test
    public void photoPickerStoresThePickedImageAndOpensTheCrop() throws Exception {
        int id = place(PhotoFrameWidget.class);
        PhotoCropActivity crop = pickPhoto(id);
        assertTrue(WidgetHelper.hasSavedPhoto(context, id, 0));
        assertEquals(id, crop.appWidgetId);
        assertEquals("frame", crop.target);
    }

    private PhotoCropActivity pickPhoto(int id) throws Exception {
        File image = new File(context.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.getViewFor(id).findViewById(R.id.widget_root).performClick();
        PhotoPickerActivity picker = next(PhotoPickerActivity.class);
        Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("android.provider.action.PICK_IMAGES", request.getAction());
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        settle();
        return next(PhotoCropActivity.class);
    }

    /** A touch event of pointers with ids from firstId up, at the given x, y pairs. */
    private static MotionEvent touch(long down, long time, int action, int firstId, float... xy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = firstId + i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(down, time, action, properties.length, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The crop screen of the picked photo: the photo dragged up, Done stores the position shown and closes. */
    @Test
    public void photoCropStoresTheDraggedPosition() throws Exception {
        int id = place(PhotoFrameWidget.class);
        PhotoCropActivity crop = pickPhoto(id);
        View view = crop.cropView;
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 80, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 80, 0));
        assertTrue("the photo follows the finger up", crop.cropView.focusY > 0.5f);
        // A pinch, then the first finger lifted: the other finger pans on from where it is.
        view.dispatchTouchEvent(touch(now + 200, now + 200, MotionEvent.ACTION_DOWN, 0, 100, 100));
        view.dispatchTouchEvent(touch(now + 200, now + 250, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 100, 100, 100, 300));
        view.dispatchTouchEvent(touch(now + 200, now + 300, MotionEvent.ACTION_MOVE, 0, 100, 100, 100, 360));
        view.dispatchTouchEvent(touch(now + 200, now + 350, MotionEvent.ACTION_POINTER_UP, 0, 100, 100, 100, 360));
        float pinched = crop.cropView.focusY;
        view.dispatchTouchEvent(touch(now + 200, now + 400, MotionEvent.ACTION_MOVE, 1, 100, 358));
        view.dispatchTouchEvent(touch(now + 200, now + 450, MotionEvent.ACTION_UP, 1, 100, 358));
        assertEquals("no jump after the pinch", pinched, crop.cropView.focusY, 0.01f);
        withText(crop.getWindow().getDecorView(), crop.getString(R.string.photo_crop_done)).performClick();
        assertEquals(crop.cropView.focusY, WidgetHelper.loadPhotoCrop(context, id, 0).focusY, 0f);
        assertTrue(crop.isFinishing());
    }

    /**
     * A placed bento board's settings: opening them saves nothing ahead of the kind's own fields
     * (no empty event name is written); a tile colour picked there is saved for the widget.
     */
    @Test
    public void widgetConfigTileColourIsSavedWhenPicked() throws Exception {
        int id = place(BentoBoardWidget.class);
        WidgetConfigActivity activity = start(WidgetConfigActivity.class, ConfigIntents.create(context, id));
        assertFalse(prefs("widget_config").contains("event_" + id));
        java.util.List slots = TileConfig.getSlotsFor(BentoBoardWidget.class.getName());
        new app.widget.ui.WidgetLayoutCallback(activity, (app.widget3.WidgetSlot) slots.get(0),
                (LinearLayout) activity.findViewById(R.id.cfg_tiles), slots, 1f).invoke(0xFF445566);
        assertEquals(0xFF445566, TileConfig.getSlotColor(id, context, "weather"));
    }
}
