package app.widget3

/**
 * What HealthConnectCheck finds: no Health Connect, a provider needing an update, no read grant,
 * reads only while open, or fully connected. The settings screen maps the text by ordinal.
 */
enum class HealthAvailability { UNAVAILABLE, NEEDS_INSTALL, NOT_CONNECTED, FOREGROUND_ONLY, CONNECTED }
