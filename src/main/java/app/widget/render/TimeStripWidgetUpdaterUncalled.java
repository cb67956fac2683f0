package app.widget.render;

import app.widget.collections.MapUtils;
import kotlin.Pair;

// Kinds/members of TimeStripWidgetUpdater that no file of the program constructs or calls, moved
// verbatim; left out of the build (README): the strip-format table (getStripTimeFormat is handed
// each pattern by the providers).

public abstract class TimeStripWidgetUpdaterUncalled {
	public static final Object STRIP_FORMATS = MapUtils.pairsToMap(
			new Pair("TimeStripWidget", null),
			new Pair("TimeSecStripWidget", "@seconds"),
			new Pair("WeekdayStripWidget", "EEE"),
			new Pair("DateStripWidget", "d MMM"),
			new Pair("DayDateStripWidget", "EEE d"),
			new Pair("Time12StripWidget", "h:mm a"));
}
