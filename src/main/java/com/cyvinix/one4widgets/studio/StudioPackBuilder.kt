/*
 * Turns a StudioPack into a shareable file. The pack is first written as a temporary archive, and
 * the ARCHIVE format returns that archive directly. Any other format copies a companion template
 * from the app assets and patches its manifest, icon, info JSON and optional cover. It then embeds
 * the archive as an asset and signs the result. An AAB gets a hand-built V1 JAR signature over
 * entry digests, while anything else goes through ApkSigner and ApkVerifier. The signing
 * credential comes from a digest over the manifest, the designs and the asset names, and every
 * temporary file is deleted if a later step throws.
 */
package com.cyvinix.one4widgets.studio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import com.android.apksig.ApkSigner
import com.android.apksig.ApkVerifier
import com.android.apksig.KeyConfig
import com.android.apksig.internal.apk.v1.DigestAlgorithm
import com.android.apksig.internal.apk.v1.V1SchemeSigner
import com.cyvinix.one4widgets.R
import com.google.gson.Gson as JsonCodec
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.Locale
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

internal object StudioPackBuilder {
    /**
     * keyCollection picks the signing key, while the engine collection from the manifest supplies
     * every value written into the template. The two must agree on package name and version code,
     * otherwise require throws IllegalArgumentException.
     */
    fun build(context: Context, pack: StudioPack, format: StudioPackFormat, keyCollection: StudioCollection = pack.manifest.collection): File {
        StudioPackArchive.INSTANCE.validate(pack)
        val engineCollection = pack.manifest.collection
        require(keyCollection.packageName == engineCollection.packageName && keyCollection.versionCode == engineCollection.versionCode)
        // The outer catch deletes this temporary archive on any failure. On success it is either
        // returned (ARCHIVE), or deleted once its bytes have been copied into the companion.
        val source = File.createTempFile("studio-pack-", ".one4pack", context.cacheDir)
        try {
            FileOutputStream(source).use { StudioPackArchive.INSTANCE.write(pack, it) }
            // For ARCHIVE the caller receives the cache file itself and owns its cleanup.
            if (format == StudioPackFormat.ARCHIVE) return source
            // Newline-joined text of the manifest JSON, each encoded design in list order, then
            // the asset names sorted so that map iteration order cannot change the digest. Asset
            // contents themselves are not included.
            val companionData = buildString {
                append(JsonCodec().toJson(pack.manifest))
                pack.documents.forEach {
                    append('\n')
                    append(WidgetDesignCodec.encodeDesign(it))
                }
                pack.assets.keys.sorted().forEach {
                    append('\n')
                    append(it)
                }
            }.toByteArray(Charsets.UTF_8)
            // The credential that signs both the AAB V1 signature and the APK is derived from
            // keyCollection plus the digest of companionData.
            val companionCredential = StudioPackSigner.exportPack(context, keyCollection, StudioPackArchive.INSTANCE.digest(companionData))
            val output = File.createTempFile("studio-companion-", ".${format.extension}", context.cacheDir)
            try {
                val entries = mutableMapOf<String, ByteArray>()
                // The template is fully buffered in memory, keyed by entry name, so entries can be
                // replaced or added before anything is written.
                context.assets.open("studio-pack-template.${format.extension}").use { template ->
                    ZipInputStream(template).use { input ->
                        while (true) {
                            val entry = input.nextEntry ?: break
                            val name = entry.name
                            // Directories and META-INF entries are dropped so that stale signature
                            // files never reach the output. readBounded caps each entry at 4 MiB
                            // (4 * 1024 * 1024 bytes).
                            if (!entry.isDirectory && !name.startsWith("META-INF/")) entries[name] = with(StudioAssets) { input.readBounded(4 * 1024 * 1024) }
                            input.closeEntry()
                        }
                    }
                }
                // An AAB keeps module files under base/ with the manifest at
                // base/manifest/AndroidManifest.xml. The APK layout has both at the root.
                val base = if (format == StudioPackFormat.AAB) "base/" else ""
                val manifestPath = base + if (format == StudioPackFormat.AAB) "manifest/AndroidManifest.xml" else "AndroidManifest.xml"
                entries[manifestPath] = if (format == StudioPackFormat.AAB) {
                    StudioPanels.fillBundleTemplate(
                        entries.getValue(manifestPath),
                        engineCollection,
                    )
                } else {
                    StudioPanels.applyCollectionToTemplate(
                        entries.getValue(manifestPath),
                        engineCollection,
                    )
                }
                // single throws unless the template holds exactly one PNG under res/. That PNG is
                // overwritten with the rendered 192x192 icon.
                val builtInIcon = entries.keys.single { it.startsWith("${base}res/") && it.endsWith(".png") }
                entries[builtInIcon] = image(context, engineCollection.icon, engineCollection, true)
                entries["${base}assets/pack-info.json"] = JsonCodec().toJson(
                    mapOf(
                        "title" to engineCollection.title,
                        "author" to engineCollection.author,
                        "description" to engineCollection.description,
                        "count" to pack.documents.size,
                        "countLabel" to context.getString(R.string.studio_project_count, pack.documents.size),
                        "open" to context.getString(R.string.studio_companion_open),
                        "install" to context.getString(R.string.studio_companion_install),
                        "requires" to context.getString(R.string.studio_pack_requires),
                    ),
                ).toByteArray(Charsets.UTF_8)
                // The 720x360 cover is added only when a cover value is set.
                if (engineCollection.cover.isNotEmpty()) entries["${base}assets/pack-cover.png"] = image(context, engineCollection.cover, engineCollection, false)
                val packEntry = "${base}assets/one4pack.one4pack"
                // AAB path: each buffered entry is hashed with SHA-256. The embedded archive is
                // hashed separately by streaming the source file in 16 KiB chunks, because it is
                // not part of the entries map.
                val signatures = if (format == StudioPackFormat.AAB) {
                    val digests = entries.mapValues { MessageDigest.getInstance("SHA-256").digest(it.value) }.toMutableMap()
                    val digest = MessageDigest.getInstance("SHA-256")
                    source.inputStream().buffered().use { input ->
                        val buffer = ByteArray(16 * 1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            digest.update(buffer, 0, read)
                        }
                    }
                    digests[packEntry] = digest.digest()
                    val signer = V1SchemeSigner.SignerConfig().apply {
                        name = "ONE4PACK"
                        keyConfig = KeyConfig.Jca(companionCredential.privateKey)
                        certificates = listOf(companionCredential.certificate)
                        signatureDigestAlgorithm = DigestAlgorithm.SHA256
                    }
                    // Sorting by name gives the generated META-INF files a fixed order, and they
                    // are written ahead of all other entries.
                    V1SchemeSigner.sign(listOf(signer), DigestAlgorithm.SHA256, digests, emptyList(), null, "One4Widgets Studio").sortedBy { it.first }
                } else emptyList()
                // Writing order is signature files, then template entries, then the pack archive
                // last. Every entry gets time 0, so the timestamps in the output stay fixed.
                ZipOutputStream(output.outputStream().buffered()).use { out ->
                    signatures.forEach { writeEntry(out, it.first, it.second) }
                    entries.forEach { (name, data) -> writeEntry(out, name, data) }
                    out.putNextEntry(ZipEntry(packEntry).apply { time = 0 })
                    source.inputStream().buffered().use { it.copyTo(out) }
                    out.closeEntry()
                }
                // An AAB is returned after only the V1 JAR signature. The intermediate archive is
                // no longer needed.
                if (format == StudioPackFormat.AAB) {
                    source.delete()
                    return output
                }
                // APK path: the unsigned output is signed with schemes v1, v2 and v3 for minimum
                // SDK 24, then verified. If signing or verification fails, the partial signed file
                // is deleted before the error is rethrown.
                val signed = File.createTempFile("studio-signed-", ".apk", context.cacheDir)
                try {
                    val signer = ApkSigner.SignerConfig.Builder("ONE4PACK", companionCredential.privateKey, listOf(companionCredential.certificate)).build()
                    ApkSigner.Builder(listOf(signer)).setInputApk(output).setOutputApk(signed)
                        .setMinSdkVersion(24).setV1SigningEnabled(true)
                        .setV2SigningEnabled(true).setV3SigningEnabled(true)
                        .setAlignmentPreserved(false).build().sign()
                    require(ApkVerifier.Builder(signed).setMinCheckedPlatformVersion(24).build().verify().isVerified) {
                        "Could not verify the generated APK"
                    }
                } catch (failure: Exception) {
                    signed.delete(); throw failure
                }
                // On success only the signed APK is kept. The unsigned output and the archive are
                // removed.
                output.delete(); source.delete(); return signed
            } catch (failure: Throwable) { output.delete(); throw failure }
        } catch (failure: Throwable) { source.delete(); throw failure }
    }

