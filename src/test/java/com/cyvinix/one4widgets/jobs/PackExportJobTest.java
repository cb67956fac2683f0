package com.cyvinix.one4widgets.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.security.keystore.KeyGenParameterSpec;

import com.android.apksig.ApkVerifier;
import com.android.apksig.internal.apk.AndroidBinXmlParser;
import com.cyvinix.one4widgets.studio.ExportPackCoroutine;
import com.cyvinix.one4widgets.studio.StudioCache;
import com.cyvinix.one4widgets.studio.StudioCollection;
import com.cyvinix.one4widgets.studio.StudioPackFormat;
import com.cyvinix.one4widgets.studio.StudioViewModel;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The studio's "export a collection as a pack app": the project screen's export
 * (ExportPackCoroutine) builds, from the template asset, an APK signed with the collection's key
 * whose manifest names the collection's package, version and title.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackExportJobTest {

    /**
     * The device's keystore, which Robolectric lacks (StudioPackSigner keeps the pack keys
     * encrypted under one of its AES keys): a key made for a KeyGenParameterSpec's alias is kept
     * in a PKCS12 store in memory.
     */
    public static final class DeviceKeyStore extends Provider {
        static KeyStore keys;

        public DeviceKeyStore() throws Exception {
            super("AndroidKeyStore", "1", "the device keystore, in memory");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
            keys = KeyStore.getInstance("PKCS12");
            keys.load(null, null);
        }

        public static final class Generator extends KeyGeneratorSpi {
            private String alias;
            @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException(); }
            @Override protected void engineInit(int size, SecureRandom random) { throw new UnsupportedOperationException(); }
            @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }
            @Override protected SecretKey engineGenerateKey() {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                try {
                    keys.setKeyEntry(alias, key, new char[0], null);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return key;
            }
        }

        public static final class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) {
                try {
                    return keys.getKey(alias, new char[0]);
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
            @Override public boolean engineContainsAlias(String alias) { return engineGetKey(alias, null) != null; }
            @Override public int engineSize() { throw new UnsupportedOperationException(); }
            @Override public boolean engineIsKeyEntry(String alias) { return engineContainsAlias(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }
    }

    @Test
    public void exportsCollectionAsSignedPackApp() throws Exception {
        JobTests.startApp();
        Security.addProvider(new DeviceKeyStore());
        Application app = RuntimeEnvironment.getApplication();
        StudioCache cache = StudioCache.homeWidgetStore.getCache(app);
        StudioCollection base = new StudioCollection();
        StudioCollection collection = base.copy(base.getId(), "Sky pack", "Ann", "", 7, "2.1",
                "com.one4packs.sky", base.getTheme(), "", "", "");
        cache.saveCollection(collection);
        WidgetDocument design = cache.createProject(new WidgetDocument(), "Sky");
        cache.setCollectionId(design.getId(), collection.getId());
        StudioViewModel model = new StudioViewModel(app);
        model.setSelectedCollection(collection);

        new ExportPackCoroutine(model, StudioPackFormat.APK).invoke();

        File apk = (File) model.pendingFile.getValue();
        ApkVerifier.Result verified = new ApkVerifier.Builder(apk).build().verify();
        assertTrue(verified.getErrors().toString(), verified.isVerified());
        try (ZipFile zip = new ZipFile(apk)) {
            byte[] manifest = zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes();
            AndroidBinXmlParser parser = new AndroidBinXmlParser(ByteBuffer.wrap(manifest));
            StringBuilder seen = new StringBuilder();
            for (int event = parser.next(); event != AndroidBinXmlParser.EVENT_END_DOCUMENT; event = parser.next()) {
                if (event != AndroidBinXmlParser.EVENT_START_ELEMENT) continue;
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    String name = parser.getAttributeName(i);
                    if (name.equals("package") || name.equals("versionName") || name.equals("label")) {
                        seen.append(name).append('=').append(parser.getAttributeStringValue(i)).append(' ');
                    } else if (name.equals("versionCode")) {
                        seen.append(name).append('=').append(parser.getAttributeIntValue(i)).append(' ');
                    }
                }
            }
            assertEquals("versionCode=7 versionName=2.1 package=com.one4packs.sky label=Sky pack ", seen.toString());
            assertTrue(zip.getEntry("assets/one4pack.one4pack") != null);
        }
    }
}
