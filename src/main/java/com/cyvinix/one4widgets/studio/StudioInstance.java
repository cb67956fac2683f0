/*
 * Immutable record linking a widget id to a project and a provider, with a creation time, compared
 * and hashed by all four values.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioInstance {
    public final int widgetId;
    public final String projectId;
    public final String provider;
    public final long createdAt;

    /**
     * Constructor order is widgetId, createdAt, projectId, provider, which differs from the field
     * order, so callers must pass the long second.
     */
    public StudioInstance(int widgetId, long createdAt, String projectId, String provider) {
        this.widgetId = widgetId;
        this.projectId = projectId;
        this.provider = provider;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StudioInstance)) return false;
        StudioInstance that = (StudioInstance) other;
        // widgetId and createdAt compare as primitives. projectId and provider compare null-safely
        // through areEqual.
        if (widgetId != that.widgetId) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(projectId, that.projectId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(provider, that.provider)) return false;
        return createdAt == that.createdAt;
    }

    @Override
    public final int hashCode() {
        // Folds widgetId, projectId, provider and createdAt in that order with multiplier 31,
        // consistent with equals.
        int h = Integer.hashCode(widgetId) * 31;
        int h2 = B.OutlinedHelpers.hashString(projectId, h, 31);
        int h3 = B.OutlinedHelpers.hashString(provider, h2, 31);
        return Long.hashCode(createdAt) + h3;
    }

    @Override
    public final String toString() {
        // The output lists the fields in declaration order, not constructor order.
        StringBuilder sb = new StringBuilder("StudioInstance(widgetId=");
        sb.append(widgetId);
        sb.append(", projectId=");
        sb.append(projectId);
        sb.append(", provider=");
        sb.append(provider);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(")");
        return sb.toString();
    }
}
