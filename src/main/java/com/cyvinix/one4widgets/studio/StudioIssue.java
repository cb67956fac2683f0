/*
 * Immutable value type describing one Studio issue, with equals, hashCode and toString built over
 * all five fields. The mask constructor fills defaults for omitted arguments and then delegates to
 * the full constructor. withMessage copies an issue while replacing its message and layoutId.
 */
package com.cyvinix.one4widgets.studio;

/**
 * Проблема в Studio: текст {@code message}, узел {@code nodeId}, поле
 * {@code field}, признак блокировки {@code blocking} и макет {@code layoutId}.
 */
public final class StudioIssue {
    public final String message;
    public final String nodeId;
    public final String field;
    public final boolean blocking;
    public final String layoutId;

    // Конструктор со значениями по умолчанию: биты mask отмечают пропущенные аргументы.
    public StudioIssue(int mask, String message, String nodeId, String field, String layoutId) {
        // Bit 2 nulls nodeId, bit 4 replaces field with an empty string, bit 8 alone sets blocking
        // and bit 16 nulls layoutId; message is always taken as given. For mask 10 (2 + 8) the
        // result has nodeId null, field and layoutId as passed, and blocking true.
        this(message, (mask & 2) != 0 ? null : nodeId, (mask & 4) != 0 ? "" : field, (mask & 8) != 0,
                (mask & 0x10) != 0 ? null : layoutId);
    }

    public StudioIssue(String message,
                       String nodeId,
                       String field,
                       boolean blocking,
                       String layoutId) {
        this.message = message;
        this.nodeId = nodeId;
        this.field = field;
        this.blocking = blocking;
        this.layoutId = layoutId;
    }

    /**
     * Возвращает копию issue с другими {@code message} и {@code layoutId};
     * остальные поля те же.
     */
    public static StudioIssue withMessage(StudioIssue source,
                                          String message,
                                          String layoutId) {
        // The message and layoutId of source are discarded, not merged.
        return new StudioIssue(
            message,
            source.nodeId,
            source.field,
            source.blocking,
            layoutId
        );
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StudioIssue)) {
            return false;
        }
        StudioIssue other = (StudioIssue) o;
        // Each field comparison is null-safe, so two issues with null nodeId or layoutId compare
        // equal on that field.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(nodeId, other.nodeId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(field, other.field)) {
            return false;
        }
        if (blocking != other.blocking) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(layoutId, other.layoutId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // message is hashed without a null check, so hashCode requires a non-null message while
        // equals does not.
        int result = message.hashCode() * 31;
        result = (result + (nodeId == null ? 0 : nodeId.hashCode())) * 31;
        result = k1.OutlinedSnippets.hashBoolean(B.OutlinedHelpers.hashString(field, result, 31), 31, blocking);
        return result + (layoutId != null ? layoutId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return k1.OutlinedSnippets.endToString(new StringBuilder("StudioIssue(message=").append(message).append(", nodeId=").append(nodeId)
                .append(", field=").append(field).append(", blocking=").append(blocking).append(", layoutId="), layoutId, ")");
    }
}
