package Y3;

import app.widget3.StorageInfo;

/**
 * A task posted to StorageInfo's main-thread Handler. Kind 2 (posted by LazyValueFactory kind 4 once the
 * background storage load has stored fresh stats) bumps StorageInfo.defaultStore, the version state that
 * StorageInfo.loadStorageInfo reads on the main thread, so the composables that read it load again and
 * get the new numbers.
 */
public final class HandlerTask implements Runnable {
    public final int kind;

    public HandlerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 2 is the only kind built.
        StorageInfo.defaultStore.setIntValue(StorageInfo.defaultStore.getIntValue() + 1);
    }
}
