/*
 * Holds one widget pin request as a value: its token, the document, the provider, the oldIds set,
 * a creation time and an optional bound id. equals and hashCode both cover all six fields, so two
 * requests with equal values behave as the same key in maps and sets.
 */
package com.cyvinix.one4widgets.studio;

import java.util.Set;

public final class StudioPinRequest {
    public final WidgetDocument document;
    /**
     * May be null; equals compares it null-aware and hashCode counts null as 0.
     */
    public final Integer boundId;
    public final long createdAt;
    public final Set oldIds;
    public final String provider;
    public final String token;

    /**
     * The arguments run token, document, provider, oldIds, createdAt, boundId, which differs from
     * the field declaration order.
     */
    public StudioPinRequest(String str, WidgetDocument widgetDocument, String str2, Set set, long j, Integer num) {
        this.token = str;
        this.document = widgetDocument;
        this.provider = str2;
        this.oldIds = set;
        this.createdAt = j;
        this.boundId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudioPinRequest studioPinRequest)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.token, studioPinRequest.token) && kotlin.jvm.internal.Intrinsics.areEqual(this.document, studioPinRequest.document) && kotlin.jvm.internal.Intrinsics.areEqual(this.provider, studioPinRequest.provider) && kotlin.jvm.internal.Intrinsics.areEqual(this.oldIds, studioPinRequest.oldIds) && this.createdAt == studioPinRequest.createdAt && kotlin.jvm.internal.Intrinsics.areEqual(this.boundId, studioPinRequest.boundId);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with a factor of 31 in constructor order. token, document and
        // oldIds are dereferenced directly, so hashCode throws NullPointerException if any of them
        // is null.
        int tokenHash = this.token.hashCode() * 31;
        int documentHash = (this.document.hashCode() + tokenHash) * 31;
        int providerHash = B.OutlinedHelpers.hashString(this.provider, documentHash, 31);
        int createdHash = w.LongHashUtils.combine((this.oldIds.hashCode() + providerHash) * 31, 31, this.createdAt);
        Integer num = this.boundId;
        return createdHash + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "StudioPinRequest(token=" + this.token + ", document=" + this.document + ", provider=" + this.provider + ", oldIds=" + this.oldIds + ", createdAt=" + this.createdAt + ", boundId=" + this.boundId + ")";
    }
}
