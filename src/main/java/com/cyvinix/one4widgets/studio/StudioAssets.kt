/*
 * Stores Studio images and fonts as files in a studio_assets directory under filesDir, each named
 * by the lowercase SHA-256 hex of its bytes plus a .webp or .font suffix, and moves designs in and
 * out as zip archives. Importers for photos, backgrounds, app icons, fonts and packs produce or
 * read bytes, validate them, then pass them to saveAssetFile, which resolves the path through
 * assetFile. Readers such as loadScaledBitmap and loadTypeface map the same keys back to files.
 * The archive and pack readers check every entry before saving any, so a rejected input leaves no
 * new files.
 */
package com.cyvinix.one4widgets.studio

import com.cyvinix.one4widgets.studio.SourceUrls as SourceUrlPolicy
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import androidx.core.graphics.drawable.toBitmap
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.util.LinkedHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min

object StudioAssets {
    /**
     * Lazily fetches the shared cache from StudioDefaults.bitmapBuffer on first use and casts it;
     * loadScaledBitmap both reads and fills it.
     */
    val bitmapCache = lazy { StudioDefaults.bitmapBuffer.invoke() as BitmapLruCache }

    /**
     * Returns null instead of throwing for a non-.webp key, a malformed key, a missing file, or an
     * image outside 1..2048 on either side. The cache key includes maxPixels, so the same image
     * requested at two budgets is decoded and cached twice.
     */
    fun loadScaledBitmap(maxPixels: Int, context: Context, key: String): Bitmap? {
        if (!key.endsWith(".webp")) return null
        require(maxPixels > 0)
        val cacheKey = "${context.packageName}/$key/$maxPixels"
        (bitmapCache.value[cacheKey] as Bitmap?)?.let { return it }
        // assetFile throws on a key that is not 64 hex digits plus a suffix; runCatching turns
        // that into a null result.
        val file = runCatching { assetFile(context, key) }.getOrNull() ?: return null
        if (!file.exists()) return null

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode allocates no pixels; a file that is not a decodable image yields no
        // valid size, so the range check below rejects it.
        BitmapFactory.decodeFile(file.path, bounds)
        if (bounds.outWidth !in 1..2048 ||
            bounds.outHeight !in 1..2048
        ) {
            return null
        }
        // Double the sample size until the decoded image fits the pixel budget.
        var sample = 1
        while (true) {
            // Ceiling division, as the decoder rounds up. For 2000x1500 with maxPixels 1_000_000:
            // sample 1 gives 3_000_000 pixels, sample 2 gives 1000x750 = 750_000, so the loop
            // stops at 2. The Long product keeps the comparison from overflowing.
            val sampledWidth = (bounds.outWidth + sample - 1) / sample
            val sampledHeight = (bounds.outHeight + sample - 1) / sample
            if (sampledWidth.toLong() * sampledHeight <= maxPixels) break
            sample *= 2
        }
        val options = BitmapFactory.Options().apply {
            inSampleSize = sample
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        // decodeFile can return null, and only successful decodes are cached.
        return BitmapFactory.decodeFile(file.path, options)?.also {
            bitmapCache.value.put(cacheKey, it)
        }
    }

    /**
     * Two lowercase hex digits per byte give 64 characters, the shape assetFile and the archive
     * pattern require.
     */
    fun sha256Hex(bytes: ByteArray): String {
        val raw = MessageDigest.getInstance("SHA-256").digest(bytes)
        return raw.joinToString("") { "%02x".format(it) }
    }

    /**
     * Source URLs are checked before anything is written to target. The zip then holds design.json
     * followed by each asset under assets/<key>. Closing the zip also closes target.
     */
    fun writeDesignArchive(context: Context, document: WidgetDocument, target: OutputStream) {
        document.sources.forEach { source ->
            if (!source.url.isBlank() && !SourceUrlPolicy.isShareable(source.url)) {
                throw IllegalArgumentException("Remove private credentials from source URLs before exporting")
            }
        }
        val design = WidgetDesignCodec.encodeDesign(document).toByteArray()
        var totalBytes = design.size
        ZipOutputStream(target).use { zip ->
            zip.putNextEntry(ZipEntry("design.json"))
            zip.write(design)
            zip.closeEntry()
            document.assets().forEach { key ->
                val file = assetFile(context, key).takeIf { it.exists() }
                    ?: throw IllegalArgumentException("Choose the missing photo before exporting")
                // Adds the uncompressed on-disk size; the running total includes design.json, and
                // exceeding the limit throws after earlier entries were already written to target.
                totalBytes += file.length().toInt()
                if (totalBytes > 25_165_824) {
                    throw IllegalArgumentException("Design assets exceed the export limit")
                }
                zip.putNextEntry(ZipEntry("assets/$key"))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }

    /**
     * Works in stages: read and bound every entry, rebuild the design, require the asset set to
     * match exactly, check each asset's hash and content, check fonts load as Typefaces, and only
     * then save. Any failure throws before a file is stored.
     */
    fun readDesignArchive(context: Context, sourceBytes: ByteArrayInputStream): WidgetDocument {
        val entries = LinkedHashMap<String, ByteArray>()
        var total = 0
        val assetPattern =
            Pattern.compile("assets/[a-f0-9]{64}\\.(webp|font)")
        ZipInputStream(sourceBytes).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (entry.isDirectory || (entry.name != "design.json" &&
                        !assetPattern.matcher(entry.name).matches())
                ) {
                    throw IllegalArgumentException("Unsupported archive entry")
                }
                // The count is checked before the entry is added, so the 403rd entry is rejected
                // and at most 402 are accepted; a repeated name is rejected outright.
                if (entry.name in entries || entries.size > 401) {
                    throw IllegalArgumentException("Duplicate or excessive archive entries")
                }
                val entryLimit = if (entry.name == "design.json") {
                    1_048_576
                } else {
                    4_194_304
                }
                // Each entry's cap is the smaller of its own limit and what remains of the overall
                // budget. With 23_000_000 bytes already read, an asset may take at most 2_165_824.
                // readBounded throws past that, and sizes are counted on decompressed bytes.
                val bytes = zip.readBounded(min(entryLimit, 25_165_824 - total))
                total += bytes.size
                entries[entry.name] = bytes
                zip.closeEntry()
            }
        }
        // Removing design.json leaves only asset entries, which the set comparison below relies
        // on.
        val designBytes = entries.remove("design.json")
            ?: error("This file does not contain a Studio design")
        val design = WidgetDesignCodec.parseDesign(designBytes.toString(Charsets.UTF_8))
            .independentCopy()
            .let { imported ->
                imported.copy(
                    sources = imported.sources.orEmpty().map {
                        // Imported sources get fresh random ids and start disabled.
                        it.copy(id = java.util.UUID.randomUUID().toString(), enabled = false)
                    },
                    // (Publish state and revision are the project row's, StudioCache's projects table,
                    // not fields of the design: a new project starts unpublished.)
                )
            }
        // Set equality rejects both missing photos and extra assets the design does not reference.
        if (entries.keys != design.assets().map { "assets/$it" }.toSet()) {
            throw IllegalArgumentException("The design's photos are incomplete")
        }
        entries.forEach { (path, bytes) ->
            val key = path.substringAfter("assets/")
            // The name must equal the hash of the content plus its suffix, so altered or renamed
            // files fail.
            if (sha256Hex(bytes) + "." + key.substringAfterLast('.') != key) {
                throw IllegalArgumentException("Invalid asset identity")
            }
            if (key.endsWith(".font")) {
                validateFont(bytes)
            } else {
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                if (options.outWidth !in 1..2048 ||
                    options.outHeight !in 1..2048
                ) {
                    throw IllegalArgumentException("Unsupported image size")
                }
            }
        }
        entries.forEach { (path, bytes) ->
            val key = path.substringAfter("assets/")
            if (key.endsWith(".font")) {
                // Typeface.createFromFile needs a file, so the bytes go to a temporary file in
                // cacheDir that is deleted whether or not loading succeeds.
                val temporary = File.createTempFile("font-", ".tmp", context.cacheDir)
                try {
                    temporary.writeBytes(bytes)
                    runCatching { Typeface.createFromFile(temporary) }
                        .getOrElse { throw IllegalArgumentException("Unsupported font") }
                } finally {
                    temporary.delete()
                }
            }
        }
        // saveAssetFile skips keys already on disk; an equal key means equal content.
        entries.forEach { (path, bytes) ->
            saveAssetFile(context, path.substringAfter("assets/"), bytes)
        }
        return design
    }

    /**
     * Reads at most 20 MiB, rejects sides outside 1..30000, decodes at a power-of-two sample, then
     * applies the EXIF orientation. The caller owns the returned bitmap.
     */
    fun decodeOrientedPhoto(context: Context, photo: Uri): Bitmap {
        val bytes = context.contentResolver.openInputStream(photo)?.use {
            it.readBounded(20 * 1024 * 1024)
        } ?: error("Could not open this photo")
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth !in 1..30000 || bounds.outHeight !in 1..30000) {
            throw IllegalArgumentException("Unsupported image")
        }
        var sample = 1
        // Integer division on the longer side: 4000 px gives 4000, then 2000, then 1000, so sample
        // ends at 4.
        while (max(bounds.outWidth, bounds.outHeight) / sample > 1600) sample *= 2
        val decoded = BitmapFactory.decodeByteArray(
            bytes,
            0,
            bytes.size,
            BitmapFactory.Options().apply { inSampleSize = sample },
        ) ?: throw IllegalStateException("Unsupported image")
        // A read failure or missing tag falls back to 1, the upright value.
        val orientation = runCatching {
            androidx.exifinterface.media.ExifInterface(ByteArrayInputStream(bytes)).getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, 1)
        }.getOrDefault(1)
        // The matrix starts as identity, so orientation 1 and any value not listed leave the image
        // unchanged.
        val matrix = Matrix()
        // EXIF orientation values
        when (orientation) {
            2 -> matrix.setScale(-1f, 1f)
            4 -> matrix.setScale(1f, -1f)
            6 -> matrix.setRotate(90f)
            3 -> matrix.setRotate(180f)
            8 -> matrix.setRotate(270f)
            // Values 5 and 7 combine a rotation with a horizontal mirror.
            5 -> { matrix.setRotate(90f); matrix.postScale(-1f, 1f) }
            7 -> { matrix.setRotate(270f); matrix.postScale(-1f, 1f) }
        }
        // The last argument enables bilinear filtering while rotating or flipping.
        val oriented = Bitmap.createBitmap(
            decoded,
            0,
            0,
            decoded.width,
            decoded.height,
            matrix,
            true,
        )
        // createBitmap can return the source itself when nothing changes, so the decoded bitmap is
        // recycled only when a new one was made.
        if (oriented !== decoded) decoded.recycle()
        return oriented
    }

    /** [input] read whole, failing once it holds more than [maxBytes] (for Java and plain calls). */
    @JvmStatic
    fun readBounded(input: InputStream, maxBytes: Int): ByteArray = input.readBounded(maxBytes)

    /**
     * Counts bytes before writing, so with maxBytes 10 and 12 bytes available it throws; maxBytes
     * 0 accepts only an empty stream. The distinct JVM name avoids a signature clash with the
     * static readBounded above.
     */
    @JvmName("readBoundedFrom")
    fun InputStream.readBounded(maxBytes: Int): ByteArray {
        require(maxBytes >= 0)
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var total = 0
        while (true) {
            val read = read(buffer)
            if (read < 0) break
            total += read
            if (total > maxBytes) throw IllegalArgumentException("File exceeds the size limit")
            output.write(buffer, 0, read)
        }
        return output.toByteArray()
    }

    /**
     * Encodes as WEBP at quality 90 and keys by the hash of the encoded bytes, so identical
     * encodings share one file; check throws if encoding fails.
     */
    fun saveBackground(context: Application, bitmap: Bitmap): String {
        val output = ByteArrayOutputStream()
        check(bitmap.compress(Bitmap.CompressFormat.WEBP, 90, output)) { "Could not encode background" }
        val bytes = output.toByteArray()
        val key = "${sha256Hex(bytes)}.webp"
        saveAssetFile(context, key, bytes)
        return key
    }

    /**
     * Renders the package's icon at 256x256, copies it to an immutable ARGB_8888 bitmap, and
     * encodes it at quality 100 before storing it by hash. The Application passed as
     * packageManager supplies both the PackageManager and the context for saving.
     */
    @JvmStatic
    fun saveAppIcon(packageManager: Application, packageName: String): String {
        val icon = packageManager.packageManager.getApplicationIcon(packageName)
        val software = icon.toBitmap(256, 256, Bitmap.Config.ARGB_8888)
        val bitmap = software.copy(Bitmap.Config.ARGB_8888, false)
        val bytes = ByteArrayOutputStream().use {
            // WEBP_LOSSLESS is only available from API 30.
            val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bitmap.CompressFormat.WEBP_LOSSLESS
            } else {
                Bitmap.CompressFormat.WEBP
            }
            bitmap.compress(format, 100, it)
            // Only the copy is recycled here; the rendered icon bitmap is left alone.
            bitmap.recycle()
            it.toByteArray()
        }
        val key = "${sha256Hex(bytes)}.webp"
        saveAssetFile(packageManager, key, bytes)
        return key
    }

    /**
     * The decoded photo is recycled in finally, so it is released even if compress throws.
     */
    @JvmStatic
    fun importPhoto(context: Context, uri: Uri): String {
        val bitmap = decodeOrientedPhoto(context, uri)
        val bytes = ByteArrayOutputStream().use { output ->
            try {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 90, output)
            } finally {
                bitmap.recycle()
            }
            output.toByteArray()
        }
        val key = "${sha256Hex(bytes)}.webp"
        saveAssetFile(context, key, bytes)
        return key
    }

    /**
     * Checks every pack entry's hash identity and content, then that each font loads, before
     * saving any, mirroring readDesignArchive; failures surface as IllegalArgumentException from
     * require.
     */
    @JvmStatic
    fun storeAssetPack(context: Context, assets: Map<String, ByteArray>) {
        assets.forEach { (key, bytes) ->
            require(sha256Hex(bytes) + "." + key.substringAfterLast('.') == key)
            if (key.endsWith(".font")) {
                validateFont(bytes)
            } else {
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                require(options.outWidth in 1..2048 &&
                    options.outHeight in 1..2048) {
                    "Unsupported pack image"
                }
            }
        }
        assets.forEach { (key, bytes) ->
            if (key.endsWith(".font")) {
                val temporary = File.createTempFile("pack-font-", ".tmp", context.cacheDir)
                try {
                    temporary.writeBytes(bytes)
                    require(runCatching { Typeface.createFromFile(temporary) }.isSuccess)
                } finally {
                    temporary.delete()
                }
            }
        }
        assets.forEach { (key, bytes) -> saveAssetFile(context, key, bytes) }
    }

    /**
     * The 2 MiB read cap equals validateFont's upper bound. After saving, evicts preview and text
     * typeface cache entries keyed "<key>/…" so they are rebuilt from the stored file.
     */
    @JvmStatic
    fun importFont(context: Context, uri: Uri): String {
        val bytes = context.contentResolver.openInputStream(uri)?.use {
            it.readBounded(2 * 1024 * 1024)
        } ?: error("Could not open font")
        validateFont(bytes)
        val key = "${sha256Hex(bytes)}.font"
        val temporary = File.createTempFile("font-", ".tmp", context.cacheDir)
        try {
            temporary.writeBytes(bytes)
            runCatching { Typeface.createFromFile(temporary) }
                .getOrElse { throw IllegalArgumentException("Unsupported font") }
        } finally {
            temporary.delete()
        }
        saveAssetFile(context, key, bytes)
        PreviewRenderer.fontCache.keys.filter { it.startsWith("$key/") }
            .forEach(PreviewRenderer.fontCache::remove)
        TextStyling.typefaceCache.keys.filter { (it as String).startsWith("$key/") }
            .forEach(TextStyling.typefaceCache::remove)
        return key
    }

    /**
     * Requires 12..2_097_152 bytes and a leading tag of 00 01 00 00, "OTTO" or "true". copyOf(4)
     * zero-pads shorter arrays, but the size check rejects those anyway.
     */
    fun validateFont(bytes: ByteArray) {
        val signature = bytes.copyOf(4)
        require(bytes.size in 12..2_097_152 &&
            (signature.contentEquals(byteArrayOf(0, 1, 0, 0)) ||
                String(signature, Charsets.US_ASCII) in listOf("OTTO", "true"))) {
            "Choose a TTF or OTF font"
        }
    }

    /**
     * Returns early when the file exists, since the key fixes the content. Bytes go to a temporary
     * file in the same directory and are renamed into place, so the final name never holds a
     * partial write; the finally delete cleans up after a failed rename.
     */
    fun saveAssetFile(context: Context, key: String, bytes: ByteArray) {
        val destination = assetFile(context, key)
        if (destination.exists()) return
        val directory = File(context.filesDir, "studio_assets").apply { mkdirs() }
        val temporary = File.createTempFile("asset-", ".tmp", directory)
        try {
            FileOutputStream(temporary).use { it.write(bytes) }
            check(temporary.renameTo(destination)) { "Could not save photo" }
        } finally {
            temporary.delete()
        }
    }

    /**
     * The pattern admits no path separators, so every key resolves inside studio_assets; the
     * directory is created as a side effect.
     */
    fun assetFile(context: Context, key: String): File {
        require(key.matches(Regex("[a-f0-9]{64}\\.(webp|font)")))
        val directory = File(context.filesDir, "studio_assets").apply { mkdirs() }
        return File(directory, key)
    }

    /**
     * Any failure, whether a bad key, a missing file or an unreadable font, yields
     * Typeface.DEFAULT; bold is applied as a style on the loaded face.
     */
    @JvmStatic
    fun loadTypeface(context: Context, key: String, bold: Boolean): Typeface =
        runCatching {
            Typeface.create(
                Typeface.createFromFile(assetFile(context, key)),
                if (bold) Typeface.BOLD else Typeface.NORMAL,
            )
        }.getOrDefault(Typeface.DEFAULT)
}
