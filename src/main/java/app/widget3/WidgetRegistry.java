/*
 * Holds the fixed list of widget provider classes that WidgetCountTask walks to count placed
 * widgets, along with a helper that prints floats without a trailing ".0" when they are whole.
 */
package app.widget3;

import com.cyvinix.one4widgets.widgets.AppTileWidget;
import com.cyvinix.one4widgets.widgets.BillCardWidget;
import com.cyvinix.one4widgets.widgets.BookmarkWidget;
import com.cyvinix.one4widgets.widgets.ContactsWidget;
import com.cyvinix.one4widgets.widgets.CountdownWidget;
import com.cyvinix.one4widgets.widgets.CounterCardWidget;
import com.cyvinix.one4widgets.widgets.CurrencyWidget;
import com.cyvinix.one4widgets.widgets.MoneyCardWidget;
import com.cyvinix.one4widgets.widgets.PortfolioCardWidget;
import com.cyvinix.one4widgets.widgets.SavingsCardWidget;
import com.cyvinix.one4widgets.widgets.TimerWidget;
import com.cyvinix.one4widgets.widgets.UnitConverterWidget;

import java.util.List;

public abstract class WidgetRegistry {
    /**
     * Twelve classes. A provider missing from this list is left out of the widget count.
     */
    public static final List widgetClasses = kotlin.collections.CollectionsKt.listOf(new Class[]{CounterCardWidget.class, CountdownWidget.class, SavingsCardWidget.class, MoneyCardWidget.class, BillCardWidget.class, PortfolioCardWidget.class, ContactsWidget.class, CurrencyWidget.class, UnitConverterWidget.class, BookmarkWidget.class, AppTileWidget.class, TimerWidget.class});

    public static String formatFloat(float value) {
        long whole = (long) value;
        // 3.0f gives "3" and 2.5f gives "2.5". NaN gives "NaN" because it never equals its long
        // cast. Values beyond the long range also fail the comparison, so 1e20f gives "1.0E20".
        return value == ((float) whole) ? String.valueOf(whole) : String.valueOf(value);
    }
}
