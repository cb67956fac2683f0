/*
 * Handles a tap on one market chip of the stock configuration screen. It carries the screen, the
 * chip's market and the views it touches. A tap stores the market on the activity, then rebuilds
 * the chip styling and the preset symbol rows through static helpers of the activity, which
 * receive the activity itself.
 */
package app.widget.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.StockConfigActivity;

import java.util.LinkedHashMap;

/** A market chip of the stock screen: selects its market, restyles the chips, shows its presets. */
public final class ActionRunnable implements View.OnClickListener {
    public final StockConfigActivity activity;
    public final InputValidator market;
    public final EditText symbolInput;
    public final LinkedHashMap chipMap;
    public final LinearLayout symbolRows;
    /**
     * Not used here except to pass on to buildSymbolRows.
     */
    public final float density;

    public ActionRunnable(StockConfigActivity activity, InputValidator market, EditText symbolInput, LinkedHashMap chipMap, LinearLayout symbolRows, float density) {
        this.activity = activity;
        this.market = market;
        this.symbolInput = symbolInput;
        this.chipMap = chipMap;
        this.symbolRows = symbolRows;
        this.density = density;
    }

    @Override
    public final void onClick(View view) {
        StockConfigActivity activity = this.activity;
        activity.selectedMarket = market;
        StockConfigActivity.updateMarketChips(chipMap, activity);
        StockConfigActivity.buildSymbolRows(symbolRows, activity, density, symbolInput);
        // The global market keeps the plain hint, and any other market gets a hint formatted with
        // its own label.
        symbolInput.setHint(market == InputValidator.GLOBAL ? activity.getString(R.string.stock_config_hint)
                : activity.getString(R.string.stock_config_hint_market, market.getLabel()));
    }
}
