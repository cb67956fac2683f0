/*
 * Lists Bluetooth devices for the widget and turns them into string properties. loadDevices needs
 * permission and an enabled adapter, and keeps bonded devices found connected either through the
 * manager's address list or through a reflected check. It then names each device, reads its
 * battery level by reflection, classifies it with deviceType and sorts the result. buildProperties
 * flattens such a list into keyed name, battery and level strings, writing each slot through
 * putDeviceEntries. Failures along the way become null values or an empty list instead of
 * exceptions.
 */
package app.widget3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import app.widget.ui.Util;
import app.widget.util.MathUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/** Reads the connected Bluetooth devices and turns them into widget properties. */
public abstract class WidgetDefaults {

    public static final List KNOWN_DEVICES = kotlin.collections.CollectionsKt.listOf(new Device2[]{
            new Device2("Pixel Buds Pro", 80, FaceTheme.HEADPHONES),
            new Device2("Pixel Watch", 64, FaceTheme.WATCH),
            new Device2("Keyboard", 45, FaceTheme.OTHER)});

    // Reflected BluetoothDevice methods, resolved lazily
    public static final kotlin.Lazy isConnectedMethod = kotlin.LazyKt.lazy(WidgetCatalog.KIND_CONNECTED_METHOD);

    public static final kotlin.Lazy batteryLevelMethod = kotlin.LazyKt.lazy(WidgetCatalog.KIND_BATTERY_LEVEL_METHOD);

    /**
     * Five delays in milliseconds, growing from 2 s to 40 s.
     */
    public static final long[] BACKOFF_DELAYS_MS = {2000L, 5000L, 10000L, 20000L, 40000L};

