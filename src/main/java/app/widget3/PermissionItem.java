/*
 * Immutable description of one step in the permission setup flow. It holds an id, title and reason
 * resource ids, an optional runtime permission name, an optional settingsIntent function, the
 * lowest SDK level it applies to, and a required isGranted function. Equality and hashing cover
 * all seven fields, so two items match only when every field matches.
 */
package app.widget3;

import util.IntHashUtils;

public final class PermissionItem {
    public final kotlin.jvm.internal.Lambda isGranted;
    public final String id;
    public final int minSdk;
    public final int reasonRes;
    public final String runtimePermission;
    public final kotlin.jvm.functions.Function1 settingsIntent;
    public final int titleRes;

    /**
     * Bits of i4 mark omitted arguments, and the passed value is ignored for each set bit. Bit 8
     * nulls runtimePermission, bit 16 nulls settingsIntent, and bit 32 sets minSdk to 1. For
     * example, i4 = 40 (8 | 32) gives a null permission and minSdk 1 but keeps function1.
     */
    public PermissionItem(String str, int i, int i2, String str2, kotlin.jvm.functions.Function1 function1, int i3, kotlin.jvm.functions.Function1 function12, int i4) {
        function1 = (i4 & 16) != 0 ? null : function1;
        i3 = (i4 & 32) != 0 ? 1 : i3;
        this.id = str;
        this.titleRes = i;
        this.reasonRes = i2;
        this.runtimePermission = (i4 & 8) != 0 ? null : str2;
        this.settingsIntent = function1;
        this.minSdk = i3;
        // function12 must be a kotlin Lambda, or this cast throws ClassCastException. It must also
        // be non-null, because equals and hashCode call methods on it directly.
        this.isGranted = (kotlin.jvm.internal.Lambda) function12;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PermissionItem) {
                PermissionItem permissionItem = (PermissionItem) obj;
                // Fields are compared in declaration order. The nullable fields use null-safe
                // areEqual, and the two function fields use their own equals.
                if (this.id.equals(permissionItem.id) && this.titleRes == permissionItem.titleRes && this.reasonRes == permissionItem.reasonRes && kotlin.jvm.internal.Intrinsics.areEqual(this.runtimePermission, permissionItem.runtimePermission) && kotlin.jvm.internal.Intrinsics.areEqual(this.settingsIntent, permissionItem.settingsIntent) && this.minSdk == permissionItem.minSdk && this.isGranted.equals(permissionItem.isGranted)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in id, titleRes, reasonRes, runtimePermission, settingsIntent, minSdk and
        // isGranted in the same order that equals checks them. Null optional fields contribute 0.
        int combine = IntHashUtils.combine(this.reasonRes, IntHashUtils.combine(this.titleRes, this.id.hashCode() * 31, 31), 31);
        String str = this.runtimePermission;
        int hashCode = (combine + (str == null ? 0 : str.hashCode())) * 31;
        kotlin.jvm.functions.Function1 function1 = this.settingsIntent;
        return this.isGranted.hashCode() + IntHashUtils.combine(this.minSdk, (hashCode + (function1 != null ? function1.hashCode() : 0)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Item(id=" + this.id + ", titleRes=" + this.titleRes + ", reasonRes=" + this.reasonRes + ", runtimePermission=" + this.runtimePermission + ", settingsIntent=" + this.settingsIntent + ", minSdk=" + this.minSdk + ", isGranted=" + this.isGranted + ")";
    }
}
