/*
 * Provides shared two-argument callbacks that turn a Context and a numeric widget id into a tap
 * target for a tile. Each static instance stores only an index. invoke switches on that index to
 * do one of three things: ask TileIntents for an intent of a chosen TileType, hand the arguments
 * to LabelFormatter.scaleFor, or fall back to a photo-slot intent from WidgetUpdater. Nothing
 * changes after construction, so one instance can serve every widget and every call.
 */
package app.widget.render;

import app.dispatch.LabelFormatter;
import app.widget3.TileIntents;
import app.widget3.TileType;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TileMapper extends Lambda implements Function2 {
    /**
     * Only the index decides the behavior, not the constant's name. WEATHER_TILE_4 has index 0 and
     * yields a DATE intent, HEALTH_TILE_15 has index 3 and also yields DATE, and OTHER_TILE_1 has
     * index 8, again DATE. Check the index against the branches in invoke before reusing a
     * constant.
     */
    public static final TileMapper WEATHER_TILE_4 = new TileMapper(2, 0);
    public static final TileMapper WEATHER_TILE_5 = new TileMapper(2, 1);
    public static final TileMapper WEATHER_TILE_6 = new TileMapper(2, 2);
    public static final TileMapper HEALTH_TILE_15 = new TileMapper(2, 3);
    public static final TileMapper HEALTH_TILE_16 = new TileMapper(2, 4);
    public static final TileMapper HEALTH_TILE_17 = new TileMapper(2, 5);
    public static final TileMapper HEALTH_TILE_18 = new TileMapper(2, 6);
    public static final TileMapper HEALTH_TILE_19 = new TileMapper(2, 7);
    public static final TileMapper OTHER_TILE_1 = new TileMapper(2, 8);
    public static final TileMapper OTHER_TILE_12 = new TileMapper(2, 9);
    public static final TileMapper OTHER_TILE_23 = new TileMapper(2, 10);
    /**
     * Index 11 yields a WEATHER intent despite this constant's name.
     */
    public static final TileMapper DATE_TILE_3 = new TileMapper(2, 11);
    public static final TileMapper DATE_TILE_10 = new TileMapper(2, 12);
    public static final TileMapper DATE_TILE_8 = new TileMapper(2, 13);
    public static final TileMapper DATE_TILE_7 = new TileMapper(2, 14);
    public static final TileMapper DATE_TILE_0 = new TileMapper(2, 15);
    public static final TileMapper DATE_TILE_21 = new TileMapper(2, 16);
    public static final TileMapper DATE_TILE_9 = new TileMapper(2, 17);
    public static final TileMapper DATE_TILE_2 = new TileMapper(2, 18);
    /**
     * WEATHER_TILE_14, WEATHER_TILE_13 and WEATHER_TILE_11 use indices 19, 20 and 21, which give
     * HEALTH, CLOCK and DATE respectively.
     */
    public static final TileMapper WEATHER_TILE_14 = new TileMapper(2, 19);
    public static final TileMapper WEATHER_TILE_13 = new TileMapper(2, 20);
    public static final TileMapper WEATHER_TILE_11 = new TileMapper(2, 21);
    public static final TileMapper CLOCK_TILE_22 = new TileMapper(2, 22);
    /**
     * Index 23 has no case of its own, so this constant reaches the default branch and produces a
     * photo-slot intent, not a CLOCK one.
     */
    public static final TileMapper CLOCK_TILE_20 = new TileMapper(2, 23);
    /**
     * Selects the branch taken in invoke; any value outside 0 to 22, such as the 23 used above,
     * takes the default branch.
     */
    public final int index;

    /**
     * arity is handed to Lambda as the declared parameter count; every constant passes 2, matching
     * Function2.
     */
    public TileMapper(int arity, int index) {
        super(arity);
        this.index = index;
    }

    /**
     * p1 must be a Context and p2 a Number, or the casts throw ClassCastException. The branches
     * that convert the id do so before the null check on the context, so a null id fails at
     * intValue() first.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Index 0, 2, 3, 7–10 and 21 give DATE; 4–6, 11, 13 and 14 give WEATHER; 15–19 give
        // HEALTH; 20 and 22 give CLOCK. 1 and 12 go to LabelFormatter.scaleFor, and anything else gets a
        // photo-slot intent.
        switch (index) {
            // This shows the pattern repeated by every TileIntents branch. Cast the context, read
            // the id as an int, reject a null context with the Kotlin parameter check, then
            // request the intent for this widget id and tile type.
            case 0: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.DATE);
            }
            // Unlike the other branches, this one neither converts the id to int nor checks the
            // context here. It passes the raw Number, the context twice and the label "c" to
            // LabelFormatter.scaleFor, and returns whatever that gives.
            case 1: {
                Context context = (Context) p1;
                return LabelFormatter.scaleFor((Number) p2, context, "c", context);
            }
            case 2: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.DATE);
            }
            case 3: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.DATE);
            }
            case 4: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.WEATHER);
            }
            case 5: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.WEATHER);
            }
            case 6: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.WEATHER);
            }
            case 7: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.DATE);
            }
            case 8: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.DATE);
            }
            case 9: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.DATE);
            }
            case 10: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.DATE);
            }
            case 11: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.WEATHER);
            }
            // Same hand-off as index 1.
            case 12: {
                Context context = (Context) p1;
                return LabelFormatter.scaleFor((Number) p2, context, "c", context);
            }
            case 13: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.WEATHER);
            }
            case 14: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.WEATHER);
            }
            case 15: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.HEALTH);
            }
            case 16: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.HEALTH);
            }
            case 17: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.HEALTH);
            }
            case 18: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.HEALTH);
            }
            case 19: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.HEALTH);
            }
            case 20: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.CLOCK);
            }
            case 21: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.DATE);
            }
            case 22: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return TileIntents.getTilePendingIntent(c, id, TileType.CLOCK);
            }
            // Reached by index 23 and by any other unlisted index, including negative ones; passes
            // 1 as the third argument to WidgetUpdater.createPhotoSlotIntent.
            default: {
                Context c = (Context) p1;
                int id = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(c, "c");
                return WidgetUpdater.createPhotoSlotIntent(c, id, 1);
            }
        }
    }
}
