package com.cyvinix.one4widgets.studio;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

/**
 * ViewModel коллекций Studio: список коллекций, выбранная коллекция и
 * признак фоновой загрузки.
 */
public final class StudioViewModel extends AndroidViewModel {

    /**
     * All state holders here are built by mutableStateOf with the structural equality policy; keep new ones
     * consistent.
     */
    private final androidx.compose.runtime.MutableState selectedCollection =
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public final androidx.compose.runtime.MutableState collections =
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(
            kotlin.collections.EmptyList.INSTANCE,
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()
        );

    public final androidx.compose.runtime.MutableState loading =
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.valueOf(false),
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final androidx.compose.runtime.MutableState errorMessage =
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null,
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    /**
     * initialized, dirty and searchText are plain fields, not state holders like the others.
     */
    public boolean initialized;

    public final androidx.compose.runtime.MutableState importing = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.valueOf(false), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public final androidx.compose.runtime.MutableState pendingFile =
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null,
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public boolean dirty;

    public String searchText = "";

    /**
     * True when the pending export file came back from saved state (StudioProjectActivity.onCreate)
     * rather than from a fresh export.
     */
    public boolean exportRestored;

    /** Whether the pending export is a backup export; saved with it as "backup_export". */
    public boolean backupExport;

    public StudioViewModel(Application app) {
        super(app);
    }

    /** Формат упаковки набора, по умолчанию архив. */
    public final androidx.compose.runtime.MutableState packFormat =
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(StudioPackFormat.ARCHIVE,
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public final kotlinx.coroutines.sync.Mutex seq = kotlinx.coroutines.sync.MutexKt.Mutex(false);

    /** The application, for work that needs a context. */
    public final android.content.Context getContext() {
        return getApplication();
    }

    public final boolean isLoading() {
        // The cast requires loading to hold a Boolean.
        return ((Boolean) loading.getValue()).booleanValue();
    }

    public final StudioCollection getSelectedCollection() {
        return (StudioCollection) selectedCollection.getValue();
    }

    public final List getCollections() {
        return (List) collections.getValue();
    }

    public final void setLoading(boolean loading) {
        this.loading.setValue(Boolean.valueOf(loading));
    }

    public final void setSelectedCollection(StudioCollection collection) {
        selectedCollection.setValue(collection);
    }

    public final void setErrorMessage(String message) {
        errorMessage.setValue(message);
    }

    /**
     * Запускает операцию в viewModelScope; пока идёт загрузка, новая
     * операция пропускается, если не задан {@code evenIfLoading}.
     */
    public final void runOperation(kotlin.jvm.functions.Function1 op,
                             boolean evenIfLoading) {
        if (isLoading() && !evenIfLoading) {
            return;
        }
        // loading is set before launch, so a second call without evenIfLoading is dropped at once.
        setLoading(true);
        // Runs in viewModelScope, so the job is cancelled when this ViewModel is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            kotlinx.coroutines.CoroutineStart.DEFAULT, new SerializedActionCoroutine(this, op));
    }

}
