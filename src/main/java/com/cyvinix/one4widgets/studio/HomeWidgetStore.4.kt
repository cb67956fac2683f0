package com.cyvinix.one4widgets.studio

import android.content.Context
import android.net.Uri
import android.os.Bundle
import eval.EvalBudget
import java.util.Calendar
import java.util.TimeZone

object HomeWidgetStore {

    @JvmField
    @Volatile
    var idCounter: Long = 0L

    fun resolveNode(
        budget: EvalBudget,
        node: StudioNode,
        data: DataSnapshot,
    ): StudioNode {
        // A blank, failing or non-toggle expression leaves the node visible; node.visible is
        // combined with this value below.
        val visible = evaluateExpression(
            data = data,
            budget = budget,
            expression = node.visibilityExpression,
            type = GlobalType.TOGGLE,
        )?.asBoolean() ?: true
        val color = evaluateExpression(
            data = data,
            budget = budget,
            expression = node.style.colorExpression,
            type = GlobalType.COLOR,
        )?.asColor() ?: node.style.color

        val fontSize = evaluateExpression(
            data = data,
            budget = budget,
            expression = node.style.fontSizeExpression,
            type = GlobalType.NUMBER,
        )?.asDouble()?.toFloat()?.coerceIn(4f, 500f) ?: node.style.fontSize

        val mirrorResId = if (isWeatherIcon(node)) {
            val key = node.content.binding
                .takeIf { it in HourlyForecastMap.iconKeys } ?: "weather.icon"
            data.values[key] ?: node.icon
        } else {
            node.icon
        }

        val resolvedVisibility = node.visible && visible
        val rotationDegrees = if (node.clockMotion == ClockMotion.NONE) {
            node.rotation
        } else {
            val z = node.clock.zone
            val calendar = Calendar.getInstance(
                if (z.isBlank()) TimeZone.getDefault() else TimeZone.getTimeZone(z)
            ).apply {
                timeInMillis = data.timestamp
            }
            val minuteFraction = calendar.get(Calendar.MINUTE).toFloat()
            // Calendar.HOUR runs 0 to 11, so each hour is 30 degrees and the whole minutes move
            // the hand within it. At 3:30 that gives (3 + 30/60) * 30 = 105; seconds are ignored.
            val hourDegrees = (calendar[Calendar.HOUR] + minuteFraction / 60f) * 30f
            // Each whole minute is 6 degrees, so 30 minutes gives 180.
            val minuteDegrees = minuteFraction * 6f
            // The clock angle is added to the node's own rotation, so the rotation sets the hand's
            // rest angle.
            node.rotation + when (node.clockMotion) {
                ClockMotion.HOUR -> hourDegrees
                ClockMotion.MINUTE -> minuteDegrees
                else -> 0f
            }
        }

        val resolvedContent = when {
            (node.kind == NodeKind.IMAGE && node.content.binding == "music.art") -> {
                node.content
            }

            (node.content.expression.isBlank() && node.content.binding.startsWith("clock.") &&
                    !node.content.format.isBlank()) -> {
                StudioValue(
                    node.content.resolve(data)
                )
            }

            (node.content.binding.startsWith("date.") || TimeBindings.startTimestampKey(node.content.binding) != null) && !node.content.format.isBlank() -> {
                StudioValue(
                    node.content.resolve(data)
                )
            }

            else -> {
                resolveValue(
                    budget,
                    node.content,
                    data,
                    renderTemplate = node.kind == NodeKind.TEXT,
                )
            }
        }


        // Expressions are cleared so the returned node holds only literal values.
        val resolved = node.copy(
            visible = resolvedVisibility,
            rotation = rotationDegrees,
            content = resolvedContent,
            icon = mirrorResId,
            visibilityExpression = "",
            style = node.style.copy(
                color = color,
                fontSize = fontSize,
                colorExpression = "",
                fontSizeExpression = "",
                progress = resolveValue(
                    budget,
                    node.style.progress,
                    data,
                    GlobalType.NUMBER
                )
            ),
        )
        var current = resolved
        // Rules run in list order on the already resolved node, so a later action on the same
        // property wins.
        for (rule in resolved.rules.filter { it.enabled }) {
            val ruleResult = evaluateRule(rule, data)
            val actions = when (ruleResult) {
                true -> rule.actions
                false -> rule.elseActions
                // A rule that cannot be evaluated applies neither branch.
                null -> emptyList()
            }
            for (action in actions) {
                current = when (action.property) {
                    RuleProperty.VISIBILITY -> {
                        // This reads resolved.visible rather than current, so a rule can never
                        // show a node hidden by its flag or expression. A later rule can still
                        // show a node that an earlier rule hid.
                        current.copy(visible = resolved.visible && action.value.toBoolean())
                    };

                    RuleProperty.FONT_SIZE -> current.copy(
                        style = current.style.copy(fontSize = action.value.toFloat())
                    )

                    RuleProperty.ROTATION -> current.copy(rotation = action.value.toFloat())

                    RuleProperty.COLOR -> {
                        current.copy(
                            style = current.style.copy(
                                color = parseGlobalValue(
                                    type = GlobalType.COLOR,
                                    text = action.value
                                ).asColor(),
                                colorSource = StudioColorSource.CUSTOM
                            )
                        )
                    }

                    RuleProperty.TEXT -> {
                        current.copy(
                            content = StudioValue(action.value)
                        )
                    }

                    RuleProperty.OPACITY -> {
                        current.copy(
                            style = current.style.copy(
                                opacity = action.value.toFloat()
                            )
                        )
                    }

                    RuleProperty.X -> current.copy(
                        bounds = current.bounds.copy(x = action.value.toFloat())
                    )

                    RuleProperty.Y -> {
                        current.copy(
                            bounds = current.bounds.copy(y = action.value.toFloat())
                        )
                    }
                }
            }
        }
        return current
    }

