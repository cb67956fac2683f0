/*
 * Shows today's quote and its author as a small dismissible window. The quote comes from
 * WidgetRenderer.getQuoteOfDay as a text and author pair, and the close button or a tap outside
 * the window closes it.
 */
package com.cyvinix.one4widgets;

import app.widget.render.WidgetRenderer;

import app.widget.ui.ClickDispatcher;

import com.cyvinix.one4widgets.widgets.QuoteWidget;

import kotlin.Pair;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.widget.TextView;

public final class QuoteActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and setContentView, because
        // features must be requested before content is set.
        getDelegate().requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);
        // A tap outside the window finishes the activity.
        setFinishOnTouchOutside(true);
        Pair[] quotes = QuoteWidget.quotes;
        // The pair's first value is the quote text and the second the author, shown after a dash.
        Pair quoteOfDay = WidgetRenderer.getQuoteOfDay(this);
        String str = (String) quoteOfDay.getFirst();
        String str2 = (String) quoteOfDay.getSecond();
        ((TextView) findViewById(R.id.quote_full_text)).setText(str);
        ((TextView) findViewById(R.id.quote_full_author)).setText("— " + str2);
        ((TextView) findViewById(R.id.quote_full_close)).setOnClickListener(new ClickDispatcher(5, this));
    }
}
