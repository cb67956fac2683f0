package base;

/**
 * The common superclass of app.views.ContentView and OverlayView, which add nothing to it. Nothing in
 * the tree shows what it holds, so it holds nothing.
 */
public class EvalData {
}
