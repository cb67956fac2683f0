/*
 * Holds three lists of home targets, for pages, folders and scenes, and hands back the one
 * matching a tap kind; the no-argument constructor fills all three with EmptyList. Equality
 * compares the lists pairwise, and the hash combines all three.
 */
package com.cyvinix.one4widgets.studio;

import java.util.List;

import helpers.MathUtils;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class StudioHomeTargets {
    public final List folders;
    public final List pages;
    public final List scenes;

    public StudioHomeTargets() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    public final List targetsFor(TapKind tapKind) {
        // Only HOME_PAGE, HOME_FOLDER and HOME_SCENE select a stored list; every other kind yields
        // EmptyList. A null tapKind throws NullPointerException at the switch.
        switch (tapKind) {
            case HOME_PAGE:
                return this.pages;
            case HOME_FOLDER:
                return this.folders;
            case HOME_SCENE:
                return this.scenes;
            default:
                return EmptyList.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudioHomeTargets)) {
            return false;
        }
        StudioHomeTargets studioHomeTargets = (StudioHomeTargets) obj;
        return Intrinsics.areEqual(this.pages, studioHomeTargets.pages) && Intrinsics.areEqual(this.folders, studioHomeTargets.folders) && Intrinsics.areEqual(this.scenes, studioHomeTargets.scenes);
    }

    @Override
    public final int hashCode() {
        // The pages hash is multiplied by 31 before folders are combined into it, and the scenes
        // hash is added last, so swapping lists changes the result.
        return this.scenes.hashCode() + MathUtils.hashWithList(this.pages.hashCode() * 31, 31, this.folders);
    }

    @Override
    public final String toString() {
        return "StudioHomeTargets(pages=" + this.pages + ", folders=" + this.folders + ", scenes=" + this.scenes + ")";
    }

    /**
     * Parameters arrive in pages, folders, scenes order, unlike the field declarations, and are
     * stored as given.
     */
    public StudioHomeTargets(List list, List list2, List list3) {
        this.pages = list;
        this.folders = list2;
        this.scenes = list3;
    }
}
