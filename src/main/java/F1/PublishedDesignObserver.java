package F1;

import android.database.ContentObserver;
import android.os.Handler;

import com.cyvinix.one4widgets.studio.StudioCache;
import com.cyvinix.one4widgets.studio.StudioEditorActivity;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioProject;

/**
 * The studio editor's watch on the "themeconfig" signal that StudioCache.publishDocument sends
 * once a design is published: the project open in the editor is read again from the store, so
 * the editor holds its published design and widget.
 */
public final class PublishedDesignObserver extends ContentObserver {
    public final StudioEditorActivity activity;

    public PublishedDesignObserver(StudioEditorActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public final void onChange(boolean selfChange) {
        StudioEditorViewModel model = activity.model;
        StudioProject open = model != null ? model.lastLoadedDocument.getValue() : null;
        if (open == null) {
            return;
        }
        StudioProject reloaded = StudioCache.homeWidgetStore.getCache(activity).loadProject(open.draft.getId());
        if (reloaded != null) {
            model.lastLoadedDocument.setValue(reloaded);
        }
    }
}
