/*
 * Adapts applyColorSource to a one-argument Kotlin function: the constructor captures the editor
 * model, node and flag, and each invoke passes the received StudioColorSource along with them and
 * returns Unit.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ColorSourceSetter extends FunctionReferenceImpl implements Function1 {

	public final StudioEditorViewModel model;

	public final StudioNode node;

	public final boolean flag;

	public final int variant;

	public ColorSourceSetter(StudioEditorViewModel model, StudioNode node, boolean flag, int i) {
		// Arity 1 matches Function1; the name and signature strings are reference metadata that
		// invoke never reads.
		super(1, kotlin.jvm.internal.Intrinsics.Kotlin.class, "setSource", "ColorSourceControls$setSource(Lcom/cyvinix/one4widgets/studio/StudioEditorModel;Lcom/cyvinix/one4widgets/studio/StudioNode;ZLcom/cyvinix/one4widgets/studio/StudioColorSource;)V", 0);
		this.variant = i;
		// The stored fields are the same whatever i is; variant is kept only for invoke's switch.
		switch (i) {
			case 1:
				this.model = model;
				this.node = node;
				this.flag = flag;
				break;
			default:
				this.model = model;
				this.node = node;
				this.flag = flag;
				break;
		}
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.variant) {
			case 0:
				StudioColorSource studioColorSource = (StudioColorSource) obj;
				// A null argument fails here, before it reaches applyColorSource.
				Intrinsics.checkNotNullParameter(studioColorSource, "p0");
				StudioEditorHelpers.applyColorSource(studioColorSource, this.model, this.node, this.flag);
				return Unit.INSTANCE;
			default:
				StudioColorSource studioColorSource2 = (StudioColorSource) obj;
				Intrinsics.checkNotNullParameter(studioColorSource2, "p0");
				StudioEditorHelpers.applyColorSource(studioColorSource2, this.model, this.node, this.flag);
				return Unit.INSTANCE;
		}
	}
}
