package app.widget.ui

import app.widget3.WidgetHelper
import com.cyvinix.one4widgets.MainActivity
import kotlinx.coroutines.delay

/**
 * Suspends, so cancelling the caller's coroutine during the delay skips the news.
 */
suspend fun StartupCheck(activity: MainActivity) {
    // Wait four seconds before showing the news.
    delay(4000)
    WidgetHelper.showUnseenNews(activity)
}