    fun placeNodeAtAnchors(
        document: WidgetDocument,
        node: StudioNode,
        horizontal: Anchor = node.layout.horizontal,
        vertical: Anchor = node.layout.vertical,
    ): StudioNode? = anchorNode(
        document = document,
        node = node,
        horizontal = horizontal,
        vertical = vertical,
    )

    fun evaluateExpression(
        data: DataSnapshot,
        budget: EvalBudget,
        expression: String,
        type: GlobalType,
    ): FormulaValue? {
        // A blank expression, a parse or evaluation error, or a result of the wrong type all give
        // null, so callers fall back to stored values.
        if (expression.isBlank()) return null

        return runCatching {
            ExpressionEngine
                .evaluate(
                    ast = ExpressionEngine.parse(expression),
                    data = data,
                    budget = budget,
                    mapper = StudioFilterMapper(data, 0),
                )
                .takeIf { value -> value.type == type } ?: throw IllegalArgumentException("Incorrect value type")
        }.getOrNull()
    }

    fun unionBounds(
        doc: WidgetDocument,
        ids: Set<String>,
        data: DataSnapshot,
    ): StudioBounds? {
        // Corners are used rather than boxes, so rotated nodes are fully covered. Corners (10,20)
        // and (50,5) give x 10, y 5, width 40, height 15. No matching nodes gives null.
        val corners = selectTopLevelNodesWithData(doc, ids, data).flatMapTo(mutableListOf()) { resolved ->
            resolved.corners
        }
        return corners.takeIf { points -> points.isNotEmpty() }?.run {
            val minX = minOf { corner -> corner.x }
            val minY = minOf { corner -> corner.y }
            val maxX = maxOf { corner -> corner.x }
            val maxY = maxOf { corner -> corner.y }
            StudioBounds(
                x = minX,
                y = minY,
                width = maxX - minX,
                height = maxY - minY,
            )
        }
    }

    fun resolveValue(
        budget: EvalBudget,
        value: StudioValue,
        data: DataSnapshot,
        type: GlobalType? = null,
        renderTemplate: Boolean = false,
    ): StudioValue {
        // For text nodes a template takes priority over the expression and binding.
        if (renderTemplate && value.template.isNotEmpty()) {
            return StudioValue(
                value = BindingTemplate.renderTemplate(
                    template = value.template,
                    data = data,
                )
            )
        }
        // A value with no source is returned unchanged, including its format.
        if (value.expression.isBlank() && value.binding.isBlank()) return value
        return runCatching {
            val resolvedValue = if (!value.expression.isBlank()) {
                ExpressionEngine
                    .evaluate(
                        ast = ExpressionEngine.parse(value.expression),
                        data = data,
                        budget = budget,
                        mapper = StudioFilterMapper(data, 1),
                    )
            } else {
                ExpressionEngine.resolveValue(
                    key = value.binding,
                    data = data,
                )
            }.also {
                // A type mismatch is thrown so that the fallback text is used instead.
                if (type != null && it.type != type) {
                    throw IllegalArgumentException("Incorrect value type")
                }
            }

            // Unit formatting applies only to bound values rendered as text. The unit is hidden
            // when the value has its own format.
            if (renderTemplate && value.expression.isBlank()) {
                UnitRegistry.format(
                    binding = value.binding,
                    rawValue = resolvedValue.asString(),
                    locale = data.locale,
                    showUnit = value.showUnit && value.format.isBlank(),
                )
            } else {
                resolvedValue.asString()
            }
        }.getOrElse {
            // Any failure yields the fallback, which is still passed through the value's format
            // below.
            value.fallback
        }.let { text ->
            // Apply the value's own format to the resolved text, with the source cleared.
            if (!value.format.isBlank()) {
                value
                    .copy(
                        expression = "",
                        binding = "",
                    )
                    .copy(value = text)
                    .resolve(data)
            } else {
                text
            }
        }.let { text -> StudioValue(text) }
    }

    // Asks the home app's provider; only replies of protocol version 2 are accepted.
    fun queryHomeWidgetBundle(
        context: Context,
        method: String,
        extras: Bundle?,
    ): Bundle? = listOf("com.example.launcher").firstNotNullOfOrNull { pkg ->
        runCatching {
            context.contentResolver.call(
                Uri.parse("content://$pkg.widgetstudio"),
                method,
                /* arg = */
                null,
                /* extras = */
                extras,
            )
        }.getOrNull()?.takeIf { bundle ->
            bundle.getInt("version") == 2
        }
    }
}
