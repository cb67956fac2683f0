/*
 * Turns one untyped value from an editor control into an edited copy of a StudioNode and hands
 * that copy to the view model. The constructor fixes the node snapshot and an operation code. On
 * each call, invoke switches on the code and casts the value to the type that operation expects:
 * Number, Boolean, String, StackMode, FontSizeMode, Sizing or StudioStyle. It then copies only the
 * nested section it changes (style, layout or bounds) and calls either replaceNode or updateNode.
 * Codes 0 to 16 are handled inline, 17 to 28 go to private helpers, and any other code, negative
 * ones included, edits height through replaceNode.
 */
package com.cyvinix.one4widgets.studio

import kotlin.jvm.internal.Lambda

/**
 * Applies one kind of edit, selected by [opIndex], to [node] and passes the edited copy to
 * [updater]. [StudioEditorViewModel.replaceNode] and [StudioEditorViewModel.updateNode] are
 * used in pairs for the same property.
 */
class StudioNodeEdit(
  private val updater: StudioEditorViewModel,
  private val node: StudioNode,
  private val opIndex: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

  // The incoming value is a percentage.
  private fun updateOpacity(value: Any?) {
    // Divides by 100 to store a fraction, so 40 becomes 0.4 and 100 becomes 1.0.
    val number = value as Number
    val floatValue = number.toFloat()
    // Reads the constructor snapshot, not the view model's current node, so every field this edit
    // does not set is copied from that snapshot even if the view model has changed it since.
    val current = node
    updater.updateNode(
      current.copy(style = current.style.copy(opacity = floatValue / 100))
    )
  }

  private fun replaceFontSize(value: Any?) {
    // Writes fontSizeExpression together with fontSize, so a numeric size entered here overwrites
    // any expression set through op 4; op 4 in turn leaves fontSize at the snapshot's value.
    val number = value as Number
    val floatValue = number.toFloat()
    val current = node
    updater.replaceNode(
      current.copy(style = current.style.copy(fontSize = floatValue, fontSizeExpression = ""))
    )
  }

  private fun updateFontSize(value: Any?) {
    val number = value as Number
    val floatValue = number.toFloat()
    val current = node
    updater.updateNode(
      current.copy(style = current.style.copy(fontSize = floatValue, fontSizeExpression = ""))
    )
  }

  private fun replaceLetterSpacing(value: Any?) {
    val number = value as Number
    val floatValue = number.toFloat()
    val current = node
    updater.replaceNode(
      current.copy(style = current.style.copy(letterSpacing = floatValue))
    )
  }

  private fun updateLetterSpacing(value: Any?) {
    val number = value as Number
    val floatValue = number.toFloat()
    val current = node
    updater.updateNode(
      current.copy(style = current.style.copy(letterSpacing = floatValue))
    )
  }

  private fun updateItemSpacing(value: Any?) {
    val number = value as Number
    val floatValue = number.toFloat()
    val current = node
    updater.updateNode(
      current.copy(layout = current.layout.copy(gap = floatValue))
    )
  }

  private fun updateStackMode(value: Any?) {
    // Needs an actual StackMode instance; any other value makes the cast throw.
    val mode = value as StackMode
    val current = node
    updater.updateNode(
      current.copy(layout = current.layout.copy(stack = mode))
    )
  }

  private fun updateWidth(value: Any?) {
    val number = value as Number
    val floatValue = number.toFloat()
    val current = node
    updater.updateNode(
      current.copy(bounds = current.bounds.copy(width = floatValue))
    )
  }

  private fun updateHeight(value: Any?) {
    val number = value as Number
    val floatValue = number.toFloat()
    val current = node
    updater.updateNode(
      current.copy(bounds = current.bounds.copy(height = floatValue))
    )
  }

  private fun updateSizing(value: Any?) {
    val sizing = value as StudioAutoLayout.Sizing
    val current = node
    val layout = current.layout
    // The when is exhaustive over the three Sizing values. No option sets hugWidth without
    // hugContent (the height hug).
    val newLayout = when (sizing) {
      StudioAutoLayout.Sizing.FIXED -> layout.copy(hugContent = false, hugWidth = false)
      StudioAutoLayout.Sizing.HUG_HEIGHT -> layout.copy(hugContent = true, hugWidth = false)
      StudioAutoLayout.Sizing.HUG -> layout.copy(hugContent = true, hugWidth = true)
    }
    // Only hugContent and hugWidth differ from the snapshot; gap, stack and the other layout
    // fields keep their old values.
    updater.updateNode(current.copy(layout = newLayout))
  }

  private fun replaceWidth(value: Any?) {
    val number = value as Number
    val floatValue = number.toFloat()
    val current = node
    updater.replaceNode(
      current.copy(bounds = current.bounds.copy(width = floatValue))
    )
  }

  /**
   * Same cast and same updateNode edit of width as updateWidth, so ops 24 and 28 have identical
   * effects.
   */
  private fun applyWidth(value: Any?) {
    val number = value as Number
    val floatValue = number.toFloat()
    val current = node
    updater.updateNode(
      current.copy(bounds = current.bounds.copy(width = floatValue))
    )
  }

  /**
   * A null value or one of the wrong type makes the cast throw before updater is reached, so a
   * failed call sends nothing to the view model.
   */
  override fun invoke(value: Any?) {
    when (opIndex) {
      0 -> {
        // Ops 0 and 1, 8 and 9, 10 and 11, 12 and 13, and 14 and 15 form replace/update pairs for
        // line spacing, radius, stroke width, start angle and sweep angle.
        val number = value as Number
        val floatValue = number.toFloat()
        val current = node
        updater.replaceNode(
          current.copy(style = current.style.copy(lineSpacing = floatValue))
        )
      }
      1 -> {
        val number = value as Number
        val floatValue = number.toFloat()
        val current = node
        updater.updateNode(
          current.copy(style = current.style.copy(lineSpacing = floatValue))
        )
      }
      2 -> {
        // Boolean ops 2 and 5 require a real Boolean; a number such as 1 fails the cast.
        val flag = value as Boolean
        val current = node
        updater.updateNode(
          current.copy(style = current.style.copy(autoFit = flag))
        )
      }
      3 -> {
        val number = value as Number
        val floatValue = number.toFloat()
        val current = node
        // toInt truncates toward zero: 3.9 gives 3 lines and -0.5 gives 0.
        updater.updateNode(
          current.copy(style = current.style.copy(maxLines = floatValue.toInt()))
        )
      }
      4 -> {
        val text = value as String
        val current = node
        updater.updateNode(
          current.copy(style = current.style.copy(fontSizeExpression = text))
        )
      }
      5 -> {
        val flag = value as Boolean
        val current = node
        updater.updateNode(
          current.copy(style = current.style.copy(italic = flag))
        )
      }
      6 -> {
        val mode = value as FontSizeMode
        val current = node
        updater.updateNode(
          current.copy(style = current.style.copy(fontSizeMode = mode))
        )
      }
      7 -> {
        val style = value as StudioStyle
        // Swaps in the whole style object, so every style field, opacity, radius and font settings
        // included, comes from the argument rather than the snapshot.
        updater.updateNode(node.copy(style = style))
      }
      8 -> {
        val number = value as Number
        val floatValue = number.toFloat()
        val current = node
        updater.replaceNode(
          current.copy(style = current.style.copy(radius = floatValue))
        )
      }
      9 -> {
        val number = value as Number
        val floatValue = number.toFloat()
        val current = node
        updater.updateNode(
          current.copy(style = current.style.copy(radius = floatValue))
        )
      }
      10 -> {
        val number = value as Number
        val floatValue = number.toFloat()
        val current = node
        updater.replaceNode(
          current.copy(style = current.style.copy(strokeWidth = floatValue))
        )
      }
      11 -> {
        val number = value as Number
        val floatValue = number.toFloat()
        val current = node
        updater.updateNode(
          current.copy(style = current.style.copy(strokeWidth = floatValue))
        )
      }
      12 -> {
        val number = value as Number
        val floatValue = number.toFloat()
        val current = node
        updater.replaceNode(
          current.copy(style = current.style.copy(startAngle = floatValue))
        )
      }
      13 -> {
        val number = value as Number
        val floatValue = number.toFloat()
        val current = node
        updater.updateNode(
          current.copy(style = current.style.copy(startAngle = floatValue))
        )
      }
      14 -> {
        val number = value as Number
        val floatValue = number.toFloat()
        val current = node
        updater.replaceNode(
          current.copy(style = current.style.copy(sweepAngle = floatValue))
        )
      }
      15 -> {
        val number = value as Number
        val floatValue = number.toFloat()
        val current = node
        updater.updateNode(
          current.copy(style = current.style.copy(sweepAngle = floatValue))
        )
      }
      // Replace counterpart of op 17 with the same percentage conversion: 25 becomes 0.25.
      16 -> {
        val number = value as Number
        val floatValue = number.toFloat()
        val current = node
        val edited = current.copy(
          style = current.style.copy(opacity = floatValue / 100)
        )
        updater.replaceNode(edited)
      }
      // Remaining pairs: 16 and 17 for opacity, 18 and 19 for font size, 20 and 21 for letter
      // spacing, and 27 with 24 or 28 for width.
      17 -> updateOpacity(value)
      18 -> replaceFontSize(value)
      19 -> updateFontSize(value)
      20 -> replaceLetterSpacing(value)
      21 -> updateLetterSpacing(value)
      22 -> updateItemSpacing(value)
      23 -> updateStackMode(value)
      24 -> updateWidth(value)
      25 -> updateHeight(value)
      26 -> updateSizing(value)
      27 -> replaceWidth(value)
      28 -> applyWidth(value)
      else -> {
        // Catch-all for any code outside 0 to 28; it replaces height as the counterpart of op 25,
        // so an unexpected code such as 29 or -1 still edits height instead of being ignored.
        val number = value as Number
        val floatValue = number.toFloat()
        val current = node
        updater.replaceNode(
          current.copy(bounds = current.bounds.copy(height = floatValue))
        )
      }
    }
  }
}
