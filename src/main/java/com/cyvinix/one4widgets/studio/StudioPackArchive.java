/*
 * Writes, reads and checks zip pack archives. Each archive holds a pack.json manifest, one design
 * JSON per listed id, content-addressed assets, optional PNG previews and an optional home setup.
 * write validates the pack first and then streams the entries. read first loads every allowed
 * entry under size limits, then parses the manifest and takes designs, previews and the home setup
 * out by name. Whatever is left must be an asset, and the built StudioPack goes through the same
 * validate that write uses. The one INSTANCE holds no mutable state.
 */
package com.cyvinix.one4widgets.studio;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class StudioPackArchive {
    /**
     * 67108864 is 64 × 1024 × 1024, the same 64 MiB total that read and validate use as literals.
     */
    public static final int MAX_BYTES = 67108864;
    /**
     * Design counts are accepted from 1 to 80 inclusive, checked elsewhere as size < 81.
     */
    public static final int MAX_DESIGNS = 80;
    /**
     * minimumEngine is accepted from 1 to 90 inclusive, checked as < 91.
     */
    public static final int ENGINE = 90;
    /**
     * matches() must cover the whole name: "assets/", exactly 64 lowercase hex characters (the
     * length of a SHA-256 in hex), then ".webp" or ".font".
     */
    private static final Regex asset = new Regex("assets/[a-f0-9]{64}\\.(webp|font)");
    private static final Gson gson = new Gson();
    public static final StudioPackArchive INSTANCE = new StudioPackArchive();
    public static final int $stable = 8;

    private StudioPackArchive() {
    }

    /**
     * The returned text is compared with asset and home-setup names, so it must have the same form
     * as the 64 hex characters the asset pattern allows.
     */
    public final String digest(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            // Joins the text of each digest byte without separators
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append((CharSequence) StudioLambdaFunction.HEX_BYTE_C.invoke(b));
            }
            return hex.toString();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Names the manifest's own media assets: the icon, the cover, the theme font only when it ends
     * in ".font", and the surface assets. For example, a font of "serif" becomes "" and is then
     * dropped with the other blank names. The LinkedHashSet removes duplicates and keeps
     * first-seen order.
     */
    public final Set<String> media(StudioPackManifest manifest) {
        String icon = manifest.getCollection().getIcon();
        String cover = manifest.getCollection().getCover();
        String font = manifest.getCollection().getTheme().getFont();
        if (!font.endsWith(".font")) {
            font = null;
        }
        List<String> names = new ArrayList<>(Arrays.asList(icon, cover, font == null ? "" : font));
        for (String name : manifest.getCollection().getTheme().getSurface().assets()) {
            names.add(name);
        }
        Set<String> media = new LinkedHashSet<>();
        for (String name : names) {
            if (!StringsKt.isBlank(name)) {
                media.add(name);
            }
        }
        return media;
    }

    public final void write(StudioPack pack, OutputStream output) throws IOException {
        // Validation runs before the ZipOutputStream is opened, so a pack that fails writes no
        // bytes.
        validate(pack);
        ZipOutputStream zip = new ZipOutputStream(output);
        try {
            String json = gson.toJson(pack.getManifest());
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            writeEntry(zip, "pack.json", bytes);
            // Designs go in manifest order; assets and previews are copied into TreeMaps so
            // entries come out sorted by name, whatever the map order.
            for (WidgetDocument document : pack.getDocuments()) {
                String str = "designs/" + document.getId() + ".json";
                String design = WidgetDesignCodec.encodeDesign(document);
                byte[] bytes2 = design.getBytes(StandardCharsets.UTF_8);
                writeEntry(zip, str, bytes2);
            }
            for (Map.Entry<String, byte[]> entry : new TreeMap<>(pack.getAssets()).entrySet()) {
                String str2 = "assets/" + entry.getKey();
                byte[] value = entry.getValue();
                writeEntry(zip, str2, value);
            }
            for (Map.Entry<String, byte[]> entry : new TreeMap<>(pack.getPreviews()).entrySet()) {
                String str3 = "previews/" + entry.getKey() + ".png";
                byte[] value2 = entry.getValue();
                writeEntry(zip, str3, value2);
            }
            byte[] homeSetup = pack.getHomeSetup();
            if (homeSetup != null) {
                writeEntry(zip, "home/setup.json", homeSetup);
            }
        } catch (Throwable th) {
            kotlin.io.CloseableKt.closeFinally(zip, th);
            throw th;
        }
        zip.close();
    }

    private static void writeEntry(ZipOutputStream zip, String name, byte[] bytes) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(bytes);
        zip.closeEntry();
    }

    /**
     * Reading happens in two phases. First every entry is read into a map by name, under size
     * limits. Then the manifest is parsed and entries are removed from the map as they are used.
     */
    public final StudioPack read(InputStream input) {
        try {
            Map<String, byte[]> entries = new LinkedHashMap<>();
            ZipInputStream zip = new ZipInputStream(input);
            try {
                int reserved = 0;
                while (true) {
                    ZipEntry entry = zip.getNextEntry();
                    if (entry == null) {
                        break;
                    }
                    String name = entry.getName();
                    if (entry.isDirectory()) {
                        throw new IllegalArgumentException("Unsupported pack entry");
                    }
                    // Allowed names are pack.json, home/setup.json, an asset name, or
                    // designs/<id>.json or previews/<id>.png where id is 1–80 letters, digits, "_"
                    // or "-". Any other name, such as "a/../pack.json", fails the whole read.
                    if (!name.equals("pack.json") && !name.equals("home/setup.json") && !asset.matches(name)
                            && !Pattern.compile("designs/[A-Za-z0-9_-]{1,80}\\.json|previews/[A-Za-z0-9_-]{1,80}\\.png").matcher(name).matches()) {
                        throw new IllegalArgumentException("Unsupported pack entry");
                    }
                    // The check runs before the body is read, so the 1201st entry or a second
                    // entry with the same name is refused.
                    if (entries.containsKey(name) || entries.size() >= 1200) {
                        throw new IllegalArgumentException("Duplicate or excessive pack entries");
                    }
                    // Size limit per entry kind, capped by what is left of the whole pack budget
                    int limit;
                    if (name.equals("pack.json")) {
                        limit = 65536;
                    } else if (name.startsWith("designs/")) {
                        limit = 1048576;
                    } else {
                        limit = name.startsWith("previews/") ? 262144 : 4194304;
                    }
                    Object cache = StudioAssets.INSTANCE;
                    byte[] bytes = StudioAssets.readBounded(zip, Math.min(limit, 67108864 - reserved));
                    // reserved counts the bytes actually returned, not the entry's declared size.
                    reserved += bytes.length;
                    entries.put(name, bytes);
                    zip.closeEntry();
                }
            } catch (Throwable cause) {
                kotlin.io.CloseableKt.closeFinally(zip, cause);
                throw cause;
            }
            zip.close();
            // The manifest is removed so that the map keeps only the entries still to be matched.
            byte[] manifestBytes = entries.remove("pack.json");
            if (manifestBytes == null) {
                throw new IllegalArgumentException("This file does not contain a Tilecraft pack");
            }
            String text = new String(manifestBytes, StandardCharsets.UTF_8);
            try {
                FormulaUtils.checkJson(text);
                JsonObject root = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
                JsonElement format = root.get("format");
                // The raw JSON text is compared, so only the number 1 passes; a string "1" is
                // written with quotes and fails.
                if (!"1".equals(format != null ? format.toString() : null)) {
                    throw new IllegalArgumentException("Unsupported pack version");
                }
                JsonElement minimumEngine = root.get("minimumEngine");
                // Checking the raw text as 1–5 digits (1–10 for versionCode) rejects signs,
                // decimals and strings before Gson maps the value to a number. If collection is
                // not an object, the failure is caught below.
                if (minimumEngine == null || !Pattern.compile("[0-9]{1,5}").matcher(minimumEngine.toString()).matches()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                JsonElement collection = root.get("collection");
                JsonElement versionCode = collection != null ? collection.getAsJsonObject().get("versionCode") : null;
                if (versionCode == null || !Pattern.compile("[0-9]{1,10}").matcher(versionCode.toString()).matches()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                StudioPackManifest manifest = gson.fromJson(root, StudioPackManifest.class);
                if (1 > manifest.getMinimumEngine() || manifest.getMinimumEngine() >= 91) {
                    throw new IllegalArgumentException("Update Tilecraft to open this pack");
                }
                if (1 > manifest.getDesigns().size() || manifest.getDesigns().size() >= 81) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                List<WidgetDocument> documents = new ArrayList<>(manifest.getDesigns().size());
                // Each listed id must have its design entry, and the parsed design must carry the
                // same id. Removing the entry means an id listed twice fails on its second turn
                // with "Pack design is missing".
                for (String id : manifest.getDesigns()) {
                    byte[] bytes = entries.remove("designs/" + id + ".json");
                    if (bytes == null) {
                        throw new IllegalStateException("Pack design is missing");
                    }
                    Object designEntries = WidgetDesignCodec.INSTANCE;
                    WidgetDocument document = WidgetDesignCodec.parseDesign(new String(bytes, StandardCharsets.UTF_8));
                    if (!id.equals(document.getId())) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    documents.add(document);
                }
                Map<String, byte[]> previews = new LinkedHashMap<>();
                // Previews are optional and only picked up for listed ids. A preview for an
                // unlisted id stays in the map and then fails the leftover check, since it is not
                // an asset name.
                for (String id : manifest.getDesigns()) {
                    byte[] bytes = entries.remove("previews/" + id + ".png");
                    if (bytes != null) {
                        previews.put(id, bytes);
                    }
                }
                byte[] home = entries.remove("home/setup.json");
                // Everything left over must be a content-addressed asset
                for (String key : entries.keySet()) {
                    if (!asset.matches(key)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
                // Every leftover key has already matched the asset pattern, so the "assets/"
                // prefix is always removed, leaving "<hash>.<ext>" as used by validate and media.
                Map<String, byte[]> trimmedAssets = new LinkedHashMap<>();
                for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                    String key = entry.getKey();
                    trimmedAssets.put(key.startsWith("assets/") ? key.substring("assets/".length()) : key, entry.getValue());
                }
                StudioPack pack = new StudioPack(manifest, documents, trimmedAssets, previews, home);
                validate(pack);
                return pack;
            } catch (Exception cause) {
                String message = cause.getMessage();
                if (message == null) {
                    message = "Invalid pack";
                }
                throw new IllegalArgumentException(message, cause);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs after read and before write, and throws IllegalArgumentException at the first rule
     * broken. The rules cover the format and engine range, the collection, unique design ids
     * matching the documents in order, source URLs, an exact asset set with hash names, the
     * previews, the home setup and the 64 MiB total.
     */
    public final void validate(StudioPack pack) {
        StudioPackManifest manifest = pack.getManifest();
        if (manifest.getFormat() != 1) {
            throw new IllegalArgumentException("Update Tilecraft to open this pack");
        }
        if (!(1 <= manifest.getMinimumEngine() && manifest.getMinimumEngine() < 91)) {
            throw new IllegalArgumentException("Update Tilecraft to open this pack");
        }
        Object collectionPattern = StudioDocuments.INSTANCE;
        StudioDocuments.validateCollection(manifest.getCollection());
        List<String> designs = manifest.getDesigns();
        // Duplicate ids fail here: ["a","a"] gives a set of size 1 against a list of size 2.
        if (1 > designs.size() || designs.size() >= 81 || new LinkedHashSet<>(designs).size() != designs.size()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        List<String> documentIds = new ArrayList<>(pack.getDocuments().size());
        for (WidgetDocument widgetDocument : pack.getDocuments()) {
            documentIds.add(widgetDocument.getId());
        }
        // List equality needs the documents in the same order as the manifest ids, not just the
        // same ids.
        if (!designs.equals(documentIds)) {
            throw new IllegalArgumentException("Pack designs are incomplete");
        }
        for (WidgetDocument document : pack.getDocuments()) {
            WidgetDesignCodec.validateDocument(document);
            for (StudioSource source : document.getSources()) {
                // Only non-blank source URLs are checked, and each must pass
                // SourceUrls.isShareable.
                if (!StringsKt.isBlank(source.getUrl())) {
                    Regex urlPattern = SourceUrls.PATTERN;
                    if (!SourceUrls.isShareable(source.getUrl())) {
                        throw new IllegalArgumentException("Remove credentials from source URLs before exporting");
                    }
                }
            }
        }
        Set<String> expectedAssets = new LinkedHashSet<>();
        for (WidgetDocument document : pack.getDocuments()) {
            for (String name : document.assets()) {
                expectedAssets.add(name);
            }
        }
        expectedAssets.addAll(media(manifest));
        // Set equality fails both on a missing referenced asset and on an extra asset that nothing
        // refers to.
        if (!expectedAssets.equals(pack.getAssets().keySet())) {
            throw new IllegalArgumentException("Pack assets are incomplete");
        }
        for (Map.Entry<String, byte[]> entry : pack.getAssets().entrySet()) {
            String key = entry.getKey();
            byte[] value = entry.getValue();
            // Asset names are the SHA-256 of their bytes plus the original extension
            String extension = key.substring(key.lastIndexOf('.') + 1);
            if (!(asset.matches("assets/" + key) && 1 <= value.length && value.length < 4194305
                    && (INSTANCE.digest(value) + "." + extension).equals(key))) {
                throw new IllegalArgumentException("Invalid pack asset");
            }
        }
        // Preview ids must be listed designs, and each preview must be 1 byte to 256 KiB.
        for (String previewId : pack.getPreviews().keySet()) {
            if (!manifest.getDesigns().contains(previewId)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        for (byte[] preview : pack.getPreviews().values()) {
            if (!(1 <= preview.length && preview.length < 262145)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // An empty homeSetup name means no home bytes are allowed. Otherwise the bytes must exist,
        // pass checkHomeSetup, and be named digest + ".home.json".
        if (manifest.getCollection().getHomeSetup().length() == 0) {
            if (!(pack.getHomeSetup() == null)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } else {
            byte[] homeBytes = pack.getHomeSetup();
            if (homeBytes == null) {
                throw new IllegalArgumentException("Home setup is missing");
            }
            FormulaUtils.checkHomeSetup(homeBytes);
            if (!manifest.getCollection().getHomeSetup().equals(digest(homeBytes) + ".home.json")) {
                throw new IllegalArgumentException("Home setup is damaged");
            }
        }
        // Sums in long cannot overflow int. Assets, previews, the re-encoded designs (the same
        // bytes write stores) and the home setup must total at most 64 MiB; the manifest is not
        // counted.
        long total = 0;
        long j = 0;
        for (byte[] assetData : pack.getAssets().values()) {
            j += (long) assetData.length;
        }
        long j2 = 0;
        for (byte[] previewData : pack.getPreviews().values()) {
            j2 += (long) previewData.length;
        }
        long assetBytes = j + j2;
        for (WidgetDocument document : pack.getDocuments()) {
            byte[] designBytes = WidgetDesignCodec.encodeDesign(document).getBytes(StandardCharsets.UTF_8);
            total += (long) designBytes.length;
        }
        long total2 = assetBytes + total;
        byte[] homeSetup = pack.getHomeSetup();
        if (total2 + (homeSetup != null ? (long) homeSetup.length : 0) > 67108864L) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast never fails and the original exception propagates
        // unchanged; the RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
