/*
 * Configures the stock symbol for one widget. onCreate reads appWidgetId, presets a canceled
 * result, loads the stored symbol from stock_data and infers the market from its suffix. It then
 * builds one equal-width chip per market and a grid of preset symbols for that market.
 * selectedMarket is shared state: the chip listeners, updateMarketChips and buildSymbolRows all
 * read it, so it must be set before either helper runs. The symbol field gets a text watcher,
 * which is given the search result and status views, and the save button gets a listener that
 * holds the field.
 */
package com.cyvinix.one4widgets;

import app.widget.action.PaintFactory;

import app.widget.ui.ActionClickListener;
import app.widget.ui.ActionRunnable;
import app.widget.ui.CalendarEvent;
import app.widget.ui.InputValidator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.enums.EnumEntries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StockConfigActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public int appWidgetId;
    public boolean isPlaced;
    public Job pendingSearch;
    public InputValidator selectedMarket;
    /**
     * Holds the preset symbols for each market. Whatever market is selected must have a key here,
     * because buildSymbolRows uses getValue, which throws when the key is missing. NSE symbols end
     * in .NS and BSE symbols end in .BO.
     */
    public final Object symbolsByMarket = MapsKt.mapOf(new Pair(InputValidator.GLOBAL, CollectionsKt.listOf("AAPL", "TSLA", "MSFT", "NVDA", "GOOGL", "AMZN", "META", "NFLX")), new Pair(InputValidator.NSE, CollectionsKt.listOf("RELIANCE.NS", "TCS.NS", "INFY.NS", "HDFCBANK.NS", "SBIN.NS", "ITC.NS")), new Pair(InputValidator.BSE, CollectionsKt.listOf("500325.BO", "532540.BO", "500209.BO", "500180.BO", "500112.BO", "500875.BO")));

    public StockConfigActivity() {
        // This default applies until onCreate infers the market from the stored symbol.
        this.selectedMarket = InputValidator.GLOBAL;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.appWidgetId = getIntent().getIntExtra("appWidgetId", 0);
        // An id of 0 means no widget was passed, so the activity closes before anything is built.
        if (this.appWidgetId == 0) {
            finish();
            return;
        }

        // Negative ids skip the preference lookup and count as not placed; otherwise the value
        // comes from placed_<id> in widget_config.
        boolean placed = this.appWidgetId >= 0 && getSharedPreferences("widget_config", MODE_PRIVATE).getBoolean("placed_" + this.appWidgetId, false);
        this.isPlaced = placed;

        // Setting the result up front means any exit before another setResult reports cancel for
        // this widget id.
        setResult(RESULT_CANCELED, new Intent().putExtra("appWidgetId", this.appWidgetId));

        setContentView(R.layout.activity_stock_config);

        final EditText edit_symbol = (EditText) findViewById(R.id.edit_symbol);
        final LinearLayout symbol_rows = (LinearLayout) findViewById(R.id.symbol_rows);
        final LinearLayout market_chips = (LinearLayout) findViewById(R.id.market_chips);
        final LinearLayout search_results = (LinearLayout) findViewById(R.id.search_results);
        final TextView search_status = (TextView) findViewById(R.id.search_status);
        final float density = getResources().getDisplayMetrics().density;

        int appWidgetId = this.appWidgetId;
        SharedPreferences sharedPreferences = getSharedPreferences("stock_data", 0);
        String symbol = "AAPL";
        // The symbol is read under the prefix symbol_ plus the widget id, with AAPL as the
        // default. If the read returns null, AAPL is kept.
        String storedSymbol = PaintFactory.readPrefString("symbol_", appWidgetId, sharedPreferences, "AAPL");
        if (storedSymbol != null) {
            symbol = storedSymbol;
        }
        edit_symbol.setText(symbol);
        InputValidator savedMarket;
        // The suffix match ignores case. For example, "tcs.ns" gives NSE, "500325.BO" gives BSE
        // and "AAPL" gives GLOBAL.
        if (StringsKt.endsWith(symbol, ".NS", true)) {
            savedMarket = InputValidator.NSE;
        } else if (StringsKt.endsWith(symbol, ".BO", true)) {
            savedMarket = InputValidator.BSE;
        } else {
            savedMarket = InputValidator.GLOBAL;
        }
        this.selectedMarket = savedMarket;

        // A LinkedHashMap keeps the chips in enum order. The same map is passed to every chip
        // listener and to updateMarketChips.
        final LinkedHashMap chipMap = new LinkedHashMap();
        EnumEntries entries = InputValidator.getEntries();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            InputValidator market = (InputValidator) iterator.next();
            final TextView textView = new TextView(this);
            // GLOBAL shows a localized label, while the other markets show their enum constant
            // name.
            textView.setText(market == InputValidator.GLOBAL ? getString(R.string.stock_market_global) : market.name());
            textView.setTextSize(13.0f);
            textView.setGravity(Gravity.CENTER);
            // Padding in dp is converted to pixels and truncated. For example, 16 dp at density
            // 2.0 gives 32 px.
            textView.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
            // A width of 0 with weight 1 makes all market chips share the row width equally.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            lp.setMarginStart((int) (4 * density));
            lp.setMarginEnd((int) (4 * density));
            textView.setLayoutParams(lp);
            textView.setOnClickListener(new ActionRunnable(this, market, edit_symbol, chipMap, symbol_rows, density));
            chipMap.put(market, textView);
            market_chips.addView(textView);
        }

        // Initial chip styling and the symbol grid both use the market inferred above.
        updateMarketChips(chipMap, this);
        buildSymbolRows(symbol_rows, this, density, edit_symbol);
        InputValidator currentMarket = this.selectedMarket;
        TextView textHint = edit_symbol;
        // GLOBAL gets a generic hint; other markets get a hint formatted with the market's label.
        textHint.setHint((currentMarket == InputValidator.GLOBAL) ? getString(R.string.stock_config_hint) : getString(R.string.stock_config_hint_market, currentMarket.getLabel()));
        textHint.addTextChangedListener(new CalendarEvent(this, search_results, search_status, textHint, density));
        ((TextView) findViewById(R.id.btn_save)).setOnClickListener(new ActionClickListener(textHint, 5, this));
    }

    /**
     * Rebuilds the preset grid for selectedMarket from scratch, removing the old rows first.
     */
    public static final void buildSymbolRows(LinearLayout rowsLayout, StockConfigActivity stockConfigActivity, float density, EditText symbolInput) {
        rowsLayout.removeAllViews();
        // Preset symbols of the selected market, three chips per row
        Iterator it = CollectionsKt.chunked((Iterable) MapsKt.getValue((Map) stockConfigActivity.symbolsByMarket, stockConfigActivity.selectedMarket), 3).iterator();
        while (it.hasNext()) {
            LinearLayout.LayoutParams layoutParams;
            LinearLayout rowLayout = new LinearLayout(stockConfigActivity);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
            rowParams.topMargin = (int) (8 * density);
            rowLayout.setLayoutParams(rowParams);
            List symbols = (List) it.next();
            Iterator symbolIterator = symbols.iterator();
            while (symbolIterator.hasNext()) {
                String symbol = (String) symbolIterator.next();
                TextView symbolChip = new TextView(stockConfigActivity);
                // substringBefore returns the whole string when there is no dot. So "RELIANCE.NS"
                // displays as "RELIANCE" and "AAPL" stays "AAPL".
                String shortSymbol = StringsKt.substringBefore(symbol, '.', symbol);
                symbolChip.setText(shortSymbol);
                symbolChip.setTextSize(13.0f);
                symbolChip.setTextColor(stockConfigActivity.getColor(R.color.text_primary));
                symbolChip.setTypeface(Typeface.DEFAULT_BOLD);
                symbolChip.setGravity(Gravity.CENTER);
                symbolChip.setBackgroundResource(R.drawable.deco_chip);
                int verticalPadding = (int) (10 * density);
                int horizontalPadding = (int) (density * 8);
                symbolChip.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                int margin = (int) (4 * density);
                layoutParams.setMarginStart(margin);
                layoutParams.setMarginEnd(margin);
                symbolChip.setLayoutParams(layoutParams);
                // The listener receives the full symbol, suffix included, not the shortened text
                // shown on the chip.
                symbolChip.setOnClickListener(new ActionClickListener(symbolInput, 6, symbol));
                rowLayout.addView(symbolChip);
            }
            // Pad short rows so chips keep equal widths
            for (int size = 3 - symbols.size(); size > 0; size--) {
                View spacer = new Space(stockConfigActivity);
                // Only the weight of 1 matters here; the 1 px height keeps the spacer from adding
                // to the row height.
                spacer.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1.0f));
                rowLayout.addView(spacer);
            }
            rowsLayout.addView(rowLayout);
        }
    }

    public static final void updateMarketChips(LinkedHashMap chipMap, StockConfigActivity stockConfigActivity) {
        Iterator it = chipMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Markets are enum constants, so comparing them by reference is exact.
            boolean selected = entry.getKey() == stockConfigActivity.selectedMarket;
            TextView textView = (TextView) entry.getValue();
            textView.setBackgroundResource(selected ? R.drawable.deco_chip_selected : R.drawable.deco_chip);
            textView.setTextColor(stockConfigActivity.getColor(selected ? R.color.white : R.color.text_primary));
        }
    }
}
