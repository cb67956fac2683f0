package app.widget.render

/** One habit row of the HomeTen habits face: its name, streak in days, whether it is done today and set up. */
data class HabitRow(val name: String, val streak: Int, val doneToday: Boolean, val isSet: Boolean)
