/*
 * Robolectric tests that drive the studio's project screen, hub and editor through their Compose
 * semantics trees and then check model state, cache contents or written files. setUp resets the
 * shared StudioCache and seeds one collection that is linked to one design. projectScreen and hub
 * build an activity and poll until its expected text appears. pickWith taps a button and answers
 * the activity-for-result it starts with a file Uri. The export and key-backup tests register
 * DeviceKeyStore with Security before opening the screen, so that key lookups under the
 * "AndroidKeyStore" name find it.
 */
package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.click;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.screen;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;

import com.android.apksig.ApkVerifier;
import com.android.apksig.internal.apk.AndroidBinXmlParser;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.StudioCache;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.StudioCheckpoint;
import com.cyvinix.one4widgets.studio.StudioCollection;
import com.cyvinix.one4widgets.studio.StudioAssets;
import com.cyvinix.one4widgets.studio.StudioEditorActivity;
import com.cyvinix.one4widgets.studio.StudioHubActivity;
import com.cyvinix.one4widgets.studio.StudioPack;
import com.cyvinix.one4widgets.studio.StudioPackArchive;
import com.cyvinix.one4widgets.studio.StudioPackManifest;
import com.cyvinix.one4widgets.studio.StudioPanels;
import com.cyvinix.one4widgets.studio.StudioProjectActivity;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The project screen (StudioProjectActivity on a collection, StudioPanels.projectScreen): its
 * designs open in the editor, its Export writes the collection as a signed pack app to the file
 * the user picks, and its font and home-setup buttons import the picked file into the collection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioProjectJobsTest {
    /**
     * The application Robolectric creates for the current test; setUp reads it again before each
     * test.
     */
    private Application context;
    /**
     * The seeded collection. Its fields are the values the export and bundle tests expect back:
     * version code 7, version name "2.1", package "com.one4packs.sky", label "Sky pack".
     */
    private StudioCollection collection;
    /**
     * The design "Morning" as createProject returned it; its id links it to the collection and is
     * the id the editor is expected to receive.
     */
    private WidgetDocument design;

    /**
     * The device's keystore, which Robolectric lacks (StudioPackSigner keeps the pack keys
     * encrypted under one of its AES keys): a key made for a KeyGenParameterSpec's alias is kept
     * in a PKCS12 store in memory. As on a device, the key shows no bytes, only the keystore's own
     * AES/GCM cipher takes it, and that refuses an IV from the caller when encrypting under a key
     * that requires randomized encryption (the spec's default).
     */
    public static final class DeviceKeyStore extends Provider {
        /**
         * One in-memory store shared by every instance. Each construction replaces it with an
         * empty store, even when Security.addProvider then declines the instance because a
         * provider of that name is already registered, so keys never carry over from one test to
         * the next.
         */
        static KeyStore keys;
        /**
         * Maps each alias to whether its spec required randomized encryption; it is read whenever
         * a stored key is wrapped. It is never cleared, and generating a key under the same alias
         * again overwrites the entry.
         */
        static final Map<String, Boolean> randomized = new HashMap<>();

        /**
         * The JCA looks up each service by the class name registered here and creates it
         * reflectively, so Store, Generator and Gcm must stay public static classes with public
         * no-argument constructors.
         */
        public DeviceKeyStore() throws Exception {
            super("AndroidKeyStore", "1", "the device keystore, in memory");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
            put("Cipher.AES/GCM/NoPadding", Gcm.class.getName());
            keys = KeyStore.getInstance("PKCS12");
            // Loading with null initializes an empty store. Without it, setKeyEntry and getKey
            // throw KeyStoreException because the store is uninitialized.
            keys.load(null, null);
        }

        /**
         * Wraps the real AES key. Since getEncoded and getFormat return null, code holding the key
         * cannot read its bytes, and only Gcm unwraps it to reach the inner key.
         */
        static final class DeviceKey implements SecretKey {
            final SecretKey key;
            final boolean randomized;
            DeviceKey(SecretKey key, boolean randomized) { this.key = key; this.randomized = randomized; }
            @Override public String getAlgorithm() { return "AES"; }
            @Override public String getFormat() { return null; }
            @Override public byte[] getEncoded() { return null; }
        }

        /**
         * Unwraps a DeviceKey and hands every operation to an ordinary AES/GCM cipher that it
         * creates once per instance.
         */
        public static final class Gcm extends CipherSpi {
            private final Cipher cipher;
            public Gcm() throws Exception { cipher = Cipher.getInstance("AES/GCM/NoPadding"); }
            /**
             * Decrypting with a caller's GCMParameterSpec is allowed. Encrypting with one under a
             * randomized key throws, so callers must init with null params and read the generated
             * IV with getIV. Example: a key made with a default KeyGenParameterSpec plus
             * GCMParameterSpec(128, iv) in ENCRYPT_MODE gives InvalidAlgorithmParameterException.
             */
            @Override protected void engineInit(int mode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
                if (!(key instanceof DeviceKey)) throw new InvalidKeyException("Not a keystore key");
                if (mode == Cipher.ENCRYPT_MODE && params != null && ((DeviceKey) key).randomized) throw new InvalidAlgorithmParameterException("Caller-provided IV not permitted");
                cipher.init(mode, ((DeviceKey) key).key, params, random);
            }
            /**
             * Routes through the spec overload with null params so the same key check applies.
             * This signature cannot declare InvalidAlgorithmParameterException, so one thrown by
             * the delegate is rethrown unchecked.
             */
            @Override protected void engineInit(int mode, Key key, SecureRandom random) throws InvalidKeyException {
                try {
                    engineInit(mode, key, (AlgorithmParameterSpec) null, random);
                } catch (InvalidAlgorithmParameterException e) {
                    throw new IllegalStateException(e);
                }
            }
            /**
             * Initializing from AlgorithmParameters is refused; callers must pass a spec or
             * nothing.
             */
            @Override protected void engineInit(int mode, Key key, AlgorithmParameters params, SecureRandom random) { throw new UnsupportedOperationException(); }
            /**
             * Mode and padding are already fixed by the registered service name
             * "AES/GCM/NoPadding", so requests to change them are ignored.
             */
            @Override protected void engineSetMode(String mode) { }
            @Override protected void engineSetPadding(String padding) { }
            @Override protected int engineGetBlockSize() { return cipher.getBlockSize(); }
            @Override protected int engineGetOutputSize(int length) { return cipher.getOutputSize(length); }
            /**
             * After an encrypt-mode init with null params, this is the random IV the delegate
             * chose, and it must be kept to decrypt later.
             */
            @Override protected byte[] engineGetIV() { return cipher.getIV(); }
            @Override protected AlgorithmParameters engineGetParameters() { return cipher.getParameters(); }
            /**
             * GCM accepts AAD only before the first update or doFinal; this method passes the call
             * through without checking order.
             */
            @Override protected void engineUpdateAAD(byte[] input, int offset, int length) { cipher.updateAAD(input, offset, length); }
            @Override protected byte[] engineUpdate(byte[] input, int offset, int length) { return cipher.update(input, offset, length); }
            @Override protected int engineUpdate(byte[] input, int offset, int length, byte[] output, int at) throws javax.crypto.ShortBufferException { return cipher.update(input, offset, length, output, at); }
            /**
             * When encrypting, the delegate appends the authentication tag. When decrypting, it
             * checks the tag and throws AEADBadTagException, a BadPaddingException, on a mismatch.
             */
            @Override protected byte[] engineDoFinal(byte[] input, int offset, int length) throws javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException { return cipher.doFinal(input, offset, length); }
            @Override protected int engineDoFinal(byte[] input, int offset, int length, byte[] output, int at) throws javax.crypto.ShortBufferException, javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException { return cipher.doFinal(input, offset, length, output, at); }
        }

        /**
         * Keeps one alias per instance between init and generate, so engineInit with a
         * KeyGenParameterSpec must run before engineGenerateKey. Any other spec type fails the
         * cast with ClassCastException.
         */
        public static final class Generator extends KeyGeneratorSpi {
            private String alias;
            /**
             * The size-only and random-only init forms throw, so a key can only be made from a
             * spec that names its alias.
             */
            @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException(); }
            @Override protected void engineInit(int size, SecureRandom random) { throw new UnsupportedOperationException(); }
            @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
                randomized.put(alias, ((KeyGenParameterSpec) spec).isRandomizedEncryptionRequired());
            }
            /**
             * Always makes 32 random bytes, that is AES-256, whatever key size the spec asks for.
             * It stores the raw key under the alias, replacing any earlier key with that alias,
             * and returns it wrapped together with the flag that init recorded.
             */
            @Override protected SecretKey engineGenerateKey() {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                try {
                    // PKCS12 keeps a secret key entry without a certificate chain. The empty
                    // password must match the one Store.engineGetKey uses to read the entry back.
                    keys.setKeyEntry(alias, key, new char[0], null);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return new DeviceKey(key, randomized.get(alias));
            }
        }

        /**
         * Supports lookup only; keys enter the store only through Generator, and writes, deletes,
         * enumeration and size all throw.
         */
        public static final class Store extends KeyStoreSpi {
            /**
             * The caller's password is ignored in favour of the empty one used at generation. A
             * missing alias gives null, which is what makes containsAlias and isKeyEntry return
             * false.
             */
            @Override public Key engineGetKey(String alias, char[] password) {
                try {
                    Key key = keys.getKey(alias, new char[0]);
                    return key == null ? null : new DeviceKey((SecretKey) key, randomized.get(alias));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
            @Override public void engineDeleteEntry(String alias) { throw new UnsupportedOperationException(); }
            @Override public Enumeration<String> engineAliases() { throw new UnsupportedOperationException(); }
            /**
             * Derived from a key lookup, so containsAlias and isKeyEntry are true exactly when a
             * key has been generated under the alias.
             */
            @Override public boolean engineContainsAlias(String alias) { return engineGetKey(alias, null) != null; }
            @Override public int engineSize() { throw new UnsupportedOperationException(); }
            @Override public boolean engineIsKeyEntry(String alias) { return engineContainsAlias(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
            /**
             * Does nothing because the data lives in the static store. It must still return
             * normally, because KeyStore.load marks the store loaded, and without that getKey and
             * the other KeyStore methods throw KeyStoreException.
             */
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }
    }

    /** A collection "Sky pack" holding the design "Morning", as the catalog's collection entry finds it. */
    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        // The shared cache instance is closed and dropped before getCache is asked for one,
        // because each test runs against a new application.
        if (StudioCache.instance != null) {
            StudioCache.instance.close();
        }
        StudioCache.instance = null;
        StudioCache cache = StudioCache.homeWidgetStore.getCache(context);
        StudioCollection base = new StudioCollection();
        // Keeps the base collection's id and theme. Name "Sky pack", version code 7, version name
        // "2.1" and package "com.one4packs.sky" later appear as label=Sky pack, versionCode=7,
        // versionName=2.1 and package=com.one4packs.sky in the exported manifest.
        collection = base.copy(base.getId(), "Sky pack", "Ann", "", 7, "2.1", "com.one4packs.sky", base.getTheme(), "", "", "");
        cache.saveCollection(collection);
        // The design is saved first so that it has an id, and is then linked to the collection by
        // that id.
        design = cache.createProject(new WidgetDocument(), "Morning");
        cache.setCollectionId(design.getId(), collection.getId());
    }

    /** The project screen opened on the collection, once it lists its design. */
    private StudioProjectActivity projectScreen() throws InterruptedException {
        // Only create runs here. The later lifecycle steps wait until the model has selected the
        // collection and finished loading.
        org.robolectric.android.controller.ActivityController<StudioProjectActivity> controller = Robolectric.buildActivity(StudioProjectActivity.class,
                new Intent(context, StudioProjectActivity.class).putExtra("collection_id", collection.getId())).create();
        StudioProjectActivity project = controller.get();
        waitFor(() -> project.model.getSelectedCollection() != null && !project.model.isLoading());
        controller.start().postCreate(null).resume().visible();
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            // Cleared on each poll, so text gathered from an earlier frame cannot satisfy the
            // check.
            shown.clear();
            StudioJobsTest.collectTexts(screen(project), shown);
            // Requires both the design's title on screen and an idle model, so a test acts only on
            // a fully loaded list.
            return shown.contains("Morning") && !project.model.isLoading();
        });
        return project;
    }

    /** The hub as the app starts it ([packs]: on its packs tab), once its list has loaded. */
    private StudioHubActivity hub(boolean packs) throws InterruptedException {
        StudioHubActivity hub = Robolectric.buildActivity(StudioHubActivity.class,
                new Intent(context, StudioHubActivity.class).putExtra("packs", packs)).setup().get();
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            shown.clear();
            StudioJobsTest.collectTexts(screen(hub), shown);
            // List.contains compares whole texts, so polling ends once no node's text is exactly
            // the ellipsis character; a longer text that contains it does not block.
            return !shown.contains("\u2026");
        });
        return hub;
    }

    /** The content of the dialog shown last (a Compose dialog's own window), or null before there is one. */
    private static SemanticsNode dialog() {
        // Descends from the dialog window's decor view through each first child only. A Compose
        // root placed under any other child is not found, and the result is null.
        View view = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
        while (view instanceof ViewGroup && !(view instanceof RootForTest)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        // The unmerged tree keeps each child's own text and actions instead of folding them into
        // its parent, which click and type depend on.
        return view instanceof RootForTest ? ((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode() : null;
    }

    private static boolean clickInDialog(String text) {
        // Returns false while no dialog is shown, so a waitFor around it keeps polling until the
        // dialog appears.
        return dialog() != null && click(dialog(), text);
    }

    /** Types [text] into the last text field under [node]; then lets the screen take it in. */
    private static boolean type(SemanticsNode node, String text) {
        AccessibilityAction<Function1<AnnotatedString, Boolean>>[] setText = new AccessibilityAction[1];
        // Walks breadth-first by appending each node's children to the list being iterated.
        // setText ends up holding the SetText action of the last text field in that order.
        List<SemanticsNode> nodes = new ArrayList<>(Collections.singletonList(node));
        for (int i = 0; i < nodes.size(); i++) {
            nodes.addAll(nodes.get(i).getChildren());
            AccessibilityAction<Function1<AnnotatedString, Boolean>> action =
                    SemanticsConfigurationKt.getOrNull(nodes.get(i).getConfig(), SemanticsActions.INSTANCE.getSetText());
            setText[0] = action != null ? action : setText[0];
        }
        // False when no field was found or the field's action rejected the text.
        boolean typed = setText[0] != null && setText[0].getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
        // Idles the main looper so the screen recomposes with the new text before the caller's
        // next step.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return typed;
    }

    /** The editor the screen started last, by the design's id it was given. */
    private static String editorStartedBy(Activity screen) throws InterruptedException {
        // Starts with an empty Intent, which never matches the editor. Each poll drains the
        // started-activity queue until an intent for StudioEditorActivity comes up; filterEquals
        // compares component, action, data, type and categories but not extras.
        Intent[] started = {new Intent()};
        waitFor(() -> {
            while (!new Intent(screen, StudioEditorActivity.class).filterEquals(started[0]) && shadowOf(screen).peekNextStartedActivity() != null) {
                started[0] = shadowOf(screen).getNextStartedActivity();
            }
            return new Intent(screen, StudioEditorActivity.class).filterEquals(started[0]);
        });
        return started[0].getStringExtra("project_id");
    }

    /** A pack archive of the collection (as a pack export writes it). */
    private File packArchive() throws Exception {
        File zip = File.createTempFile("pack", ".zip");
        try (FileOutputStream out = new FileOutputStream(zip)) {
            // Written through the same archive writer the app uses, so the import tests receive a
            // real pack archive.
            StudioPackArchive.INSTANCE.write(pack(), out);
        }
        return zip;
    }

    private StudioPack pack() {
        // A pack of the seeded collection holding the one design, listed by id in the manifest and
        // included as a document, with empty maps and no last entry.
        return new StudioPack(new StudioPackManifest(1, 90, collection, Collections.singletonList(design.getId())),
                Collections.singletonList(design), Collections.emptyMap(), Collections.emptyMap(), null);
    }

    /** Taps [label] and picks [file] in the document picker it opens. */
    private static void pickWith(Activity screen, String label, File file) throws InterruptedException {
        // Retries the tap until the label is on screen. It then waits for the activity-for-result
        // the tap starts and answers that request with RESULT_OK and a file Uri, which the screen
        // receives as the picked document.
        waitFor(() -> click(screen(screen), label));
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void designOpensInTheEditor() throws Exception {
        StudioProjectActivity project = projectScreen();
        assertTrue(click(screen(project), "Morning"));
        // No wait comes first, so the tap must already have started the editor when click returns.
        Intent started = shadowOf(project).getNextStartedActivity();
        assertEquals(StudioEditorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(design.getId(), started.getStringExtra("project_id"));
    }

    /**
     * Export as an APK (ExportPackCoroutine, StudioPackBuilder, apksig), then the file the user
     * picks (ExportDocumentLauncher, ExportPackJob) holds the signed APK whose manifest carries the
     * collection's package, version and label.
     */
    @Test
    public void exportWritesTheSignedPackToThePickedFile() throws Exception {
        // Added before the screen opens so that signing during export can reach an
        // "AndroidKeyStore" provider.
        Security.addProvider(new DeviceKeyStore());
        StudioProjectActivity project = projectScreen();
        // Chooses the APK format before exporting, since the Export button uses whichever format
        // is chosen.
        assertTrue(click(screen(project), context.getString(R.string.studio_pack_format_apk)));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the Export button takes the chosen format
        File apk = File.createTempFile("sky", ".apk");
        pickWith(project, context.getString(R.string.studio_export_pack), apk);
        // The model reports success through errorMessage too, so the test polls it for the
        // "exported" string.
        waitFor(() -> context.getString(R.string.studio_exported).equals(project.model.errorMessage.getValue()));
        // apksig checks the written APK's signatures; on failure the assertion message lists its
        // errors.
        ApkVerifier.Result verified = new ApkVerifier.Builder(apk).build().verify();
        assertTrue(verified.getErrors().toString(), verified.isVerified());
        try (ZipFile zip = new ZipFile(apk)) {
            byte[] manifest = zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes();
            AndroidBinXmlParser parser = new AndroidBinXmlParser(ByteBuffer.wrap(manifest));
            StringBuilder seen = new StringBuilder();
            // Walks the binary XML events. On each start element it records package, versionName
            // and label as strings and versionCode as an integer, in the order the attributes
            // occur, so the expected text also checks their order across the manifest and
            // application elements.
            for (int event = parser.next(); event != AndroidBinXmlParser.EVENT_END_DOCUMENT; event = parser.next()) {
                for (int i = 0; event == AndroidBinXmlParser.EVENT_START_ELEMENT && i < parser.getAttributeCount(); i++) {
                    String name = parser.getAttributeName(i);
                    if (name.equals("package") || name.equals("versionName") || name.equals("label")) {
                        seen.append(name).append('=').append(parser.getAttributeStringValue(i)).append(' ');
                    } else if (name.equals("versionCode")) {
                        seen.append(name).append('=').append(parser.getAttributeIntValue(i)).append(' ');
                    }
                }
            }
            assertEquals("versionCode=7 versionName=2.1 package=com.one4packs.sky label=Sky pack ", seen.toString());
            // The APK must carry the pack itself as an asset next to its manifest.
            assertTrue(zip.getEntry("assets/one4pack.one4pack") != null);
        }
    }

    /** A length-delimited protobuf field [field] holding [parts] (strings as UTF-8) one after another. */
    private static byte[] proto(int field, Object... parts) throws Exception {
        // Each part must be a String, encoded as UTF-8, or a byte[]; any other type throws
        // ClassCastException.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Object part : parts) {
            body.write(part instanceof String ? ((String) part).getBytes(StandardCharsets.UTF_8) : (byte[]) part);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Key byte: field number shifted left 3, OR wire type 2 (length-delimited). Written as one
        // byte, so it is correct only for field numbers up to 15. Example: field 4 gives 0x22.
        out.write(field << 3 | 2);
        int length = body.size();
        // The length is written as a varint of 7 bits per byte, least significant group first,
        // with 0x80 set on every byte except the last. Example: 300 gives 0xAC then 0x02.
        for (; length > 0x7f; length >>>= 7) {
            out.write(length & 0x7f | 0x80);
        }
        out.write(length);
        body.writeTo(out);
        return out.toByteArray();
    }

    /**
     * A bundle's manifest (aapt2's proto XmlNode, StudioPanels.fillBundleTemplate) takes the
     * collection's version code as an integer, and its version name and title as text in place of
     * the string references the template's attributes held.
     */
    @Test
    public void bundleManifestTakesTheCollectionsValues() throws Exception {
        // The template and the expected result differ only in the values that get filled in.
        // versionCode's text goes from "1" to "7" and the last byte of its item from 1 to 7.
        // versionName and label replace the reference-shaped item, nested under field 1, with a
        // string item, nested under field 2, that holds the collection's text.
        byte[] template = proto(1, proto(3, "manifest"),
                proto(4, proto(2, "versionCode"), proto(3, "1"), proto(6, proto(7, new byte[] {0x30, 1}))),
                proto(4, proto(2, "versionName"), proto(3, "@string/version"), proto(6, proto(1, proto(3, "string/version")))),
                proto(5, proto(1, proto(3, "application"),
                        proto(4, proto(2, "label"), proto(3, "@string/name"), proto(6, proto(1, proto(3, "string/name")))))));
        byte[] filled = proto(1, proto(3, "manifest"),
                proto(4, proto(2, "versionCode"), proto(3, "7"), proto(6, proto(7, new byte[] {0x30, 7}))),
                proto(4, proto(2, "versionName"), proto(3, "2.1"), proto(6, proto(2, proto(1, "2.1")))),
                proto(5, proto(1, proto(3, "application"),
                        proto(4, proto(2, "label"), proto(3, "Sky pack"), proto(6, proto(2, proto(1, "Sky pack")))))));
        // Compared byte for byte, so any other change to the template, including field order,
        // fails the test.
        assertArrayEquals(filled, StudioPanels.fillBundleTemplate(template, collection));
    }

    /**
     * Pack key backup seals the collection's signing key under the typed password into the file
     * picked (StudioKeyExporter, ExportPackJob); Pack key restore reads it back (SigningKeyRestoreJob).
     */
    @Test
    public void signingKeyBackupRestores() throws Exception {
        // Needed because the backup seals the collection's signing key, which is kept in
        // DeviceKeyStore.
        Security.addProvider(new DeviceKeyStore());
        StudioProjectActivity project = projectScreen();
        // The password goes into the last text field found on the screen.
        assertTrue(type(screen(project), "correct horse"));
        File backup = File.createTempFile("sky", ".one4key");
        pickWith(project, context.getString(R.string.studio_pack_key_backup), backup);
        waitFor(() -> context.getString(R.string.studio_exported).equals(project.model.errorMessage.getValue()));
        // Restores from the same file just written, so the password typed earlier must still be
        // held by the screen.
        pickWith(project, context.getString(R.string.studio_pack_key_restore), backup);
        waitFor(() -> context.getString(R.string.studio_pack_key_restored).equals(project.model.errorMessage.getValue()));
    }

    /** Cover takes the picked picture as the collection's cover (ProjectImageUpdater), not its icon. */
    @Test
    public void coverTakesThePickedPicture() throws Exception {
        StudioProjectActivity project = projectScreen();
        File png = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A blank 40 by 30 PNG, enough for the screen to decode and store as the cover.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        pickWith(project, context.getString(R.string.studio_cover), png);
        // Polls until the stored cover path ends in ".webp"; the icon must stay empty, showing
        // that the picture did not also become the icon.
        waitFor(() -> project.model.getSelectedCollection().getCover().endsWith(".webp"));
        assertEquals("", project.model.getSelectedCollection().getIcon());
    }

    /** Import font sets the picked font file as the collection's theme font (ThemeImportCoroutine). */
    @Test
    public void importFontSetsTheCollectionFont() throws Exception {
        StudioProjectActivity project = projectScreen();
        // The path is relative to the module directory the tests run in, and points at a font the
        // app itself ships.
        pickWith(project, context.getString(R.string.studio_import_font), new File("src/main/res/font/inter.ttf"));
        waitFor(() -> project.model.getSelectedCollection().getTheme().getFont().endsWith(".font"));
    }

    /** Home setup attaches the picked setup file to the collection (StudioPackImporter4). */
    @Test
    public void homeSetupAttachesThePickedSetup() throws Exception {
        StudioProjectActivity project = projectScreen();
        File setup = File.createTempFile("home", ".json");
        // The smallest setup accepted here: a JSON object with an empty pages list.
        Files.write(setup.toPath(), "{\"pages\":[]}".getBytes(StandardCharsets.UTF_8));
        pickWith(project, context.getString(R.string.studio_home_setup), setup);
        waitFor(() -> context.getString(R.string.studio_home_pack_attached).equals(project.model.errorMessage.getValue()));
        // The collection's home setup path must end in ".home.json" after the import.
        assertTrue(project.model.getSelectedCollection().getHomeSetup().endsWith(".home.json"));
    }

    /** The hub's packs tab: Pack import installs a picked pack archive (studioPackImporter3, StudioPackImporter2). */
    @Test
    public void hubImportsAPickedPack() throws Exception {
        StudioHubActivity hub = hub(true);
        pickWith(hub, context.getString(R.string.studio_pack_import), packArchive());
        // Waits for the cache to hold the installed pack, then for the hub's list to show its
        // label.
        waitFor(() -> !StudioCache.homeWidgetStore.getCache(context).loadInstalledPacks().isEmpty());
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            shown.clear();
            StudioJobsTest.collectTexts(screen(hub), shown);
            return shown.contains("Sky pack");
        });
    }

    /** A picked design archive is stored as a new design and opens in the editor (LoadDocumentCoroutine). */
    @Test
    public void hubImportsADesignArchive() throws Exception {
        File zip = File.createTempFile("design", ".zip");
        try (FileOutputStream out = new FileOutputStream(zip)) {
            // Written with the app's own design-archive writer. The hub's pack import button
            // receives it too and must recognise it as a design.
            StudioAssets.INSTANCE.writeDesignArchive(context, StudioJobsTest.design("Evening", Collections.emptyList()), out);
        }
        StudioHubActivity hub = hub(true);
        pickWith(hub, context.getString(R.string.studio_pack_import), zip);
        // The new design's id comes only from the editor intent the hub starts, and is then used
        // to load the stored draft.
        String id = editorStartedBy(hub);
        assertEquals("Evening", StudioCache.homeWidgetStore.getCache(context).loadProject(id).draft.getTitle());
    }

    /** A pack's Delete, once confirmed, removes it from the installed packs (StudioImportAction kind 1, PackUninstallTask). */
    @Test
    public void hubRemovesAPack() throws Exception {
        StudioCache cache = StudioCache.homeWidgetStore.getCache(context);
        // Installed before the hub is built, so the packs tab lists this pack with its Delete
        // button.
        cache.installPack(pack(), collection.getPackageName(), "00");
        StudioHubActivity hub = hub(true);
        // The first Delete is on the pack's card; the second, with the same label, confirms in the
        // dialog. That one is retried because the dialog appears asynchronously.
        assertTrue(click(screen(hub), context.getString(R.string.studio_delete)));
        waitFor(() -> clickInDialog(context.getString(R.string.studio_delete)));
        waitFor(() -> cache.loadInstalledPacks().isEmpty());
    }

    /**
     * Guided create: the creation dialog's two steps save the built design (a weather block, its style applied)
     * and open it in the editor; its text layers keep their weather data.
     */
    @Test
    public void creationDialogCreatesADesign() throws Exception {
        // Opened without the packs tab, where the guided-create button is shown.
        StudioHubActivity hub = hub(false);
        assertTrue(click(screen(hub), context.getString(R.string.studio_guided_create)));
        // A block's card goes on to the size, style and name step itself.
        waitFor(() -> clickInDialog(context.getString(R.string.studio_weather_block)));
        waitFor(() -> clickInDialog(context.getString(R.string.studio_done)));
        String id = editorStartedBy(hub);
        List<String> bindings = new ArrayList<>();
        // Gathers the binding of every node in the saved draft. Both weather bindings must appear,
        // whatever the order or the other nodes.
        for (StudioNode node : StudioCache.homeWidgetStore.getCache(context).loadProject(id).draft.getNodes()) {
            bindings.add(node.getContent().getBinding());
        }
        assertTrue(bindings.toString(), bindings.contains("weather.temperature") && bindings.contains("weather.location"));
    }

    /** The editor bar's Versions opens the versions dialog (StudioSections.ShowPicker); Version save keeps the named version. */
    @Test
    public void versionsDialogSavesANamedVersion() throws Exception {
        // Opens on the seeded design, so the saved version belongs to "Morning".
        StudioEditorActivity editor = StudioLaunchJobsTest.openEditor(new Intent(context, StudioEditorActivity.class).putExtra("project_id", design.getId()));
        waitFor(() -> click(screen(editor), context.getString(R.string.studio_versions)));
        // Retries until the dialog is up and its text field accepts the version's name.
        waitFor(() -> dialog() != null && type(dialog(), "Before party"));
        waitFor(() -> clickInDialog(context.getString(R.string.studio_version_save)));
        // Polls the editor model's checkpoint list until one carries the typed name.
        waitFor(() -> ((List<StudioCheckpoint>) editor.model.checkpoints.getValue()).stream().anyMatch(version -> version.name.equals("Before party")));
    }
}
