/*
 * Sets no content view. onCreate only launches SendHomeActionIntentLambda on the lifecycle scope,
 * so that coroutine is cancelled if the activity is destroyed first.
 */
package com.cyvinix.one4widgets.studio;

import android.os.Bundle;

public final class StudioHomeActionActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendHomeActionIntentLambda(this, null));
    }
}
