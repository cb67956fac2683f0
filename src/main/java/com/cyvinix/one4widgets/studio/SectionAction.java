package com.cyvinix.one4widgets.studio;

/**
 * Opens a section of the studio's library panel: the section key goes into the tab state and the
 * search is closed (its text emptied, its field hidden). Written from its callers: the panel
 * header's button (kind 1), the block strip's chips (kind 2, StudioPanelContent) and the page
 * cells (kind 3, PageThumbnailList) all hand it the key, the tab, the search text and the search
 * field's visibility, in that order.
 */
public final class SectionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final String key;
    public final androidx.compose.runtime.MutableState tab;
    public final androidx.compose.runtime.MutableState searchText;
    public final androidx.compose.runtime.MutableState searchVisible;

    public SectionAction(String key, androidx.compose.runtime.MutableState tab, androidx.compose.runtime.MutableState searchText,
            androidx.compose.runtime.MutableState searchVisible, int kind) {
        super(0);
        this.kind = kind;
        this.key = key;
        this.tab = tab;
        this.searchText = searchText;
        this.searchVisible = searchVisible;
    }

    @Override
    public final Object invoke() {
        this.tab.setValue(this.key);
        this.searchText.setValue("");
        this.searchVisible.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
