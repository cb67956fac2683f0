/*
 * Runs MainActivity's wallpapers tab against a local HTTPS catalog. The static block maps HOST to
 * the loopback address and has the JVM trust a key pair made for HOST. serve uses that key pair,
 * answers .json paths with the catalog string the test sets, answers every other path with a solid
 * 40×40 PNG coloured by colour(path), and records each path in requests. The test points the app
 * at the catalog through a system property and registers an activity that handles crop-and-set. It
 * then checks the thumbnails, applies one wallpaper, and checks the image handed to the crop
 * screen and which images were fetched.
 */
package com.cyvinix.one4widgets.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.R;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The wallpapers tab against a catalog served over https on this machine under the wallpaper host's
 * name: the JVM resolves that name from a hosts file of the test's own and trusts a certificate that
 * keytool makes here, both set before the first name lookup and TLS use.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpapersJobTest.FrameworkWallpaperManager.class)
public class WallpapersJobTest {
    /**
     * Never looked up through real DNS: the hosts file written below resolves it to 127.0.0.1.
     */
    private static final String HOST = "cdn.wallpapers.example";
    private static final File DIR;
    /**
     * The keystore's password, which keytool also uses for the PKCS12 key, so one value opens both
     * the trust store and the server's key.
     */
    private static final String PASSWORD = "changeit";

