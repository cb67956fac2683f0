/*
 * A set of singleton no-argument factories, each picked by its index, that produce initial values.
 * Most indices return a new Compose mutable state with structural equality, seeded with a string,
 * a boolean, an enum, null, an empty list or zero. Index 0 builds a BitmapLruCache and 8 returns
 * Unit. Index 25 returns a float state, and 26 starts a background thread and returns a Handler
 * bound to it. invoke switches on index each time, so every call creates a new object, and a
 * caller must keep the result to share it.
 */
package com.cyvinix.one4widgets.studio;

import android.os.Handler;
import android.os.HandlerThread;
import kotlin.collections.EmptyList;
import com.cyvinix.one4widgets.widgets.BaseWidgetProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class StudioDefaults extends Lambda implements Function0 {
    /**
     * Field names are labels only: what each singleton produces is fixed by its index in the
     * switch below.
     */
    public static final StudioDefaults bitmapBuffer = new StudioDefaults(0, 0);
    public static final StudioDefaults pickAction = new StudioDefaults(0, 1);
    public static final StudioDefaults blankText = new StudioDefaults(0, 2);
    public static final StudioDefaults disabledFlag = new StudioDefaults(0, 3);
    public static final StudioDefaults materialSection = new StudioDefaults(0, 4);
    public static final StudioDefaults clockStyle = new StudioDefaults(0, 5);
    public static final StudioDefaults zeroCount = new StudioDefaults(0, 6);
    public static final StudioDefaults hiddenFlag = new StudioDefaults(0, 7);
    public static final StudioDefaults unitValue = new StudioDefaults(0, 8);
    public static final StudioDefaults lockedFlag = new StudioDefaults(0, 9);
    public static final StudioDefaults selectedFlag = new StudioDefaults(0, 10);
    public static final StudioDefaults expandedFlag = new StudioDefaults(0, 11);
    public static final StudioDefaults visibleFlag = new StudioDefaults(0, 12);
    public static final StudioDefaults animatingFlag = new StudioDefaults(0, 13);
    public static final StudioDefaults allContent = new StudioDefaults(0, 14);
    public static final StudioDefaults dirtyFlag = new StudioDefaults(0, 15);
    public static final StudioDefaults nullValue = new StudioDefaults(0, 16);
    public static final StudioDefaults allString = new StudioDefaults(0, 17);
    public static final StudioDefaults allMaterial = new StudioDefaults(0, 18);
    public static final StudioDefaults emptyQuery = new StudioDefaults(0, 19);
    public static final StudioDefaults noSelection = new StudioDefaults(0, 20);
    public static final StudioDefaults emptyLabel = new StudioDefaults(0, 21);
    public static final StudioDefaults unsetValue = new StudioDefaults(0, 22);
    public static final StudioDefaults readyFlag = new StudioDefaults(0, 23);
    public static final StudioDefaults defaultMarker = new StudioDefaults(0, 24);
    public static final StudioDefaults zeroScale = new StudioDefaults(0, 25);
    public static final StudioDefaults renderHandler = new StudioDefaults(0, 26);
    public static final StudioDefaults defaultText = new StudioDefaults(0, 27);
    public final int index;

    /**
     * The first argument goes to Lambda as the arity. Every singleton here passes 0, which matches
     * Function0.
     */
    public StudioDefaults(int i, int i2) {
        super(i);
        this.index = i2;
    }

    @Override
    public final Object invoke() {
        // This single EmptyList instance seeds both list-valued states, at indices 22 and 24.
        EmptyList emptyList = EmptyList.INSTANCE;
        switch (this.index) {
            case 0:
                // A fresh cache is built on every call, with capacity argument 8388608 (8 × 1024 ×
                // 1024).
                return new BitmapLruCache(8388608);
            case 1:
                // With structuralEqualityPolicy, assigning a value that is equal by equals does
                // not count as a change, so readers are not invalidated.
                return SnapshotStateKt.mutableStateOf("pick", SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return SnapshotStateKt.mutableStateOf(StudioQuickStyle.Section.MATERIAL, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return SnapshotStateKt.mutableStateOf("clock", SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                // Seeds an integer state with 0, boxed as an Integer.
                return SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                // Index 8 returns Unit itself, not a state object.
                return Unit.INSTANCE;
            case 9:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                return SnapshotStateKt.mutableStateOf(StudioDesignFilters.Content.ALL, SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 16:
                // The state starts at null, so readers must handle an absent value until something
                // is assigned.
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return SnapshotStateKt.mutableStateOf("all", SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                return SnapshotStateKt.mutableStateOf(StudioDesignFilters.Material.ALL, SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 22:
                return SnapshotStateKt.mutableStateOf(emptyList, SnapshotStateKt.structuralEqualityPolicy());
            case 23:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 24:
                return SnapshotStateKt.mutableStateOf(emptyList, SnapshotStateKt.structuralEqualityPolicy());
            case 25:
                // mutableFloatStateOf stores an unboxed float, unlike the boxed states above.
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
            case 26:
                ThreadLocal threadLocal = BaseWidgetProvider.scopeHolder;
                HandlerThread handlerThread = new HandlerThread("studio-widget-render");
                // The thread must be started first, because getLooper waits for the started
                // thread's looper and returns null if the thread is not alive.
                handlerThread.start();
                Handler handler = new Handler(handlerThread.getLooper());
                // Each call starts another thread and adds another looper to
                // BaseWidgetProvider.pendingKeys.
                BaseWidgetProvider.pendingKeys.add(handler.getLooper());
                return handler;
            default:
                // Index 27 and any other unlisted index end here with an empty-string state.
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
