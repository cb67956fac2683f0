package com.cyvinix.one4widgets.studio;

import icons.PermissionChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.navigation.AppPalette;

import com.cyvinix.one4widgets.R;

/**
 * Composable content for a layer row icon. Variants 0 and 1 draw the delete icon, and any other
 * variant draws the visibility toggle icon.
 */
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
					// The content description is the localized delete string with the node's name
					// filled in.
					StudioUiGlue.icon(PermissionChecker.getDeleteIcon(), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete_layer, new Object[]{node.getName()}, composer, 0), null, palette.textSecondary, 4, composer, 0);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			case 1:
				androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
				if ((((Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
					// Same delete icon as variant 0, but with a modifier built from 19 and flags
					// 384 instead of 0 and 4.
					StudioUiGlue.icon(PermissionChecker.getDeleteIcon(), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete_layer, new Object[]{node.getName()}, composer2, 0), app.navigation.ThemeValues.size(modifier, 19), palette.textSecondary, 0, composer2, 0);
				} else {
					composer2.skipToGroupEnd();
				}
				return unit;
			default:
				androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
				if ((((Number) obj2).intValue() & 11) != 2 || !composer3.getSkipping()) {
					v0.e_2 icon;
					// Visible nodes use the shared icon, and hidden nodes use the visibility-off
					// icon.
					if (node.getVisible()) {
						icon = i8.D_2.v();
					} else {
						// Builds the "visibility off" icon once and caches it
						icon = x8.a_2.f;
						// The first hidden row to render fills x8.a_2.f, and later renders reuse
						// that instance rather than rebuilding the path.
						if (icon == null) {
							v0.d_2 builder = new v0.d_2("Rounded.VisibilityOff", false);
							int fillType = v0.z_2.a;
							p0.T_2 fill = new p0.T_2(p0.u_2.b);
							L3.l_2 path = B.H_2.e(12.0F, 6.5F);
							path.h(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
							path.h(0.0F, 0.51F, -0.1F, 1.0F, -0.24F, 1.46F);
							path.l(3.06F, 3.06F);
							path.h(1.39F, -1.23F, 2.49F, -2.77F, 3.18F, -4.53F);
							path.g(21.27F, 7.11F, 17.0F, 4.0F, 12.0F, 4.0F);
							path.h(-1.27F, 0.0F, -2.49F, 0.2F, -3.64F, 0.57F);
							path.l(2.17F, 2.17F);
							path.h(0.47F, -0.14F, 0.96F, -0.24F, 1.47F, -0.24F);
							path.f();
							path.m(2.71F, 3.16F);
							path.h(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
							path.l(1.97F, 1.97F);
							path.g(3.06F, 7.83F, 1.77F, 9.53F, 1.0F, 11.5F);
							path.g(2.73F, 15.89F, 7.0F, 19.0F, 12.0F, 19.0F);
							path.h(1.52F, 0.0F, 2.97F, -0.3F, 4.31F, -0.82F);
							path.l(2.72F, 2.72F);
							path.h(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
							path.h(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
							path.k(4.13F, 3.16F);
							path.h(-0.39F, -0.39F, -1.03F, -0.39F, -1.42F, 0.0F);
							path.f();
							path.m(12.0F, 16.5F);
							path.h(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
							path.h(0.0F, -0.77F, 0.18F, -1.5F, 0.49F, -2.14F);
							path.l(1.57F, 1.57F);
							path.h(-0.03F, 0.18F, -0.06F, 0.37F, -0.06F, 0.57F);
							path.h(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
							path.h(0.2F, 0.0F, 0.38F, -0.03F, 0.57F, -0.07F);
							path.k(14.14F, 16.0F);
							path.h(-0.65F, 0.32F, -1.37F, 0.5F, -2.14F, 0.5F);
							path.f();
							path.m(14.97F, 11.17F);
							path.h(-0.15F, -1.4F, -1.25F, -2.49F, -2.64F, -2.64F);
							path.l(2.64F, 2.64F);
							path.f();
							v0.d_2.a(builder, path.m, 0, fill);
							icon = builder.b();
							x8.a_2.f = icon;
						}
					}
					// The label names the action a toggle would take: "hide" for a visible node,
					// "show" for a hidden one.
					StudioUiGlue.icon(icon, androidx.compose.ui.res.StringResources_androidKt.stringResource(node.getVisible() ? R.string.studio_hide : R.string.studio_show, composer3, 0), app.navigation.ThemeValues.size(modifier, 19), palette.textSecondary, 0, composer3, 0);
				} else {
					composer3.skipToGroupEnd();
				}
				return unit;
		}
	}
}
