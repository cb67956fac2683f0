/*
 * An empty final subclass of EvalData that adds no members.
 */
package app.views;

import base.EvalData;

public final class OverlayView extends EvalData {
}
