package app.navigation

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles in the Sora family, for the Material typography slots that AppTheme fills. */
object AppTextStyles {
    @JvmField
    val b = TextStyle(fontFamily = AppTheme.soraFontFamily, fontWeight = FontWeight.Bold, fontSize = 28.sp, lineHeight = 34.sp)

    @JvmField
    val c = TextStyle(fontFamily = AppTheme.soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 22.sp, lineHeight = 28.sp)

    @JvmField
    val d = TextStyle(fontFamily = AppTheme.soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 22.sp)

    @JvmField
    val e = TextStyle(fontFamily = AppTheme.soraFontFamily, fontWeight = FontWeight.Normal, fontSize = 15.sp, lineHeight = 21.sp)

    /** Between e and g: the studio's chip rows set their own size over it (a plain guess). */
    @JvmField
    val f = TextStyle(fontFamily = AppTheme.soraFontFamily, fontWeight = FontWeight.Normal, fontSize = 13.sp, lineHeight = 18.sp)

    @JvmField
    val g = TextStyle(fontFamily = AppTheme.soraFontFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 16.sp)

    @JvmField
    val h = TextStyle(fontFamily = AppTheme.soraFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp)

    @JvmField
    val i = TextStyle(fontFamily = AppTheme.soraFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 20.sp)
}
