/*
 * Holds a fixed list of four StudioBlock entries and helpers that append StudioNode objects to a
 * list under construction. addCalendarEvent adds a group node followed by four children that name
 * the group's id as their parent: a date text, a divider shape, a title text and a time text. The
 * shape and text helpers take a bit mask whose set bits replace individual arguments with fixed
 * values before the node is built. addEventCard, addShape and addText forward to those helpers
 * unchanged.
 */
package com.cyvinix.one4widgets.studio;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.List;

public abstract class StudioTemplates {
    /**
     * Each entry passes two string resource ids followed by two strings. The first two entries
     * share the second string "calendar".
     */
    public static final List<StudioBlock> TEMPLATES = kotlin.collections.CollectionsKt.listOf(new StudioBlock[]{new StudioBlock(R.string.studio_calendar_block, Integer.valueOf(R.string.studio_agenda_event_card), "calendar_event", "calendar"), new StudioBlock(R.string.studio_calendar_block, Integer.valueOf(R.string.studio_agenda_two_events), "calendar_two_events", "calendar"), new StudioBlock(R.string.studio_clock_block, Integer.valueOf(R.string.studio_next_alarm), "alarm_next", "clock"), new StudioBlock(R.string.studio_blocks_mix, Integer.valueOf(R.string.studio_agenda_dashboard), "mix_agenda_dashboard", "mix")});

    // Adds a calendar event group with its date, divider, title and time nodes.
    public static final void addCalendarEvent(ArrayList list, int index, float x, float y, float width, float height) {
        // The group is added to the list before its children, and every child below takes
        // group.getId() as its parent id.
        StudioNode group = StudioJavaGlue.studioNode(null, k1.OutlinedSnippets.numbered("Event ", index), NodeKind.GROUP, null, new StudioBounds(x, y, width, height), 0.0f, null, null, false, 0.0f, false, false, null, null, null, null, null, null, B.OutlinedHelpers.surround("calendar.event", index, ".available"), null, null, null, null, null, 0.0f, 0.0f, null, null, null, 0.0f, 0.0f, 2147221481, null);
        list.add(group);
        // For index 2 this is "calendar.event2.". It is passed to Xp.o together with "date",
        // "title" and "timeRange" to form the binding keys of the three text nodes.
        String prefix = "calendar.event" + index + ".";
        // Mask 13824 sets bits 512, 1024, 4096 and 8192: the alternate text color, an empty
        // fallback, TapKind.CALENDAR and empty text. Bit 2048 is clear, so the group id is kept as
        // the parent.
        addText$default(list, B.OutlinedHelpers.surround("Event ", index, " date"), Xp.o(prefix, "date"), 9.0f, 0.0f, 57.0f, height, 12.0f, null, group.getId(), null, null, 13824);
        // Mask 1536 sets bits 512 and 1024, giving no shadow and NodeKind.RECTANGLE. Bits 128 and
        // 256 are clear, so the corner radius stays 1.5 and the group stays the parent. The
        // divider is 3 wide at x 70 and inset 7 from the top and bottom.
        addShape$default(70.0f, 7.0f, 3.0f, height - 14.0f, 1.5f, 1536, 4283948917L, null, B.OutlinedHelpers.surround("Event ", index, " divider"), group.getId(), list);
        String titleName = B.OutlinedHelpers.surround("Event ", index, " title");
        String titleKey = Xp.o(prefix, "title");
        // The title and time rows share this width. With a card width of 300, both are 204 wide,
        // starting at x 85.
        float textWidth = width - 96.0f;
        addText$default(list, titleName, titleKey, 85.0f, 1.0f, textWidth, height * 0.53f, 13.0f, null, group.getId(), null, null, 13824);
        // With a height of 60, the title spans y 1 to 32.8, and the time row starts at 30.6 with a
        // height of 27.6.
        addText$default(list, B.OutlinedHelpers.surround("Event ", index, " time"), Xp.o(prefix, "timeRange"), 85.0f, height * 0.51f, textWidth, height * 0.46f, 11.0f, null, group.getId(), null, null, 13824);
    }