    /**
     * Renders a PNG of either 192x192 (square) or 720x360. It draws the referenced image cropped
     * to fill the frame on the theme background, or a placeholder tile when no image is given.
     */
    private fun image(context: Context, value: String, collection: StudioCollection, square: Boolean): ByteArray {
        // A blank value skips loading, which leads to the placeholder branch.
        val source = value.takeIf { it.isNotBlank() }?.let { StudioAssets.loadScaledBitmap(1024 * 1024, context, it) }
        val width = if (square) 192 else 720
        val height = if (square) 192 else 360
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawColor(collection.theme.background.toInt())
        if (source != null) {
            // The larger of the two ratios makes the image cover both dimensions, centred with the
            // overflow cropped. For example, a 1000x500 source into 192x192 gives scale max(0.192,
            // 0.384) = 0.384. That draws it at 384x192 from x = -96, trimming 96 px from each
            // side.
            val scale = maxOf(width.toFloat() / source.width, height.toFloat() / source.height)
            val drawWidth = source.width * scale
            val drawHeight = source.height * scale
            canvas.drawBitmap(source, null, RectF((width - drawWidth) / 2f, (height - drawHeight) / 2f, (width + drawWidth) / 2f, (height + drawHeight) / 2f), paint)
        } else {
            paint.color = collection.theme.accent.toInt()
            // Accent rounded rectangle inset 12 px from every edge, with corner radius 42.
            canvas.drawRoundRect(RectF(12f, 12f, width - 12f, height - 12f), 42f, 42f, paint)
            paint.color = collection.theme.foreground.toInt()
            paint.textSize = 100f
            paint.typeface = Typeface.DEFAULT_BOLD
            paint.textAlign = Paint.Align.CENTER
            // Draws the first character of the trimmed title in uppercase, so an empty title draws
            // nothing. Subtracting (descent + ascent) / 2 centres the glyph vertically around
            // height / 2.
            canvas.drawText(collection.title.trim().take(1).uppercase(Locale.getDefault()), width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        }
        try {
            return ByteArrayOutputStream().also { output.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        } finally {
            // The bitmap is recycled even if compression throws.
            output.recycle()
        }
    }

    private fun writeEntry(stream: ZipOutputStream, name: String, data: ByteArray) {
        val entry = ZipEntry(name).apply { time = 0 }
        // Only an entry named exactly resources.arsc is stored uncompressed. ZipOutputStream
        // requires STORED entries to declare size, compressed size and CRC before any data is
        // written, so all three are computed here from the bytes.
        if (name == "resources.arsc") {
            entry.method = ZipEntry.STORED
            entry.size = data.size.toLong()
            entry.compressedSize = data.size.toLong()
            entry.crc = CRC32().apply { update(data) }.value
        }
        stream.putNextEntry(entry)
        stream.write(data)
        stream.closeEntry()
    }
}
