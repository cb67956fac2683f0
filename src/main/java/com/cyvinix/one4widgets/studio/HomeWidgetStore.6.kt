package com.cyvinix.one4widgets.studio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface

import java.io.File

// Helpers that collect the keys and expressions a widget document uses, draw the studio
// banner, and read the extra slot count and the credentials files. Declared elsewhere in
// this object:
//   fun collectUsedBindings(doc: WidgetDocument): Set<String>
object HomeWidgetStore {
    @JvmField
    var previewBitmap: Bitmap? = null

    fun referencedKeys(doc: WidgetDocument): LinkedHashSet<String> {
        // LinkedHashSet keeps first-seen order and drops repeated roots.
        val used = LinkedHashSet<String>()
        for (binding in collectUsedBindings(doc)) {
            // Root is the text before the first '.', or the whole binding when it has no dot.
            val root = binding.substringBefore('.')
            if (root !in listOf("globals", "colors", "inputs", "state")) {
                used += root
            }
        }
        val style = doc.nodes + doc.components.flatMap { it.nodes }
        // Nodes coloured from system colours depend on the "system" source.
        if (style.any {
                it.style.colorSource in
                    listOf(StudioColorSource.SYSTEM_TEXT, StudioColorSource.SYSTEM_ACCENT, StudioColorSource.SYSTEM_SECONDARY) ||
                it.style.strokeColorSource in
                    listOf(StudioColorSource.SYSTEM_TEXT, StudioColorSource.SYSTEM_ACCENT, StudioColorSource.SYSTEM_SECONDARY)
            }
        ) {
            used += "system"
        }
        if (collectUsedBindings(doc).any { it in setOf("clock.nextAlarm", "clock.alarmDate", "clock.hasAlarm", "clock.alarmTimestamp") }) {
            used += "alarm"
        }
        return used
    }

    fun createBanner(): Bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888).also { bitmap ->
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = LinearGradient(0f, 0f, 256f, 256f, 0xFF272839.toInt(), 0xFFE0393E.toInt(), Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, 256f, 256f, paint)
        // Clearing the shader lets the plain colours below take effect.
        paint.shader = null
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 13f
        paint.color = 0xFFF5DFC6.toInt()
        // Ring radii are 27, 50, 73 and 96.
        repeat(4) { canvas.drawCircle(169f, 82f, 27f + it * 23f, paint) }
        paint.style = Paint.Style.FILL
        paint.color = 0xFF272839.toInt()
        canvas.drawRect(0f, 188f, 256f, 256f, paint)
        paint.color = 0xFFF5DFC6.toInt()
        paint.textSize = 18f
        paint.typeface = Typeface.DEFAULT_BOLD
        canvas.drawText("STUDIO SESSIONS", 18f, 224f, paint)
    }

    fun collectNodeExpressions(n: StudioNode): ArrayList<String> {
        val expressions = listOf(
            n.content.expression,
            n.style.progress.expression,
            n.style.colorExpression,
            n.style.fontSizeExpression,
            n.visibilityExpression,
        )
        val inputExpressions = n.component.inputs.values.map { it.expression }
        return ArrayList(expressions + inputExpressions)
    }

    fun getExtraSlots(context: Context): Int =
        context.getSharedPreferences("rewarded_widget_access", Context.MODE_PRIVATE)
            .getInt("studio_extra_slots", 0).coerceIn(0, 3)

    fun getCredentialsFile(context: Context, input: String): File {
        // Input must be 1 to 80 letters, digits, '_' or '-', so it can hold no '/' or '.' and the
        // file stays directly inside studio_credentials; anything else throws
        // IllegalArgumentException.
        require(Regex("[A-Za-z0-9_-]{1,80}").matches(input))
        // The directory is created on every call if absent and lives under noBackupFilesDir, which
        // Android excludes from backup.
        return File(File(context.noBackupFilesDir, "studio_credentials").apply { mkdirs() }, input)
    }
}
