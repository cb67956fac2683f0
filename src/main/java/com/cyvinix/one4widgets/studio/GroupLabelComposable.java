/*
 * A two-argument Compose lambda that draws one label string in a way chosen by its branch number,
 * using the Composer and changed-flags values that the runtime passes to invoke. Most branches
 * pass the label straight to StudioControls.captionText, at different sizes and flags, or to
 * StudioUiGlue.text. Branch 4 treats the label as a phone data group key and draws that group's
 * resolved string title. Branch 12 draws a backup or restore string. Branch 10 hands the label to
 * StudioPanels.healthHistorySection. The chosen branch and the label are fixed at construction, so
 * each instance always takes the same path.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GroupLabelComposable extends Lambda implements Function2 {
    /**
     * Selects the path through invoke: values 0 to 15 each have their own case, and any other
     * value falls to the default case, which draws plain text through StudioUiGlue.text.
     */
    public final int branch;

    /**
     * Drawn as given by most branches; branch 4 reads it as a group key and branch 12 compares it
     * with "backup", so for those two it is a key rather than display text.
     */
    public final String label;

    /**
     * Always selects branch 10, the health history section, whatever int is passed in.
     */
    public GroupLabelComposable(String label, int flags) {
        super(2);
        this.branch = 10;
        this.label = label;
    }

    /**
     * Takes the branch number explicitly; this is how every branch other than 10 is reached.
     */
    public GroupLabelComposable(String label, int branch, byte marker) {
        super(2);
        this.branch = branch;
        this.label = label;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        switch (this.branch) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                // Drawing is skipped only when the changed bits under mask 0xB equal 2 and
                // composer.getSkipping() holds. Every branch except 10 repeats this check.
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Branches 0 to 3 make this identical call at size 20 with the fifth argument
                    // true; branch 7 differs only by using size 21.
                    StudioControls.captionText(this.label, null, false, 20, true, composer, 27648, 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioControls.captionText(this.label, null, false, 20, true, composer, 27648, 6);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioControls.captionText(this.label, null, false, 20, true, composer, 27648, 6);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioControls.captionText(this.label, null, false, 20, true, composer, 27648, 6);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Opens a replace group around the resource lookup. The matching
                    // endReplaceGroup below runs on the same path, before captionText, which keeps
                    // the composer's group stack balanced; moving either call would break it.
                    composer.startReplaceGroup(-906765340);
                    String group = this.label;
                    // title resource for the phone data group
                    int titleRes;
                    // A Java switch on a String throws NullPointerException for a null label. Any
                    // key not listed, for example "storage", falls to studio_phone_group_other.
                    // "health", "calendar", "time", "music" and "weather" reuse the block title
                    // strings rather than phone group strings.
                    switch (group) {
                        case "resources":
                            titleRes = R.string.studio_phone_group_resources;
                            break;
                        case "device":
                            titleRes = R.string.studio_phone_group_device;
                            break;
                        case "health":
                            titleRes = R.string.studio_health_steps;
                            break;
                        case "battery":
                            titleRes = R.string.studio_phone_group_battery;
                            break;
                        case "calendar":
                            titleRes = R.string.studio_calendar_block;
                            break;
                        case "all":
                            titleRes = R.string.studio_phone_all;
                            break;
                        case "time":
                            titleRes = R.string.studio_clock_block;
                            break;
                        case "music":
                            titleRes = R.string.studio_music_block;
                            break;
                        case "sound":
                            titleRes = R.string.studio_phone_group_sound;
                            break;
                        case "weather":
                            titleRes = R.string.studio_weather_block;
                            break;
                        case "display":
                            titleRes = R.string.studio_phone_group_display;
                            break;
                        case "network":
                            titleRes = R.string.studio_phone_group_network;
                            break;
                        case "bluetooth":
                            titleRes = R.string.studio_phone_group_bluetooth;
                            break;
                        default:
                            titleRes = R.string.studio_phone_group_other;
                            break;
                    }
                    // Resolves the chosen resource id to text in the current configuration, using
                    // the composer that was passed in.
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(titleRes, composer, 0);
                    composer.endReplaceGroup();
                    // The resolved title is drawn at size 12 with the fifth argument false, the
                    // same call that branches 9 and 14 make with the raw label.
                    StudioControls.captionText(title, null, false, 12, false, composer, 3072, 22);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Branches 5, 6, 8, 11 and 13 and the default case all make this call: only
                    // the label and the composer carry data, and every other argument is zero,
                    // null or false apart from 131070.
                    StudioUiGlue.text(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioUiGlue.text(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioControls.captionText(this.label, null, false, 21, true, composer, 27648, 6);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioUiGlue.text(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioControls.captionText(this.label, null, false, 12, false, composer, 3072, 22);
                }
                return Unit.INSTANCE;
            }
            // Branch 10 ignores the changed flags, never skips, and always passes androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                ((Number) changed).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Passes the label through unchanged; any lookup or drawing of the health history
                // happens inside StudioPanels.
                StudioPanels.healthHistorySection(this.label, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioUiGlue.text(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A label of exactly "backup" selects the backup key string, and any other
                    // label selects the restore string, so the label itself is never shown on this
                    // branch.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(this.label.equals("backup") ? R.string.studio_pack_key_backup
                                    : R.string.studio_pack_key_restore, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioUiGlue.text(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioControls.captionText(this.label, null, false, 12, false, composer, 3072, 22);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Compared with branches 9 and 14, only the third argument, now true, and the
                    // trailing ints 3456 and 18 differ.
                    StudioControls.captionText(this.label, null, true, 12, false, composer, 3456, 18);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                if ((((Number) changed).intValue() & 0xB) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StudioUiGlue.text(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
