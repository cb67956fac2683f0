package health

/** Today's health figures for the drawn health faces: steps, kcal, active minutes, bpm and minutes of sleep. */
data class HealthSnapshot(
    val steps: Int,
    val calories: Int,
    val activeMinutes: Int,
    val heartRate: Int,
    val sleepMinutes: Int,
)
