package app.widget.ui

/** The stock markets the stock screen offers: the name shown and the suffix its tickers carry. */
enum class InputValidator(val label: String, val suffix: String) {
    GLOBAL("Global", ""),
    NSE("NSE", ".NS"),
    BSE("BSE", ".BO"),
}
