/*
 * Kinds of action a widget tap can carry; ReceiverWorker acts on TOGGLE, INCREMENT, SET_STATE,
 * REFRESH and TASKER and ignores all the others.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TapKind {
    EDIT,
    CLOCK,
    CALENDAR,
    WEATHER,
    MUSIC,
    PLAY_PAUSE,
    PREVIOUS,
    NEXT,
    APP,
    URL,
    NONE,
    TOGGLE,
    INCREMENT,
    SET_STATE,
    REFRESH,
    TASKER,
    HOME_SEARCH,
    HOME_DRAWER,
    HOME_PAGE,
    HOME_FOLDER,
    HOME_SCENE;

    /**
     * Built once from values(), so the order of entries follows declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
