/*
 * Immutable value key that combines relief settings with width, height and sizePx, so two keys
 * match only when all four agree; equals, hashCode and toString all cover these same four fields.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.jvm.internal.Intrinsics;
import hashing.IntHashUtils;

public final class ReliefCacheKey {

	public final StudioReliefSettings settings;

	public final int width;

	public final int height;

	public final int sizePx;

	public ReliefCacheKey(StudioReliefSettings studioReliefSettings, int i, int i2, int i3) {
		// A null settings fails fast here, so hashCode can call settings.hashCode() without a null
		// check.
		Intrinsics.checkNotNullParameter(studioReliefSettings, "settings");
		this.settings = studioReliefSettings;
		this.width = i;
		this.height = i2;
		this.sizePx = i3;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ReliefCacheKey)) {
			return false;
		}
		ReliefCacheKey reliefCacheKey = (ReliefCacheKey) obj;
		if (!Intrinsics.areEqual(this.settings, reliefCacheKey.settings) || this.width != reliefCacheKey.width || this.height != reliefCacheKey.height || this.sizePx != reliefCacheKey.sizePx) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// Settings, width and height are folded through IntHashUtils.combine, then the hash of
		// sizePx is added.
		return Integer.hashCode(this.sizePx) + IntHashUtils.combine(this.height, IntHashUtils.combine(this.width, this.settings.hashCode() * 31, 31), 31);
	}

	public final String toString() {
		return "Key(settings=" + this.settings + ", width=" + this.width + ", height=" + this.height + ", sizePx=" + this.sizePx + ")";
	}
}