    public static void addShape$default(float x, float y, float width, float height, float radius, int mask, long color, NodeKind kind, String name, String parentId, ArrayList list) {
        float cornerRadius;
        String parent;
        NodeKind nodeKind;
        List effects;
        boolean withShadow = true;
        // Only four bits are read: 128 replaces radius with 20, 256 drops the parent, 512 turns
        // off the shadow and 1024 forces NodeKind.RECTANGLE. All other bits have no effect.
        if ((mask & 128) != 0) {
            cornerRadius = 20.0f;
        } else {
            cornerRadius = radius;
        }
        if ((mask & 256) != 0) {
            parent = null;
        } else {
            parent = parentId;
        }
        if ((mask & 512) != 0) {
            withShadow = false;
        }
        if ((mask & 1024) != 0) {
            nodeKind = NodeKind.RECTANGLE;
        } else {
            nodeKind = kind;
        }
        StudioBounds studioBounds = new StudioBounds(x, y, width, height);
        StudioColorSource colorSource = StudioColorSource.CUSTOM;
        if (withShadow) {
            StudioEffectKind studioEffectKind = StudioEffectKind.SHADOW;
            // With the shadow on, the style gets a single SHADOW effect with fixed parameters;
            // otherwise it gets an empty effect list.
            effects = kotlin.collections.CollectionsKt.listOf(StudioJavaGlue.studioEffect(null, studioEffectKind, false, 0.38f, 0.0f, 0.0f, 0.0f, 4278190080L, 7.0f, 0.0f, 3.0f, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0, 260725, null));
        } else {
            effects = kotlin.collections.EmptyList.INSTANCE;
        }
        StudioStyle studioStyle = StudioJavaGlue.studioStyle(color, 0L, 0.0f, 0.0f, cornerRadius, null, 0.0f, false, false, null, null, 0.0f, 0.0f, 0.0f, false, null, null, null, 0.0f, 0.0f, false, null, 0, effects, null, null, 0.0f, 0.0f, false, colorSource, null, 0, false, false, false, null, false, 0L, 0.0f, 0.0f, -545259538, 255, null);
        list.add(StudioJavaGlue.studioNode(null, name, nodeKind, parent, studioBounds, 0.0f, null, null, false, 0.0f, false, false, null, studioStyle, null, null, null, null, null, null, null, null, null, null, 0.0f, 0.0f, null, null, null, 0.0f, 0.0f, 2147475425, null));
    }

    public static void addText$default(ArrayList list, String name, String bindingKey, float x, float y, float width, float height, float fontSize, String fallback, String parentId, TapKind tapKind, String text, int mask) {
        String fallbackText;
        String parent;
        TapKind tapKind2;
        String valueText;
        long color;
        // The color never comes from an argument; bit 512 only chooses between the two fixed
        // values.
        if ((mask & 512) != 0) {
            color = 4294309875L;
        } else {
            color = 4283948917L;
        }
        // Bits 1024, 2048, 4096 and 8192 replace fallback, parentId, tapKind and text with "",
        // null, TapKind.CALENDAR and "" respectively. Bits below 512 have no effect.
        if ((mask & 1024) != 0) {
            fallbackText = "";
        } else {
            fallbackText = fallback;
        }
        if ((mask & 2048) != 0) {
            parent = null;
        } else {
            parent = parentId;
        }
        if ((mask & 4096) != 0) {
            tapKind2 = TapKind.CALENDAR;
        } else {
            tapKind2 = tapKind;
        }
        if ((mask & 8192) != 0) {
            valueText = "";
        } else {
            valueText = text;
        }
        StudioBounds studioBounds = new StudioBounds(x, y, width, height);
        // Receives the literal text, the binding key and the fallback; the fourth argument is
        // always an empty string.
        StudioValue studioValue = StudioJavaGlue.studioValue(valueText, bindingKey, fallbackText, "", null, false, null, 112, null);
        StudioColorSource colorSource = StudioColorSource.CUSTOM;
        TextOverflowPolicy overflowPolicy = TextOverflowPolicy.FIT;
        // Every text node uses the "inter" font, TextOverflowPolicy.FIT and a custom color source.
        // Only the color and font size vary per call.
        StudioStyle studioStyle = StudioJavaGlue.studioStyle(color, 0L, 0.0f, 0.0f, 0.0f, "inter", fontSize, false, false, null, null, 0.0f, 0.0f, 0.0f, false, null, null, null, 0.0f, 0.0f, false, null, 1, null, null, overflowPolicy, 8.0f, 0.0f, false, colorSource, null, 0, false, false, false, null, false, 0L, 0.0f, 0.0f, -641728610, 255, null);
        StudioTap studioTap = StudioJavaGlue.studioTap(tapKind2, null, null, 6, null);
        list.add(StudioJavaGlue.studioNode(null, name, null, parent, studioBounds, 0.0f, null, null, false, 0.0f, false, false, studioValue, studioStyle, null, null, studioTap, null, null, null, null, null, null, null, 0.0f, 0.0f, null, null, null, 0.0f, 0.0f, 2147405797, null));
    }

    /**
     * The names the Kotlin builders (WidgetImporter) use for the helpers above: an event card
     * group, and the mask forms of the shape and text helpers.
     */
    public static void addEventCard(ArrayList list, int index, float x, float y, float width, float height) {
        addCalendarEvent(list, index, x, y, width, height);
    }

    public static void addShape(float x, float y, float width, float height, float radius, int mask, long color, NodeKind kind, String name, String parentId, ArrayList list) {
        // With mask 0, every passed argument is used as given and the shape gets a shadow.
        addShape$default(x, y, width, height, radius, mask, color, kind, name, parentId, list);
    }

    public static void addText(ArrayList list, String name, String bindingKey, float x, float y, float width, float height, float fontSize, String fallback, String parentId, TapKind tapKind, String text, int mask) {
        // With mask 0, the passed fallback, parent, tap kind and text are used, together with the
        // default color chosen in addText$default.
        addText$default(list, name, bindingKey, x, y, width, height, fontSize, fallback, parentId, tapKind, text, mask);
    }
}
