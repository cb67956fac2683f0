package evaluation

/**
 * Steps an expression evaluation may still take. ExpressionEngine.evaluateNode uses one step for
 * every node it visits and fails with "Expression budget exceeded" once none are left, so one
 * budget shared by several evaluations caps their work together.
 */
class EvalBudget @JvmOverloads constructor(steps: Int = 2048) {
    @JvmField
    var remaining: Int = steps
}
