package app.widget.render

// Kinds/members of WidgetUtils that no file of the program constructs or calls, moved verbatim;
// left out of the build (README). The label style is a WidgetPainter, a class no file holds.

object WidgetUtilsUncalled {

    private val LABEL_STYLE = WidgetPainter(0)

    val labelStyle: WidgetPainter get() = LABEL_STYLE
}
