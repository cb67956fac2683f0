/*
 * Checks StockApi's chart fetch and symbol search against a LocalServer, whose base URL reaches
 * StockApi through the "one4widgets.stock.url" system property. Each test sets that property
 * before it calls StockApi.INSTANCE. The fetch test expects the price from the chart meta, the
 * change measured against the close before the last one, and the gaps in the closes skipped. A
 * server error or an empty result must give null, and search drops quotes that have no symbol.
 */
package com.cyvinix.one4widgets.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvinix.one4widgets.LocalServer;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

// The app's own Application class enters the build with the import cycle.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockApiTest {
    @After
    public void tearDown() {
        // The property is process-wide, so it is cleared after each test; otherwise a later test
        // would still reach a closed local server.
        System.clearProperty("one4widgets.stock.url");
    }

    @Test
    public void fetchReadsPriceChangeAndClosesSkippingGaps() throws Exception {
        // The closes hold a null gap at index 1, and the expected list [98, 104.5, 110] shows it
        // is dropped. So the close before the last is 104.5, and the change is (110 - 104.5) /
        // 104.5 × 100 ≈ 5.263; chartPreviousClose of 100 would have given 10.
        String chart = "{\"chart\":{\"result\":[{\"meta\":{\"regularMarketPrice\":110.0,\"chartPreviousClose\":100.0},"
                + "\"indicators\":{\"quote\":[{\"close\":[98.0,null,104.5,110.0]}]}}]}}";
        try (LocalServer server = new LocalServer(200, chart)) {
            System.setProperty("one4widgets.stock.url", server.url());
            StockQuote quote = StockApi.INSTANCE.fetch("TCS.NS");
            assertEquals("TCS.NS", quote.getSymbol());
            assertEquals(110f, quote.getPrice(), 0.001f);
            // Against the close before the last one (104.5), not the month-old chartPreviousClose.
            assertEquals(5.263f, quote.getChangePct(), 0.001f);
            assertEquals(Arrays.asList(98f, 104.5f, 110f), quote.getCloses());
            // The path carries the symbol and asks for one month of daily candles; startsWith
            // leaves room for further query parameters.
            assertTrue(server.requests.get(0).startsWith("/v8/finance/chart/TCS.NS?range=1mo&interval=1d"));
        }
    }

    @Test
    public void fetchGivesNullForAnErrorOrAnEmptyResult() throws Exception {
        // A 500 with a body that is not JSON must come back as null rather than as an exception.
        try (LocalServer server = new LocalServer(500, "oops")) {
            System.setProperty("one4widgets.stock.url", server.url());
            assertNull(StockApi.INSTANCE.fetch("AAPL"));
        }
        try (LocalServer server = new LocalServer(200, "{\"chart\":{\"result\":[]}}")) {
            System.setProperty("one4widgets.stock.url", server.url());
            assertNull(StockApi.INSTANCE.fetch("AAPL"));
        }
    }

    @Test
    public void searchKeepsQuotesWithASymbol() throws Exception {
        // The second quote has no symbol and must be dropped. The third has only longname and no
        // exchDisp, so its expected result takes the name from longname and an empty exchange.
        String body = "{\"quotes\":[{\"symbol\":\"INFY.NS\",\"shortname\":\"Infosys\",\"exchDisp\":\"NSE\"},"
                + "{\"shortname\":\"no symbol\"},{\"symbol\":\"INFY\",\"longname\":\"Infosys Ltd ADR\"}]}";
        try (LocalServer server = new LocalServer(200, body)) {
            System.setProperty("one4widgets.stock.url", server.url());
            List<StockSearchResult> results = StockApi.INSTANCE.search("infy");
            assertEquals(Arrays.asList(new StockSearchResult("INFY.NS", "Infosys", "NSE"),
                    new StockSearchResult("INFY", "Infosys Ltd ADR", "")), results);
        }
    }
}
