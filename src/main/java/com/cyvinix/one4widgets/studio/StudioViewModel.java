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
     * All state holders here are built by W.d_2.K with the same W.P.r policy; keep new ones
     * consistent.
     */
    private final W.c0_2 selectedCollection =
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public final W.c0_2 collections =
        W.d_2.K(
            kotlin.collections.EmptyList.INSTANCE,
            W.P.r
        );

    public final W.c0_2 loading =
        W.d_2.K(Boolean.valueOf(false),
            W.P.r);
    public final W.c0_2 errorMessage =
        W.d_2.K(null,
            W.P.r);

    /**
     * initialized, dirty and searchText are plain fields, not state holders like the others.
     */
    public boolean initialized;

    public final W.c0_2 importing = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.valueOf(false), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public final W.c0_2 pendingFile =
        W.d_2.K(null,
            W.P.r);

    public boolean dirty;

    public String searchText = "";

    public StudioViewModel(Application app) {
        super(app);
    }

    /** Формат упаковки набора, по умолчанию архив. */
    public final W.c0_2 packFormat =
        W.d_2.K(StudioPackFormat.ARCHIVE,
            W.P.r);

    public final O8.c_2 seq = O8.d_2.a();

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
        F8.E_2.t(ViewModelKt.getViewModelScope(this), null, new SerializedActionCoroutine(this,
            op, null), 3);
    }

}
