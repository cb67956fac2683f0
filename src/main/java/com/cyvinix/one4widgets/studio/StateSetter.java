/*
 * One-argument callback whose kind decides how the incoming value is written into the single
 * captured MutableState. Most kinds cast the argument and store it. Kinds 7, 20, 22, 24, 26 and 27
 * store only when the text is within a length limit and otherwise keep the old value without any
 * signal. Kind 4 and the default branch read the state instead of writing it and return a computed
 * value, while every other kind returns Unit.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that stores its argument in a state; kind selects the argument type and any length limit.
 * Kind 4 builds a pack path instead, and the last kind maps a float through the function held in the state.
 */
public final class StateSetter extends Lambda implements Function1 {
    public final int kind;
    /**
     * The one state that every kind reads or writes; its value type depends on kind, ranging from
     * strings and numbers to a float function for the default branch.
     */
    public final MutableState $editingName$delegate$inlined;

    public StateSetter(final int kind, final MutableState $receiver) {
        super(1);
        this.kind = kind;
        this.$editingName$delegate$inlined = $receiver;
    }

    @Override
    public final Object invoke(final Object o) {
        // An argument of the wrong type for the kind fails with ClassCastException at the cast.
        switch (this.kind) {
            case 0: {
                final String it = (String) o;
                this.$editingName$delegate$inlined.setValue(it);
                return Unit.INSTANCE;
            }
            case 1: {
                final StudioDesignFilters.Content content = (StudioDesignFilters.Content) o;
                this.$editingName$delegate$inlined.setValue(content);
                return Unit.INSTANCE;
            }
            case 2: {
                final StudioDesignFilters.Material material = (StudioDesignFilters.Material) o;
                this.$editingName$delegate$inlined.setValue(material);
                return Unit.INSTANCE;
            }
            case 3: {
                final String it = (String) o;
                this.$editingName$delegate$inlined.setValue(it);
                return Unit.INSTANCE;
            }
            case 4: {
                final WidgetDocument document = (WidgetDocument) o;
                // Reads the state as a String and stores nothing; for example state "demo" and
                // document id "abc" give "pack/demo/abc".
                return "pack/" + (String) this.$editingName$delegate$inlined.getValue() + "/" + document.getId();
            }
            case 5: {
                final String it = (String) o;
                this.$editingName$delegate$inlined.setValue(it);
                return Unit.INSTANCE;
            }
            case 6: {
                // Records where the laid-out element's bounds start, as an offset.
                final androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) o;
                // The bounding box is measured relative to the root layout and clipped, since the
                // flag is true.
                final androidx.compose.ui.geometry.Rect bounds = androidx.compose.ui.layout.LayoutCoordinatesKt.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, true);
                // Only the top-left corner of the box is kept.
                final long offset = androidx.compose.ui.geometry.OffsetKt.Offset(bounds.getLeft(), bounds.getTop());
                this.$editingName$delegate$inlined.setValue(StudioJavaGlue.boxOffset(offset));
                return Unit.INSTANCE;
            }
            case 7: {
                final String it = (String) o;
                // Longer strings are dropped rather than truncated: an 81-character edit leaves
                // the state unchanged.
                if (it.length() <= 80) {
                    this.$editingName$delegate$inlined.setValue(it);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final String it = (String) o;
                this.$editingName$delegate$inlined.setValue(it);
                return Unit.INSTANCE;
            }
            case 9: {
                final String it = (String) o;
                this.$editingName$delegate$inlined.setValue(it);
                return Unit.INSTANCE;
            }
            case 10: {
                final String it = (String) o;
                this.$editingName$delegate$inlined.setValue(it);
                return Unit.INSTANCE;
            }
            case 11: {
                final String it = (String) o;
                this.$editingName$delegate$inlined.setValue(it);
                return Unit.INSTANCE;
            }
            case 12: {
                // Any Number is accepted and narrowed to float, so an Integer 3 is stored as 3.0f.
                final Float f = ((Number) o).floatValue();
                this.$editingName$delegate$inlined.setValue(f);
                return Unit.INSTANCE;
            }
            case 13: {
                final String it = (String) o;
                this.$editingName$delegate$inlined.setValue(it);
                return Unit.INSTANCE;
            }
            case 14: {
                // Narrowed to long, so a fractional Double loses its fraction.
                final Long l = ((Number) o).longValue();
                this.$editingName$delegate$inlined.setValue(l);
                return Unit.INSTANCE;
            }
            case 15: {
                final Float f = ((Number) o).floatValue();
                this.$editingName$delegate$inlined.setValue(f);
                return Unit.INSTANCE;
            }
            case 16: {
                final Boolean b = (Boolean) o;
                this.$editingName$delegate$inlined.setValue(b);
                return Unit.INSTANCE;
            }
            case 17: {
                final String it = (String) o;
                this.$editingName$delegate$inlined.setValue(it);
                return Unit.INSTANCE;
            }
            case 18: {
                // Stores the text "true" or "false" rather than a Boolean.
                final String it = String.valueOf(((Boolean) o).booleanValue());
                this.$editingName$delegate$inlined.setValue(it);
                return Unit.INSTANCE;
            }
            case 19: {
                final String it = (String) o;
                this.$editingName$delegate$inlined.setValue(it);
                return Unit.INSTANCE;
            }
            case 20: {
                final String it = (String) o;
                // Edits over 120 characters are ignored, and the previous text stays.
                if (it.length() <= 120) {
                    this.$editingName$delegate$inlined.setValue(it);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                final StudioPackFormat format = (StudioPackFormat) o;
                this.$editingName$delegate$inlined.setValue(format);
                return Unit.INSTANCE;
            }
            case 22: {
                final String it = (String) o;
                // Edits over 256 characters are ignored.
                if (it.length() <= 256) {
                    this.$editingName$delegate$inlined.setValue(it);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                final String it = (String) o;
                this.$editingName$delegate$inlined.setValue(it);
                return Unit.INSTANCE;
            }
            case 24: {
                final String it = (String) o;
                // Edits over 2000 characters are ignored.
                if (it.length() <= 2000) {
                    this.$editingName$delegate$inlined.setValue(it);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                final String it = (String) o;
                this.$editingName$delegate$inlined.setValue(it);
                return Unit.INSTANCE;
            }
            case 26: {
                final androidx.compose.ui.text.input.TextFieldValue value = (androidx.compose.ui.text.input.TextFieldValue) o;
                // The length limit applies to value.getText(), but the whole value is stored.
                if (value.getText().length() <= 120) {
                    this.$editingName$delegate$inlined.setValue(value);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                final String it = (String) o;
                // Same 80-character cut-off as kind 7; a longer edit is dropped whole.
                if (it.length() <= 80) {
                    this.$editingName$delegate$inlined.setValue(it);
                }
                return Unit.INSTANCE;
            }
            default: {
                final float floatValue = ((Number) o).floatValue();
                // Applies the Function1 held in the state to the float and returns its result cast
                // to Float; a result of any other type throws ClassCastException.
                return (Float) ((Function1) this.$editingName$delegate$inlined.getValue()).invoke(floatValue);
            }
        }
    }
}