    /**
     * Returns an empty list without permission, without a Bluetooth service or adapter, with the
     * adapter off, or when anything in the outer try throws; otherwise it returns the sorted
     * devices.
     */
    public static List loadDevices(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean hasPermission = hasBluetoothPermission(context);
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        Object fallback = emptyList;
        if (hasPermission) {
            Object runCatching;
            try {
                // The instanceof check yields null, and so an empty list, when the service is
                // missing or of another type.
                Object systemService = context.getSystemService("bluetooth");
                BluetoothManager bluetoothManager;
                if (systemService instanceof BluetoothManager) {
                    bluetoothManager = (BluetoothManager) systemService;
                } else {
                    bluetoothManager = null;
                }
                if (bluetoothManager == null) {
                    return emptyList;
                }
                BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
                if (bluetoothAdapter == null) {
                    return emptyList;
                }
                if (!bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter = null;
                }
                if (bluetoothAdapter == null) {
                    return emptyList;
                }
                Object connectedDevices;
                try {
                    // A failing call is caught and replaced by the empty list, so the
                    // bonded-device pass still runs and relies only on the reflected check.
                    connectedDevices = bluetoothManager.getConnectedDevices(7);
                } catch (Throwable th) {
                    connectedDevices = kotlin.ResultKt.createFailure(th);
                }
                if (connectedDevices instanceof kotlin.Result.Failure) {
                    connectedDevices = fallback;
                }
                Intrinsics.checkNotNullExpressionValue(connectedDevices, "getOrDefault(...)");
                Iterable connected = (Iterable) connectedDevices;
                int sizeFor = kotlin.collections.CollectionsKt.collectionSizeOrDefault(connected, 10);
                ArrayList arrayList = new ArrayList(sizeFor);
                for (BluetoothDevice device : (Iterable<BluetoothDevice>) connected) {
                    arrayList.add(device.getAddress());
                }
                // Addresses of connected devices, kept as a set for lookups in the bonded pass.
                Set set = kotlin.collections.CollectionsKt.toSet(arrayList);
                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                Iterable bonded = (Iterable) (bondedDevices == null ? kotlin.collections.SetsKt.emptySet() : bondedDevices);
                ArrayList shownDevices = new ArrayList();
                // Only bonded devices are walked, so a connected device that is not bonded never
                // appears.
                for (Object obj : bonded) {
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) obj;
                    // A device outside the connected set is still kept when the reflected method
                    // returns Boolean.TRUE; a missing method, a non-Boolean result or an exception
                    // drops it.
                    if (!set.contains(bluetoothDevice.getAddress())) {
                        Object isConnected;
                        try {
                            Method method = (Method) isConnectedMethod.getValue();
                            Object result;
                            if (method != null) {
                                result = method.invoke(bluetoothDevice);
                            } else {
                                result = null;
                            }
                            if (result instanceof Boolean) {
                                isConnected = (Boolean) result;
                            } else {
                                isConnected = null;
                            }
                        } catch (Throwable th) {
                            isConnected = kotlin.ResultKt.createFailure(th);
                        }
                        if (isConnected instanceof kotlin.Result.Failure) {
                            isConnected = null;
                        }
                        if (!Intrinsics.areEqual(isConnected, Boolean.TRUE)) {
                            continue;
                        }
                    }
                    shownDevices.add(obj);
                }
                int sizeFor2 = kotlin.collections.CollectionsKt.collectionSizeOrDefault(shownDevices, 10);
                ArrayList devices = new ArrayList(sizeFor2);
                for (BluetoothDevice bluetoothDevice : (ArrayList<BluetoothDevice>) shownDevices) {
                    Object alias;
                    try {
                        // getAlias exists from API 30. Earlier versions and failures fall through
                        // to the name and then to the address; e.g. no alias and no name leaves
                        // the address as the label.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            alias = bluetoothDevice.getAlias();
                        } else {
                            alias = null;
                        }
                    } catch (Throwable th) {
                        alias = kotlin.ResultKt.createFailure(th);
                    }
                    if (alias instanceof kotlin.Result.Failure) {
                        alias = null;
                    }
                    String str = (String) alias;
                    if (str == null) {
                        Object deviceName;
                        try {
                            deviceName = bluetoothDevice.getName();
                        } catch (Throwable th) {
                            deviceName = kotlin.ResultKt.createFailure(th);
                        }
                        if (deviceName instanceof kotlin.Result.Failure) {
                            deviceName = null;
                        }
                        str = (String) deviceName;
                        if (str == null) {
                            str = bluetoothDevice.getAddress();
                        }
                    }
                    Object batteryLevel;
                    try {
                        Method method = (Method) batteryLevelMethod.getValue();
                        Object result;
                        if (method != null) {
                            result = method.invoke(bluetoothDevice);
                        } else {
                            result = null;
                        }
                        if (result instanceof Integer) {
                            batteryLevel = (Integer) result;
                        } else {
                            batteryLevel = null;
                        }
                    } catch (Throwable th) {
                        batteryLevel = kotlin.ResultKt.createFailure(th);
                    }
                    if (batteryLevel instanceof kotlin.Result.Failure) {
                        batteryLevel = null;
                    }
                    Integer num = (Integer) batteryLevel;
                    // Levels outside 0..100, a missing method, a non-Integer result or an
                    // exception all become -1; e.g. 150 gives -1.
                    int level = -1;
                    int intValue = num != null ? num.intValue() : -1;
                    Intrinsics.checkNotNull(str);
                    if (intValue >= 0 && intValue < 101) {
                        level = intValue;
                    }
                    Intrinsics.checkNotNull(bluetoothDevice);
                    // Classification uses the final label, so an alias can decide the kind.
                    FaceTheme kind = deviceType(bluetoothDevice, str);
                    devices.add(new Device2(str, level, kind));
                }
                // Sort keys come from the three WidgetTypeAction comparators, applied in this
                // order.
                runCatching = kotlin.collections.CollectionsKt.sortedWith(devices, kotlin.comparisons.ComparisonsKt.compareBy(WidgetTypeAction.TYPE_1, WidgetTypeAction.TYPE_2, WidgetTypeAction.TYPE_3));
            } catch (Throwable th) {
                // Any throwable in the outer block, including reflection or cast errors, turns
                // into the empty fallback at return.
                runCatching = kotlin.ResultKt.createFailure(th);
            }
            return (List) (!(runCatching instanceof kotlin.Result.Failure) ? runCatching : fallback);
        }
        return emptyList;
    }

    /**
     * Checks BLUETOOTH_CONNECT from API 31 and the older BLUETOOTH permission before that; 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    public static boolean hasBluetoothPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == 0 : context.checkSelfPermission("android.permission.BLUETOOTH") == 0) {
            return true;
        }
        return false;
    }

    /**
     * Classifies a device as watch, headphones or other from its major device class and its
     * lowercased name.
     */
    public static FaceTheme deviceType(BluetoothDevice bluetoothDevice, String deviceName) {
        Object runCatching;
        try {
            BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
            runCatching = bluetoothClass != null ? Integer.valueOf(bluetoothClass.getMajorDeviceClass()) : null;
        } catch (Throwable th) {
            runCatching = kotlin.ResultKt.createFailure(th);
        }
        // A missing class, or an exception while reading it, leaves majorClass null, so only the
        // name decides.
        Integer majorClass = (Integer) (runCatching instanceof kotlin.Result.Failure ? null : runCatching);
        // Lowercasing with Locale.ROOT keeps the keyword checks independent of the device
        // language.
        String lowerCase = deviceName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // 1792 is the wearable major class, 1024 audio/video
        if (!(majorClass != null && majorClass.intValue() == 1792)) {
            // A wearable class or "watch" in the name gives WATCH before any headphone check; e.g.
            // a wearable-class device named "my buds" is a WATCH.
            if (!kotlin.text.StringsKt.contains(lowerCase, "watch", false)) {
                // This class gives HEADPHONES without any name check.
                if (!(majorClass != null && majorClass.intValue() == 1024)) {
                    // Otherwise a name containing any keyword is HEADPHONES, e.g. "car earbuds 2"
                    // matches "earbud"; anything else is OTHER.
                    List keywords = kotlin.collections.CollectionsKt.listOf(new String[]{"buds", "pods", "headphone", "headset", "earbud", "earphone"});
                    if (keywords.isEmpty()) {
                        return FaceTheme.OTHER;
                    }
                    for (Object keyword : keywords) {
                        if (kotlin.text.StringsKt.contains(lowerCase, (String) keyword, false)) {
                            return FaceTheme.HEADPHONES;
                        }
                    }
                    return FaceTheme.OTHER;
                }
                return FaceTheme.HEADPHONES;
            }
        }
        return FaceTheme.WATCH;
    }

    /** Properties for the widget preview and each widget build. */
    public static java.util.Map<String, String> buildProperties(List devices) {
        Intrinsics.checkNotNullParameter(devices, "devices");
        java.util.Map<String, String> mapBuilder = new java.util.LinkedHashMap<>();
        // bluetooth.count is the full list size, even though at most three devices get positional
        // entries.
        mapBuilder.put("bluetooth.count", String.valueOf(devices.size()));
        Iterator it = devices.iterator();
        // Only the first device of each kind is used; with no match, the helper writes empty
        // entries.
        Object headphones = null;
        while (it.hasNext()) {
            Object candidate = it.next();
            if (((Device2) candidate).kind == FaceTheme.HEADPHONES) {
                headphones = candidate;
                break;
            }
        }
        putDeviceEntries(mapBuilder, "bluetooth.headphones", (Device2) headphones);
        Iterator it2 = devices.iterator();
        Object watch = null;
        while (it2.hasNext()) {
            Object candidate = it2.next();
            if (((Device2) candidate).kind == FaceTheme.WATCH) {
                watch = candidate;
                break;
            }
        }
        putDeviceEntries(mapBuilder, "bluetooth.watch", (Device2) watch);
        // Positions 1 to 3 map to list indexes 0 to 2; getOrNull gives null past the end, so a
        // short list still writes empty entries for every position.
        for (int i = 1; i < 4; i++) {
            putDeviceEntries(mapBuilder, MathUtils.format("bluetooth.device", i), (Device2) kotlin.collections.CollectionsKt.getOrNull(devices, i - 1));
        }
        return mapBuilder;
    }

    /**
     * Writes three entries for one slot: the name under key, a percent string under key+"Battery"
     * and a level number under key+"Level". A null device writes "", "" and "0".
     */
    public static final void putDeviceEntries(java.util.Map<String, String> mapBuilder, String key, Device2 device2) {
        Integer positiveLevel = null;
        String name = device2 != null ? device2.name : null;
        String empty = "";
        mapBuilder.put(key, name == null ? "" : name);
        String batteryKey = key + "Battery";
        String battery;
        if (device2 != null) {
            // The battery text is written only when isLevelInRange holds; otherwise the entry is
            // the empty string.
            Device2 withBattery = device2.isLevelInRange() ? device2 : null;
            if (withBattery != null) {
                StringBuilder builder = new StringBuilder();
                battery = Util.appendIntSuffix(withBattery.level, "%", builder);
            } else {
                battery = null;
            }
        } else {
            battery = null;
        }
        mapBuilder.put(batteryKey, battery != null ? battery : empty);
        String levelKey = key + "Level";
        int levelValue;
        if (device2 != null) {
            int level = device2.level;
            Integer boxedLevel = level;
            // The Level entry uses its own check, level >= 0, and writes 0 for negatives; e.g.
            // level -1 gives "0".
            if (level >= 0) {
                positiveLevel = boxedLevel;
            }
            levelValue = positiveLevel != null ? positiveLevel.intValue() : 0;
        } else {
            levelValue = 0;
        }
        mapBuilder.put(levelKey, String.valueOf(levelValue));
    }
}
