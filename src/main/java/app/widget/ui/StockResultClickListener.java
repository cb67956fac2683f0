/*
 * Copies the tapped search result's symbol into the symbol field, then removes every result row
 * and hides the status line.
 */
package app.widget.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvinix.one4widgets.StockConfigActivity;
import com.cyvinix.one4widgets.data.StockSearchResult;

/**
 * A row of the stock search results (kind 0): puts the result's symbol in the symbol field and
 * closes the result list.
 */
public final class StockResultClickListener implements View.OnClickListener {
    public final EditText input;
    public final StockSearchResult result;
    public final LinearLayout results;
    public final TextView status;
    public final StockConfigActivity activity;
    public final int kind;

    public StockResultClickListener(EditText input, StockSearchResult result, LinearLayout results, TextView status, StockConfigActivity activity, int kind) {
        this.input = input;
        this.result = result;
        this.results = results;
        this.status = status;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.input.setText(this.result.getSymbol());
        // Moves the cursor after the symbol's last character, so that further typing appends to
        // the symbol.
        this.input.setSelection(this.input.getText().length());
        // Removing all rows also takes away the row that was just tapped.
        this.results.removeAllViews();
        this.status.setVisibility(View.GONE);
    }
}
