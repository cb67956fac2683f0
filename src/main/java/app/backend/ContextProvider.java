package app.backend;

import app.inject.InstanceHolder;
import app.inject.ResultSink;
import app.services.TaggedTask;
import app.tagged.TaggedValue;

import android.content.Context;

public final class ContextProvider implements ResultSink {
    public final int type;
    public final InstanceHolder source;

    public ContextProvider(InstanceHolder holder, int i) {
        this.type = i;
        this.source = holder;
    }

    @Override
    public final Object get() {
        int i = this.type;
        InstanceHolder holder = this.source;
        // Type 0 builds a fresh TransportConfig on every call; any other type yields the package
        // name.
        switch (i) {
            case 0:
                Context context = (Context) holder.instance;
                TaggedValue taggedValue = new TaggedValue(24);
                TaggedTask taggedTask = new TaggedTask(24);
                return new TransportConfig(context, taggedValue, taggedTask);
            default:
                // Never returns null: a null package name raises NullPointerException instead.
                String packageName = ((Context) holder.instance).getPackageName();
                if (packageName != null) {
                    return packageName;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
