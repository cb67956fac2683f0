/*
 * Suspend task that exports the selected collection as an encrypted key file. It first saves the
 * collection to the home widget cache. Then, while holding the shared signer's lock, it draws a
 * random salt, derives a key from keyName and that salt, and encrypts the serialized pack. The
 * result goes to a new temp file in the cache directory, which is published through pendingFile
 * before importing is set and the model is marked dirty. If nothing is selected, the task ends
 * without any effect.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;



public final class StudioKeyExporter extends SuspendLambda implements Function1<Object, Object> {
    public final StudioViewModel owner;
    public final String keyName;

    public StudioKeyExporter(StudioViewModel owner, String keyName, Continuation completion) {
        super(1, completion);
        this.owner = owner;
        this.keyName = keyName;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new StudioKeyExporter(this.owner, this.keyName, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invocation builds a fresh instance bound to the given continuation and runs its
        // body.
        return ((StudioKeyExporter) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // This rethrows if the coroutine was resumed with a failure. The body never suspends,
            // so it runs to completion in this one call.
            ResultKt.throwOnFailure($result);
            Context context = this.owner.getContext();
            StudioCollection currentWidget = this.owner.getSelectedCollection();
            if (currentWidget == null) {
                return Unit.INSTANCE;
            }
            StudioCache.homeWidgetStore.getCache(context).saveCollection(currentWidget);
            StudioPackSigner packSigner = StudioPackSigner.instance;
            String keyName = this.keyName;
            byte[] encrypted;
            // Locking the signer instance keeps salt generation, pack lookup and encryption from
            // interleaving with other code that locks the same instance.
            synchronized (packSigner) {
                byte[] salt = new byte[16];
                StudioPackSigner.random.nextBytes(salt);
                byte[] bytes = "O4K1".getBytes(Charsets.UTF_8);
                // The header is the 4 UTF-8 bytes of the tag plus the 16-byte salt, 20 bytes in
                // all. The salt that feeds deriveKey is therefore also embedded in the header
                // given to encrypt.
                byte[] header = ArraysKt.plus(bytes, salt);
                encrypted = StudioPackSigner.encrypt(StudioPackSigner.serializePack(packSigner.getOrCreatePack(context, currentWidget)), StudioPackSigner.deriveKey(keyName, salt), header);
            }
            StudioViewModel studioViewModel = this.owner;
            // createTempFile adds a unique part between the prefix and suffix, so repeated exports
            // never overwrite each other.
            File keyFile = File.createTempFile("studio-pack-key-", ".one4key", context.getCacheDir());
            FilesKt.writeBytes(keyFile, encrypted);
            // The file is published before importing is set, so observers of importing already see
            // the pending file.
            studioViewModel.pendingFile.setValue(keyFile);
            this.owner.importing.setValue(Boolean.TRUE);
            this.owner.dirty = true;
            return Unit.INSTANCE;
        } catch (IOException e) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, while the
            // IOException itself propagates unchanged.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
