/*
 * Supplies composable content for a layer row's icons: variant 0 or 1 gives a delete icon, and any
 * other value gives a visibility icon, each tinted palette.textSecondary and labelled from string
 * resources. invoke receives the Composer and an integer of flags and draws through
 * StudioUiGlue.icon unless the skip test lets it skip the group. It always returns Unit.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.navigation.AppPalette;

import com.cyvinix.one4widgets.R;

public final class LayerRowActions extends Lambda implements Function2 {

	public final StudioNode node;

	public final AppPalette palette;

	public final int variant;

	public LayerRowActions(StudioNode node, AppPalette palette, int i) {
		super(2);
		this.variant = i;
		this.node = node;
		this.palette = palette;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
		Unit unit = Unit.INSTANCE;
		AppPalette palette = this.palette;
		StudioNode node = this.node;
		switch (this.variant) {
			case 0:
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
				// The icon is skipped only when the flag bits masked with 11 equal 2 and
				// composer.getSkipping() is true. Every other flag value draws it.
				if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
					// The content description is studio_delete_layer formatted with
					// node.getName(); this variant passes no modifier and 4 where the others pass
					// a size-19 modifier and 0.
					StudioUiGlue.icon(androidx.compose.material.icons.rounded.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Rounded.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete_layer, new Object[]{node.getName()}, composer, 0), null, palette.textSecondary, 4, composer, 0);
				} else {
					// skipToGroupEnd skips this group's content instead of drawing it.
					composer.skipToGroupEnd();
				}
				return unit;
			case 1:
				androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
				// Uses the same skip rule as variant 0.
				if ((((Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
					StudioUiGlue.icon(androidx.compose.material.icons.rounded.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Rounded.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete_layer, new Object[]{node.getName()}, composer2, 0), app.navigation.ThemeValues.size(modifier, 19), palette.textSecondary, 0, composer2, 0);
				} else {
					composer2.skipToGroupEnd();
				}
				return unit;
			default:
				androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
				if ((((Number) obj2).intValue() & 11) != 2 || !composer3.getSkipping()) {
					androidx.compose.ui.graphics.vector.ImageVector icon;
					// Icon and label both follow getVisible(): a visible node shows Visibility
					// with the studio_hide text, and a hidden one shows VisibilityOff with
					// studio_show.
					if (node.getVisible()) {
						icon = androidx.compose.material.icons.rounded.VisibilityKt.getVisibility(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
					} else {
						icon = androidx.compose.material.icons.rounded.VisibilityOffKt.getVisibilityOff(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
					}
					StudioUiGlue.icon(icon, androidx.compose.ui.res.StringResources_androidKt.stringResource(node.getVisible() ? R.string.studio_hide : R.string.studio_show, composer3, 0), app.navigation.ThemeValues.size(modifier, 19), palette.textSecondary, 0, composer3, 0);
				} else {
					composer3.skipToGroupEnd();
				}
				return unit;
		}
	}
}
