package V6;

/**
 * The key (kind 10) and content type (kind 11) of the templates tab's grid items
 * (StudioGridContent): each takes an item index into items, the topic's StudioTemplate list. The
 * key is the template's key; no content type is given, so every item has the null type.
 */
public final class TemplateGridItemKeys extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final java.util.List items;
    public final int kind;

    public TemplateGridItemKeys(java.util.List items, int kind) {
        super(1);
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        Object item = this.items.get(((Number) index).intValue());
        return this.kind == 10 ? ((com.cyvinix.one4widgets.studio.StudioTemplate) item).key : null;
    }
}
