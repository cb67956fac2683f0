/*
 * Restores a project's signing key from an encrypted backup picked by URI. The file is read with a
 * size cap, checked for its header, decrypted with a key derived from the password and the stored
 * salt, and parsed. The key is accepted only for the selected project's package and only if it
 * matches any certificate already stored. Afterwards the project's versionCode is raised past the
 * restored sealed version and saved. Failures surface as exceptions with user-facing messages.
 */
package com.cyvinix.one4widgets.studio

import android.net.Uri
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.studio.StudioViewModel as StudioController

/** Largest signing-key backup that is read. */
private const val SIGNING_BACKUP_LIMIT = 70 * 1024

internal class SigningKeyRestoreJob(
    private val password: String,
    private val controller: StudioController,
    private val backupUri: Uri,
) : suspend () -> Unit {
    /** The form StudioProjectResultHandler's kind 1 builds (no completion yet), run as a model operation. */
    constructor(password: String, controller: StudioController, backupUri: Uri, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(password, controller, backupUri)

    override suspend fun invoke() = run()

    fun run() {
            // Short passwords are rejected before the file is opened.
            require(password.length >= 8) { "Enter the backup password again" }
            val context = controller.context
            // With no selected collection the job returns silently.
            val selected = controller.selectedCollection ?: return
            // A null stream from the resolver is reported as "Could not open backup".
            val stored = context.contentResolver.openInputStream(backupUri)?.use {
                StudioAssets.readBounded(it, SIGNING_BACKUP_LIMIT)
            } ?: error("Could not open backup")
            synchronized(StudioPackSigner) {
                // Expected layout: 4-byte "O4K1" header, a 16-byte salt at bytes 4..19, and
                // encrypted data from offset 20; anything under 48 bytes is rejected.
                require(
                    stored.size in 48..SIGNING_BACKUP_LIMIT &&
                        stored.copyOfRange(0, 4).contentEquals("O4K1".toByteArray()),
                ) { "Invalid signing backup" }
                // The check and the write run under the StudioPackSigner lock so they see one
                // consistent stored key.
                val backup = try {
                    StudioPackSigner.parsePack(
                        StudioPackSigner.decryptGcm(
                            stored,
                            StudioPackSigner.deriveKey(password, stored.copyOfRange(4, 20)),
                            20,
                        ),
                    )
                } catch (error: Exception) {
                    // Wrong password, damaged data and parse errors all give this one message; the
                    // cause is kept.
                    throw IllegalArgumentException("Could not unlock backup. Check the password and file.", error)
                }
                // Restore binds the key to the current project, never to IDs
                // embedded in the backup.
                require(backup.packageName == selected.packageName) { "This key belongs to a different package" }
                val existing = StudioPackSigner.loadPack(context, selected.id)
                // A project that already has a key accepts only a backup with the identical
                // encoded certificate.
                require(existing == null || existing.certificate.encoded.contentEquals(backup.certificate.encoded)) {
                    "This project already has a different signing key"
                }
                // Never rewind generations: the larger sealed version is kept.
                StudioPackSigner.writeEncryptedKey(
                    context,
                    selected.id,
                    if (existing != null && existing.sealedVersion > backup.sealedVersion) existing else backup,
                )
            }
            // Reloaded after the lock is released; the write just done is what makes the non-null
            // assertion hold.
            val restored = StudioPackSigner.loadPack(context, selected.id)!!
            // versionCode never drops and exceeds the sealed version: sealed 41 with versionCode
            // 30 gives 42. The value is capped at 2,100,000,000.
            controller.selectedCollection = selected.copy(
                versionCode = maxOf(selected.versionCode, (restored.sealedVersion + 1).coerceAtMost(2_100_000_000)),
            )
            StudioCache.homeWidgetStore.getCache(context).saveCollection(controller.selectedCollection!!)
            // The success text is delivered through errorMessage, alongside setting importing.
            controller.importing.value = true
            controller.errorMessage.value =
                context.getString(R.string.studio_pack_key_restored)
    }
}
