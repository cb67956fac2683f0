/*
 * Handles a value sent for one StudioSetting and writes the outcome into shared MutableState.
 * Variant 0 takes a checked flag and adds or removes the setting's id in a set. Any other variant
 * takes text and stores it under that id in a map. Each update assigns a new collection, so
 * readers of the state see a new value.
 */
package com.cyvinix.one4widgets.studio;

import java.util.Map;
import java.util.Set;

public final class StudioSelectionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final StudioSetting itemHolder;
    public final androidx.compose.runtime.MutableState valueState;

    public StudioSelectionLambda(StudioSetting studioSetting, androidx.compose.runtime.MutableState mutableState, int variant) {
        super(1);
        this.variant = variant;
        this.itemHolder = studioSetting;
        this.valueState = mutableState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                boolean zBooleanValue = ((Boolean) p1).booleanValue();
                StudioSetting studioSetting = this.itemHolder;
                androidx.compose.runtime.MutableState mutableState = this.valueState;
                // Adding is only allowed while fewer than five settings are selected.
                if (!zBooleanValue || ((Set) mutableState.getValue()).size() < 5) {
                    String strSettingId = studioSetting.settingId;
                    mutableState.setValue(zBooleanValue ? kotlin.collections.SetsKt.plus((Set) mutableState.getValue(), strSettingId) : kotlin.collections.SetsKt.minus((Set) mutableState.getValue(), strSettingId));
                }
                return kotlin.Unit.INSTANCE;
            default:
                String str = (String) p1;
                StudioSetting studioSetting2 = this.itemHolder;
                androidx.compose.runtime.MutableState mutableState2 = this.valueState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                // Only values of 1 to 80 characters are stored.
                if (1 <= str.length() && str.length() < 81) {
                    // A new entry for the same id replaces the old one.
                    mutableState2.setValue(kotlin.collections.MapsKt.plus((Map) mutableState2.getValue(), new kotlin.Pair(studioSetting2.settingId, str)));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