    static {
        try {
            DIR = Files.createTempDirectory("wallpapers").toFile();
            File hosts = new File(DIR, "hosts");
            Files.writeString(hosts.toPath(), "127.0.0.1 localhost " + HOST + "\n");
            // The JDK resolver reads jdk.net.hosts.file when it first resolves a name, so this
            // property must be set before any lookup.
            System.setProperty("jdk.net.hosts.file", hosts.getPath());
            File keys = new File(DIR, "keys.p12");
            // keytool is taken from the running JDK's home. The SAN entry names HOST, which HTTPS
            // hostname checks match against, and the key stays valid for two days.
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "cdn", "-keyalg", "RSA", "-validity", "2", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST,
                    "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD)
                    .redirectErrorStream(true).start();
            // The merged output is drained so that keytool cannot block on a full pipe before
            // waitFor returns.
            keytool.getInputStream().readAllBytes();
            // Any non-zero exit fails class initialization, so no test runs without the keystore.
            assertEquals(0, keytool.waitFor());
            // The same self-signed keystore serves as the default trust store, so the server's
            // certificate is its own trust anchor.
            System.setProperty("javax.net.ssl.trustStore", keys.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (Exception e) {
            // Wrapping makes class initialization fail with the original cause attached.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Robolectric 4.18.1's WallpaperManager shadow names a class that SDK 35 lacks (WallpaperDescription), so
     * the class fails to load; in its place the framework's own WallpaperManager runs.
     */
    @Implements(WallpaperManager.class)
    public static class FrameworkWallpaperManager {
    }

    /**
     * Copy-on-write, because the server's handler threads add paths while the test thread checks
     * them.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Set by the test before the app requests the catalog, and read by the handler for every .json
     * path.
     */
    private String catalog;

    /** Serves the catalog and one solid PNG a path (wallpapers and thumbnails in their own colours). */
    private HttpsServer serve() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(DIR, "keys.p12"))) {
            store.load(in, PASSWORD.toCharArray());
        }
        // The key managers hand the server the key pair keytool made for HOST.
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null trust managers and randomness select the defaults. The server only presents its own
        // certificate and asks for none from the client.
        tls.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 takes a free port on the loopback address, and a backlog of 0 leaves the queue
        // length to the system default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            byte[] body;
            // Any path ending in .json, such as /wallpapers.json, gets the catalog.
            if (path.endsWith(".json")) {
                body = catalog.getBytes(StandardCharsets.UTF_8);
            } else {
                // Every non-.json path is answered with a 40×40 image in one solid colour.
                BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 40; x++) {
                    for (int y = 0; y < 40; y++) {
                        image.setRGB(x, y, colour(path));
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                body = png.toByteArray();
                // Only image responses carry a content type; the catalog is sent without one.
                exchange.getResponseHeaders().add("Content-Type", "image/png");
            }
            // The body length is known in advance, so the response is sent with a fixed length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /**
     * Each colour marks which image a view shows: the full sea image, the sea thumbnail, the full
     * forest image, or the default for every other path, the forest thumbnail among them.
     */
    private static int colour(String path) {
        switch (path) {
            case "/sea.png": return 0x1565C0;
            case "/thumbs/sea.png": return 0x42A5F5;
            case "/forest.png": return 0x2E7D32;
            default: return 0x81C784;
        }
    }

    private static void await(BooleanSupplier check) throws InterruptedException {
        // There are up to 600 rounds of settle plus 50 ms, about 30 s, and the loop stops once
        // check holds.
        for (int i = 0; i < 600 && !check.getAsBoolean(); i++) {
            JobTests.settle();
            Thread.sleep(50);
        }
        assertTrue(check.getAsBoolean());
    }

    private static int centre(Drawable drawable) {
        // A crossfade wraps the image that is loading in, so its end drawable is the one measured.
        if (drawable instanceof coil.drawable.CrossfadeDrawable) {
            drawable = ((coil.drawable.CrossfadeDrawable) drawable).getEnd();
        }
        if (!(drawable instanceof BitmapDrawable)) {
            // A drawable that is not a bitmap, such as a placeholder, gives 0. No served colour is
            // 0, so a check keeps waiting.
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Alpha is masked off so the pixel compares against the RGB colours the server drew.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF;
    }

    /** The tab lists the catalog's wallpapers with their thumbnails (skipping one without a url); apply sets the chosen one. */
    @Test
    public void catalogListsWallpapersAndApplySetsTheChosenOne() throws Exception {
        Application context = JobTests.startApp();
        JobTests.unregisterProviders(context);
        HttpsServer server = serve();
        // URLs use HOST and not the loopback address, so the certificate's name matches; the port
        // is the one the server bound.
        String base = "https://" + HOST + ":" + server.getAddress().getPort();
        // Three entries, the middle one without a url, so the tab must skip it.
        catalog = "[{\"name\":\"Sea\",\"url\":\"" + base + "/sea.png\",\"thumb\":\"" + base + "/thumbs/sea.png\"},"
                + "{\"name\":\"No link\",\"thumb\":\"" + base + "/thumbs/none.png\"},"
                + "{\"name\":\"Forest\",\"url\":\"" + base + "/forest.png\",\"thumb\":\"" + base + "/thumbs/forest.png\"}]";
        // The app takes the catalog URL from this system property.
        System.setProperty("one4widgets.wallpapers.url", base + "/wallpapers.json");
        // The device's crop-and-set screen, which the tab hands the downloaded image to.
        ComponentName cropper = new ComponentName("com.android.wallpapercropper", "com.android.wallpapercropper.WallpaperCropActivity");
        IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER);
        filter.addDataScheme("content");
        // Gives ACTION_CROP_AND_SET_WALLPAPER with content data a matching activity, so the tab
        // finds a handler to hand the image to.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(cropper);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cropper, filter);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            JobTests.settle();
            main.A(2);
            RecyclerView list = main.activeFragment.requireView().findViewById(R.id.recycler_wallpapers);
            // Waits until the adapter has three items and the list has laid out three child views.
            await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
            ImageView sea = list.getChildAt(1).findViewById(R.id.img_wallpaper);
            ImageView forest = list.getChildAt(2).findViewById(R.id.img_wallpaper);
            // Each cell shows its own thumbnail (the placeholder until it arrives).
            await(() -> centre(sea.getDrawable()) == 0x42A5F5 && centre(forest.getDrawable()) == 0x81C784);
            // The entry without a url has its thumbnail never requested.
            assertTrue(!requests.contains("/thumbs/none.png"));

            forest.performClick();
            // Runs the work that the click posted, so the preview dialog exists before it is read.
            ShadowLooper.idleMainLooper();
            Dialog preview = ShadowDialog.getLatestDialog();
            assertEquals("Forest", ((android.widget.TextView) preview.findViewById(R.id.text_name)).getText().toString());
            // Earlier started activities are dropped, so the next one must come from apply.
            shadowOf(context).clearNextStartedActivities();
            preview.findViewById(R.id.btn_apply).performClick();
            await(() -> shadowOf(context).peekNextStartedActivity() != null);
            Intent crop = shadowOf(context).getNextStartedActivity();
            assertEquals(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER, crop.getAction());
            // The crop screen is handed the downloaded image.
            Bitmap set;
            // The crop intent carries a content URI, which is read through the resolver as the
            // crop screen would read it.
            try (InputStream image = context.getContentResolver().openInputStream(crop.getData())) {
                set = android.graphics.BitmapFactory.decodeStream(image);
            }
            // Pixel (20, 20) is the middle of the 40×40 image. It must be the full forest colour
            // 0x2E7D32, not the forest thumbnail's default colour.
            assertEquals(0x2E7D32, set.getPixel(20, 20) & 0xFFFFFF);
            // Only the chosen wallpaper's full image is downloaded.
            assertTrue(requests.contains("/forest.png") && !requests.contains("/sea.png"));
        } finally {
            // Runs in finally with no delay, so the server stops even when an assertion fails.
            server.stop(0);
        }
    }
}
