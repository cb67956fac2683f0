/*
 * Resolves the project the studio editor opens, running as a coroutine body against the cache for
 * the view model's application. Inputs are tried in a fixed order: widget id, then design id, then
 * serialized document data, and finally a blank document. For a widget with no saved project, the
 * document comes from the design's draft, then the data, then the widget's default canvas, and it
 * must match that canvas size. Failures surface as exceptions carrying a message, not as null
 * results.
 */
package com.cyvinix.one4widgets.studio;

import android.app.Application;
import android.appwidget.AppWidgetManager;

public final class WidgetDocumentLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final StudioEditorViewModel $owner;
    public final Integer $widgetId;
    public final String $designId;
    public final String $documentData;

    public WidgetDocumentLoader(StudioEditorViewModel owner, Integer widgetId, String designId, String documentData, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$owner = owner;
        this.$widgetId = widgetId;
        this.$designId = designId;
        this.$documentData = documentData;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        WidgetDocumentLoader loader = new WidgetDocumentLoader(this.$owner, this.$widgetId, this.$designId, this.$documentData, completion);
        // The scope arrives as create's first argument and is kept on the new instance.
        loader.scope = value;
        return loader;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((WidgetDocumentLoader) create((kotlinx.coroutines.CoroutineScope) first, (kotlin.coroutines.Continuation) second)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Application application = this.$owner.getApplication();
        StudioCache database = StudioCache.homeWidgetStore.getCache(application);
        Integer widgetId = this.$widgetId;
        if (widgetId != null) {
            StudioWidgetManager studioWidgetManager = StudioWidgetManager.instance;
            // A widget id for a widget no longer recognised as a studio widget fails here, before
            // any lookup.
            if (!StudioWidgetManager.isStudioWidget(application, widgetId.intValue())) {
                throw new IllegalArgumentException("This widget is no longer on the home screen");
            }
        }
        String designId = this.$designId;
        String documentData = this.$documentData;
        if (widgetId != null) {
            StudioWidgetManager studioWidgetManager2 = StudioWidgetManager.instance;
            // Checked a second time, so this branch runs only while the widget is still a studio
            // widget.
            if (StudioWidgetManager.isStudioWidget(application, widgetId.intValue())) {
                int appWidgetId = widgetId.intValue();
                // A project already saved for this widget is returned as it is, and the design id
                // and data are not consulted.
                StudioProject widgetProject = database.loadProjectForWidget(appWidgetId);
                if (widgetProject == null) {
                    // The default canvas is derived from the widget provider's class name, so it
                    // follows the kind of widget that was placed.
                    String className = AppWidgetManager.getInstance(application).getAppWidgetInfo(appWidgetId).provider.getClassName();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(className, "getClassName(...)");
                    StudioCanvas defaultCanvas = StudioWidgetManager.instance.canvasFor(className);
                    WidgetDocument document;
                    // A design that exists but has no draft falls through to the data, and then to
                    // the default canvas.
                    StudioProject designProject = designId != null ? database.loadProject(designId) : null;
                    WidgetDocument draft = designProject != null ? designProject.draft : null;
                    if (draft != null) {
                        // A stored draft goes through restoreDocument instead of being used
                        // directly.
                        document = database.restoreDocument(draft);
                    } else if (documentData != null) {
                        document = WidgetCatalog2.createDocument(documentData);
                    } else {
                        document = StudioJavaGlue.document(defaultCanvas);
                    }
                    // Sizes are compared with equals, so a document built for a different canvas
                    // size is refused, even one restored from a chosen design.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(document.getCanvas().getSize(), defaultCanvas.getSize())) {
                        throw new IllegalArgumentException("Choose a design matching this widget's size");
                    }
                    // The new project is bound to the widget id; nothing is saved at this point.
                    return new StudioProject(document, widgetId, 32);
                }
                return widgetProject;
            }
        }
        if (designId != null) {
            // Without a usable widget id, a design id must name a stored project, and there is no
            // fallback to the data.
            StudioProject designProject2 = database.loadProject(designId);
            if (designProject2 == null) {
                throw new IllegalStateException("This design is no longer available");
            }
            return designProject2;
        }
        if (documentData != null) {
            // Projects built from data or from a blank document carry no widget id.
            return new StudioProject(WidgetCatalog2.createDocument(documentData), null, 48);
        }
        return new StudioProject(new WidgetDocument(), null, 48);
    }
}
