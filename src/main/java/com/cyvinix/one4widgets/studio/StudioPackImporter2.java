/*
 * Coroutine body that imports a widget pack from an in-memory byte array. It parses the archive,
 * stores its assets, applies the pack's home setup when present, installs the pack in the home
 * widget cache for the context, and returns the parsed pack. create and invoke build a fresh
 * instance with the same context and bytes before running invokeSuspend.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import java.io.ByteArrayInputStream;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class StudioPackImporter2 extends SuspendLambda implements Function2<Object, Object, Object> {

	public final Context context;

	public final byte[] bytes;

	public StudioPackImporter2(Context context, byte[] bArr, Continuation continuation) {
		super(2, continuation);
		this.context = context;
		this.bytes = bArr;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new StudioPackImporter2(this.context, this.bytes, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((StudioPackImporter2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the coroutine was resumed with a failure; the body itself never suspends.
		ResultKt.throwOnFailure(obj);
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(this.bytes);
		Context context = this.context;
		Intrinsics.checkNotNullParameter(context, "context");
		// A read failure throws before anything is stored or installed.
		StudioPack pack = StudioPackArchive.INSTANCE.read(byteArrayInputStream);
		kotlin.Lazy lazyHolder = StudioAssets.INSTANCE.getBitmapCache();
		StudioAssets.storeAssetPack(context, pack.getAssets());
		byte[] homeSetup = pack.getHomeSetup();
		// Packs without a home setup skip this step.
		if (homeSetup != null) {
			FormulaUtils.applyHomeSetup(context, homeSetup);
		}
		StudioCache.homeWidgetStore.getCache(context).installPack(pack, "", "");
		return pack;
	}
}
