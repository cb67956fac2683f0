package com.cyvinix.one4widgets.studio;

import android.os.Bundle;

public final class StudioHomeActionActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No content view is set here; onCreate only launches the send task.
        kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, null, new SendHomeActionIntentLambda(this, null), 3, null);
    }
}
