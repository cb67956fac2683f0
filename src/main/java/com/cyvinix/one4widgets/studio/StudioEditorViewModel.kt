package com.cyvinix.one4widgets.studio

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * State of the studio editor: the open document with its undo history and per-size layouts, the
 * selection, the editor page and tab, the insert mode, preview settings, messages, and saving.
 *
 * Several callers name one state in more than one way (Java accessors and Kotlin properties);
 * each such group below has one backing state.
 */
class StudioEditorViewModel(application: Application) : AndroidViewModel(application) {

    // ---- Document -------------------------------------------------------------------------

    private val documentState = mutableStateOf<WidgetDocument?>(null)

    /** The open document (also read as [document]). */
    var currentDocument: WidgetDocument?
        get() = documentState.value
        set(value) { documentState.value = value }

    val document: WidgetDocument? get() = documentState.value

    /** The open document as edited in the picked size layout ([documentForLayout]): its canvas and layers. */
    val layoutDocument: WidgetDocument? get() = documentState.value?.let { documentForLayout(it, selectedLayoutKey) }

    /** The open document as its layers are edited (the layer list's order and drag): [layoutDocument]. */
    fun currentDocument(): WidgetDocument? = layoutDocument

    /** Documents of the base layout (key null) and of each size layout, by size-layout id. */
    val layoutDocuments: MutableMap<String?, WidgetDocument> = HashMap()

    /** The size layout being edited; null is the base layout. */
    var selectedLayoutKey: String? by mutableStateOf<String?>(null)

    fun selectLayout(key: String?) {
        selectedLayoutKey = key
    }

    /** Undo history; restarts from each opened or loaded document. */
    @JvmField
    var history: UndoHistory? = null

    /** Whether [history] has a step to undo (the toolbar's undo tint); read again as the document changes. */
    @JvmField
    val canUndo: State<Boolean> = derivedStateOf { documentState.value; history?.canUndo == true }

    /** Whether [history] has a step to redo (the toolbar's redo tint). */
    @JvmField
    val canRedo: State<Boolean> = derivedStateOf { documentState.value; history?.canRedo == true }

    /** Set while the document has edits not yet saved (also read as [documentChanged]). */
    @JvmField
    val dirtyFlag: MutableState<Boolean> = mutableStateOf(false)

    val documentChanged: MutableState<Boolean> get() = dirtyFlag

    fun isDirty(): Boolean = dirtyFlag.value

    /** The project and widget id the document was opened with. */
    @JvmField
    val lastLoadedDocument: MutableState<StudioProject?> = mutableStateOf(null)

    @JvmField
    val lastLoadedIndex: MutableState<Int?> = mutableStateOf(null)

    /** The home-screen widget this design is edited for, if any. */
    fun appWidgetId(): Int? = lastLoadedDocument.value?.widgetId ?: lastLoadedIndex.value

    /**
     * [edited] as the whole design: while a size layout is picked, the canvas and layers of an edit of
     * [layoutDocument] go into that layout and the base keeps its own; an edit that leaves the base's
     * as they are changed the design's other parts (its size layouts, say) and is taken as it is.
     */
    private fun intoLayout(edited: WidgetDocument): WidgetDocument {
        val open = documentState.value ?: return edited
        val key = selectedLayoutKey?.takeIf { key -> open.sizeLayouts.any { it.id == key } } ?: return edited
        if (edited.canvas == open.canvas && edited.nodes == open.nodes) return edited
        return edited.copy(canvas = open.canvas, nodes = open.nodes, sizeLayouts = edited.sizeLayouts.map { if (it.id == key) it.copy(canvas = edited.canvas, nodes = edited.nodes) else it })
    }

    /** An edit: records an undo step, replaces the document and schedules a save. */
    fun applyEdit(document: WidgetDocument) {
        val whole = intoLayout(document)
        val history = history ?: UndoHistory(documentState.value ?: whole).also { this.history = it }
        history.record(whole)
        documentState.value = whole
        dirtyFlag.value = true
        requestSave(false)
    }

    fun updateDocument(document: WidgetDocument) = applyEdit(document)

    fun onDocumentChanged(document: WidgetDocument) = applyEdit(document)

    fun replaceDocument(document: WidgetDocument) = applyEdit(document)

    fun setDocument(document: WidgetDocument) = applyEdit(document)

    /** The canvas's commit callback. */
    fun commit(document: WidgetDocument) = applyEdit(document)

    /** An edit that is saved at once. */
    fun commitDocument(document: WidgetDocument) {
        applyEdit(document)
        requestSave(true)
    }

    /** Shows [document] while a gesture or slider is still moving: no undo step, no save. */
    fun previewDocument(document: WidgetDocument) {
        documentState.value = intoLayout(document)
    }

    /** Shows a loaded document without recording an undo step or marking it changed. */
    fun applyDocument(document: WidgetDocument) {
        documentState.value = document
        dirtyFlag.value = false
    }

    /** Opens [document] as a new design: fresh history, layouts and selection. */
    fun loadDocument(document: WidgetDocument) {
        history = UndoHistory(document)
        applyDocument(document)
        layoutDocuments.clear()
        layoutDocuments[null] = document
        selectedLayoutKey = null
        primarySelection = null
        selectedNodeIds = emptySet()
    }

    fun undo() {
        val previous = history?.undo() ?: return
        documentState.value = previous
        dirtyFlag.value = true
        requestSave(false)
    }

    // ---- Nodes ----------------------------------------------------------------------------

    /** Replaces the node with the same id in the open document, as an edit. */
    fun updateNode(updated: StudioNode) {
        val document = layoutDocument ?: return
        applyEdit(document.replace(updated))
    }

    /** Replaces the node with the same id while a control is still moving (no undo step). */
    fun previewNode(node: StudioNode) {
        val document = layoutDocument ?: return
        previewDocument(document.replace(node))
    }

    fun replaceNode(newNode: StudioNode) = previewNode(newNode)

    fun applyStyle(node: StudioNode, style: StudioStyle) = previewNode(node.copy(style = style))

    fun applyStyleWithUpdate(node: StudioNode, style: StudioStyle) = updateNode(node.copy(style = style))

    fun applyRepeatConfig(node: StudioNode, repeat: StudioRepeat) = updateNode(node.copy(repeat = repeat))

    fun replaceRule(node: StudioNode, index: Int, rule: StudioRule) {
        val rules = node.rules.toMutableList()
        if (index !in rules.indices) return
        rules[index] = rule
        updateNode(node.copy(rules = rules))
    }

    /** Moves node [id] on one axis to [value]; [commit] false only previews the move. */
    fun alignNode(document: WidgetDocument, id: String, horizontal: Boolean, value: Float, commit: Boolean) {
        val moved = HomeWidgetStore.moveNode(document, id, if (horizontal) value else null, if (horizontal) null else value)
        if (commit) applyEdit(moved) else previewDocument(moved)
    }

    /** Puts layer [id] at the place of layer [targetId] in the layer order. */
    fun moveNode(id: String, targetId: String) {
        val document = layoutDocument ?: return
        val node = document.nodes.firstOrNull { it.id == id } ?: return
        val others = document.nodes.filterNot { it.id == id }.toMutableList()
        val target = others.indexOfFirst { it.id == targetId }
        if (target < 0) return
        val index = if (document.nodes.indexOf(node) > document.nodes.indexOfFirst { it.id == targetId }) target else target + 1
        others.add(index, node)
        applyEdit(document.copy(nodes = others))
    }

    /** Puts the top-level nodes among [ids] into a new group named [name]; [select] selects it. */
    fun groupNodes(ids: Set<String>, name: String, select: Boolean) {
        val document = layoutDocument ?: return
        val members = document.nodes.filter { it.id in ids && it.parentId !in ids }
        if (members.isEmpty()) return
        val left = members.minOf { it.bounds.x }
        val top = members.minOf { it.bounds.y }
        val right = members.maxOf { it.bounds.x + it.bounds.width }
        val bottom = members.maxOf { it.bounds.y + it.bounds.height }
        val group = StudioNode(
            name = name,
            kind = NodeKind.GROUP,
            parentId = members.first().parentId,
            bounds = StudioBounds(left, top, right - left, bottom - top),
        )
        val memberIds = members.map { it.id }.toSet()
        val nodes = document.nodes.flatMap { node ->
            when {
                node.id == members.first().id -> listOf(group, node.copy(parentId = group.id))
                node.id in memberIds -> listOf(node.copy(parentId = group.id))
                else -> listOf(node)
            }
        }
        applyEdit(document.copy(nodes = nodes))
        if (select) selectNode(group.id) else selectedNodeIds = emptySet()
    }

    /** Replaces the selected node's asset with [replacementId], or adds an image of [newId]. */
    fun pickAsset(replacementId: String? = null, newId: String? = null) {
        val document = layoutDocument ?: return
        if (replacementId != null) {
            val node = document.nodes.firstOrNull { it.id == primarySelection } ?: return
            updateNode(node.copy(asset = replacementId))
        } else if (newId != null) {
            val node = StudioNode(name = "Image", kind = NodeKind.IMAGE, asset = newId)
            applyEdit(document.copy(nodes = document.nodes + node))
            selectNode(node.id)
        }
    }

    /** Preview values given to single nodes, by node id. */
    val nodeValues: MutableMap<String, Any> = mutableStateMapOf()

    fun setNodeValue(id: String, value: Any?) {
        if (value == null) nodeValues.remove(id) else nodeValues[id] = value
    }

    /** Moves the selected node by a drag of [dragAmount] pixels on a canvas drawn at [scale]. */
    fun dragNode(dragAmount: Offset, density: Density, scale: Float) {
        val document = layoutDocument ?: return
        val node = document.nodes.firstOrNull { it.id == primarySelection } ?: return
        if (node.locked) return
        val factor = density.density * scale
        if (factor == 0f) return
        interacting = true
        previewDocument(
            HomeWidgetStore.moveNode(document, node.id, node.bounds.x + dragAmount.x / factor, node.bounds.y + dragAmount.y / factor)
        )
    }

    /** Ends a drag: the position reached is committed as one edit. */
    fun endNodeDrag() {
        interacting = false
        documentState.value?.let { applyEdit(it) }
    }

    /** Set while the canvas is being dragged. */
    var interacting: Boolean by mutableStateOf(false)

    /** A copied style waiting to be pasted. */
    @JvmField
    val pendingEdit: MutableState<StudioStyle?> = mutableStateOf(null)

    fun setPendingEdit(style: StudioStyle?) {
        pendingEdit.value = style
    }

    /** A range being chosen with a slider. */
    @JvmField
    val pendingSelection: MutableState<Pair<Float, Float>?> = mutableStateOf(null)

    // ---- Selection ------------------------------------------------------------------------

    private val primaryState = mutableStateOf<String?>(null)

    /** The selected node (also read as selectedNodeId and focusedNodeId). */
    var primarySelection: String?
        get() = primaryState.value
        set(value) { primaryState.value = value }

    @JvmName("selectPrimary")
    fun setPrimarySelection(id: String?) {
        primarySelection = id
    }

    fun setSelection(id: String?) {
        primarySelection = id
    }

    val selectedNodeId: String? get() = primaryState.value

    val focusedNodeId: String? get() = primaryState.value

    /** Selects node [id] alone. */
    fun selectNode(id: String) {
        primarySelection = id
        selectedNodeIds = emptySet()
    }

    private val selectedIdsState = mutableStateOf<Set<String>>(emptySet())

    /** The multi-selection of the layer list. */
    var selectedNodeIds: Set<String>
        get() = selectedIdsState.value
        set(value) { selectedIdsState.value = value }

    @JvmName("selectNodeIds")
    fun setSelectedNodeIds(ids: Set<String>) {
        selectedNodeIds = ids
    }

    fun getCurrentSelection(): Set<String> =
        selectedNodeIds.ifEmpty { setOfNotNull(primarySelection) }

    /** The node whose name is being edited. */
    @JvmField
    val editing: MutableState<String?> = mutableStateOf(null)

    fun setRenameTarget(id: String?) {
        editing.value = id
    }

    /** A node briefly marked on the canvas. */
    @JvmField
    val highlightedNodeId: MutableState<String?> = mutableStateOf(null)

    // ---- Editor page, tab, panel and insert mode -------------------------------------------

    private val pageState = mutableStateOf(0)

    /** The editor page (also set as inspector page or panel index); 3 hides the selection. */
    var zoom: Int
        get() = pageState.value
        set(value) { pageState.value = value }

    @JvmName("changeZoom")
    fun setZoom(page: Int) {
        zoom = page
    }

    val inspectorPage: Int get() = pageState.value

    fun setInspectorPage(page: Int) {
        zoom = page
    }

    fun setPanelIndex(page: Int) {
        zoom = page
    }

    private val tabState = mutableStateOf(-1)

    /** The inspector tab (also set as inspector tab or editing index); -1 is none. */
    var focusedIndex: Int
        get() = tabState.value
        set(value) { tabState.value = value }

    @JvmName("changeFocusedIndex")
    fun setFocusedIndex(index: Int) {
        focusedIndex = index
    }

    val inspectorTab: Int get() = tabState.value

    fun setInspectorTab(tab: Int) {
        focusedIndex = tab
    }

    fun setEditingIndex(index: Int) {
        focusedIndex = index
    }

    /** The open document panel, or null. */
    val documentPanel: Int? get() = documentPanelState.value

    private val documentPanelState = mutableStateOf<Int?>(null)

    fun setDocumentPanel(panel: Int?) {
        documentPanelState.value = panel
    }

    /** The kind of layer being inserted, or null outside insert mode; 4 hides the selection. */
    var insertIndex: Int? by mutableStateOf<Int?>(null)

    /** Bumped by each zoom-to-fit request, so a stale request sees it changed. */
    @JvmField
    var zoomHint: Int = 0

    var isReadOnly: Boolean by mutableStateOf(false)

    // ---- Canvas and preview settings -------------------------------------------------------

    var previewBackground: StudioPreviewBackground by mutableStateOf(StudioPreviewBackground.WALLPAPER)

    var previewTheme: StudioPreviewTheme by mutableStateOf(StudioPreviewTheme.PHONE)

    /** The wallpaper picture drawn behind the canvas. */
    @JvmField
    val lastSavedDocument: MutableState<Bitmap?> = mutableStateOf(null)

    @JvmField
    val autoFocusGroups: MutableState<Boolean> = mutableStateOf(true)

    @JvmField
    val keepInGroups: MutableState<Boolean> = mutableStateOf(true)

    @JvmField
    val showLayerOrder: MutableState<Boolean> = mutableStateOf(false)

    /** Whether the layer list shows its move-up/down arrows (the "layer arrows" switch). */
    @JvmField
    val layerArrowsVisible: MutableState<Boolean> = mutableStateOf(false)

    /** Whether the layer list hides its locked layers (the list header's locked-layers toggle, `Callback` kind 13). */
    @JvmField
    val lockedHidden: MutableState<Boolean> = mutableStateOf(false)

    fun isLockedHidden(): Boolean = lockedHidden.value

    /** Whether the canvas's lasso selection is on (the toolbar's lasso tint). */
    @JvmField
    val lassoActive: MutableState<Boolean> = mutableStateOf(false)

    fun isLassoActive(): Boolean = lassoActive.value

    /** EditorActionHandler kind 26's multi-select switch: the lasso selection. */
    fun setMultiSelect(active: Boolean) {
        lassoActive.value = active
    }

    /** The dialog the editor shows next; EditorActionHandler kinds 27 and 28 dismiss it. */
    @JvmField
    val pendingDialog: MutableState<Any?> = mutableStateOf(null)

    fun setPendingDialog(dialog: Any?) {
        pendingDialog.value = dialog
    }

    @JvmField
    val alignmentGuides: MutableState<List<Guide>> = mutableStateOf(emptyList())

    /** The open document's checkpoints, newest first, as ItemsLoadJob last read them. */
    @JvmField
    val checkpoints: MutableState<List<StudioCheckpoint>> = mutableStateOf(emptyList())

    // ---- Busy flags and messages -----------------------------------------------------------

    private val loadingState = mutableStateOf(false)

    /** Set while a design loads or a long task runs (also read as loading / getIsLoading). */
    var isLoading: Boolean
        get() = loadingState.value
        set(value) { loadingState.value = value }

    var loading: Boolean
        @JvmName("getIsLoading") get() = loadingState.value
        @JvmName("setIsLoading") set(value) { loadingState.value = value }

    @JvmName("changeLoading")
    fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    @JvmName("loadingNow")
    fun isLoading(): Boolean = loadingState.value

    /** The versions dialog's restore: the open document becomes the checkpoint [id] (ReloadDocumentJob). */
    fun restoreCheckpoint(id: String) = runCheckpointJob(null, id)

    /** The versions dialog's delete: the checkpoint [id] of the open document is removed (ReloadDocumentJob). */
    fun deleteCheckpoint(id: String) = runCheckpointJob(id, null)

    private fun runCheckpointJob(deleteId: String?, restoreId: String?) {
        val document = document ?: return
        setLoading(true)
        viewModelScope.launch { ReloadDocumentJob(this@StudioEditorViewModel, {}, null, document, deleteId, restoreId).run() }
    }

    /** The editor's "add to home screen": saves the open design and asks the launcher to pin it (AddStudioWidgetLambda). */
    fun addToHome() {
        val document = document ?: return
        setLoading(true)
        viewModelScope.launch { AddStudioWidgetLambda(this@StudioEditorViewModel, document).invoke(this) }
    }

    var isSaving: Boolean by mutableStateOf(false)

    fun isBusy(): Boolean = isLoading || isSaving

    private val messageState = mutableStateOf<String?>(null)

    /** The message shown to the user until acknowledged (also set as error message). */
    var nodeErrorMessage: String?
        get() = messageState.value
        set(value) { messageState.value = value }

    @JvmName("postNodeErrorMessage")
    fun setNodeErrorMessage(message: String?) {
        messageState.value = message
    }

    val errorMessage: String? get() = messageState.value

    fun setErrorMessage(message: String?) {
        messageState.value = message
    }

    fun showError(message: String?) {
        messageState.value = message
    }

    fun acknowledgeError() {
        messageState.value = null
    }

    // ---- Context and saving ------------------------------------------------------------------

    val appContext: Context get() = getApplication()

    val context: Context get() = getApplication()

    fun appContext(): Context = getApplication()

    /** Held by every read-modify-write of the stored design. */
    val mutex = Mutex()

    val saveMutex: Mutex get() = mutex

    /** Save requests of the auto-save loop; true asks for an immediate save. */
    val saveRequests = Channel<Boolean>(Channel.UNLIMITED)

    /** The pending save. */
    var saveJob: Job = Job()

    /** Raised when the editor stops or exports: the open document is saved at once. */
    @JvmField
    val hasChanges: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun getHasChanges(): Boolean = hasChanges.value

    init {
        viewModelScope.launch {
            hasChanges.collect { raised ->
                if (raised) requestSave(true)
            }
        }
    }

    /** Replaces any pending save with one of the open document, after 350 ms unless [immediate]. */
    fun requestSave(immediate: Boolean) {
        saveJob.cancel(null)
        saveJob = viewModelScope.launch {
            if (!immediate) delay(350)
            val current = documentState.value ?: return@launch
            withContext(Dispatchers.IO) {
                // WidgetSaveJob ends by cancelling this job, so what follows the save runs here.
                WidgetSaveJob(this@StudioEditorViewModel, current).run()
                onDocumentSaved(current)
            }
        }
    }

    fun onDocumentSaved(document: WidgetDocument) {
        if (documentState.value == document) dirtyFlag.value = false
        hasChanges.value = false
    }

    fun onSaveFailed(error: Exception) {
        nodeErrorMessage = error.message ?: "Could not save design"
    }

    /**
     * Saves the open document to the widget it is edited for. True when there is such a widget
     * (nothing else needs doing); false when the design still has to be placed.
     */
    suspend fun syncDocument(): Boolean {
        val document = documentState.value ?: return false
        if (appWidgetId() == null) return false
        val project = withContext(Dispatchers.IO) { WidgetUpdateTask(this@StudioEditorViewModel, document).run() }
        lastLoadedDocument.value = project
        return true
    }

    /** Saves the open document as a new project named [name]. */
    fun saveToSlot(name: String, onSaved: (String) -> Unit) {
        val document = documentState.value ?: return
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    mutex.withLock { StudioCache.homeWidgetStore.getCache(appContext).createProject(document, name) }
                }
                onSaved(name)
            } catch (e: Exception) {
                onSaveFailed(e)
            }
        }
    }

    // ---- Editor chrome: messages, closing, split, selection mode ------------------------------

    /** The widget id the design was opened for (null for a free project). */
    fun getLastLoadedIndex(): Int? = lastLoadedIndex.value

    /** Shows [message] to the user (the same message line as errors; null hides it). */
    fun showMessage(message: String?) {
        messageState.value = message
    }

    /** The size layout being edited, or null for the base layout. */
    val selectedSizeLayoutId: String? get() = selectedLayoutKey

    /** Shown while closing would drop unsaved changes. */
    @JvmField
    val discardDialogVisible: MutableState<Boolean> = mutableStateOf(false)

    /** Set once the editor should close; the editor screen leaves when it sees it. */
    @JvmField
    val closeRequested: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Asks to leave the editor. With unsaved changes and without [discard], the discard dialog
     * shows instead; with [discard] the editor closes and the changes are dropped.
     */
    fun closeEditor(discard: Boolean) {
        if (!discard && dirtyFlag.value) {
            discardDialogVisible.value = true
            return
        }
        discardDialogVisible.value = false
        closeRequested.value = true
    }

    private val stageShareState = mutableStateOf(
        getApplication<Application>().getSharedPreferences(EDITOR_PREFS, Context.MODE_PRIVATE)
            .getFloat(STAGE_SHARE_KEY, DEFAULT_STAGE_SHARE),
    )

    /** The part of the editor's height the canvas stage takes; the panels get the rest. */
    fun getStageShare(): Float = stageShareState.value

    /** Sets the stage's share (kept within 0.25..0.85); [persist] also keeps it for the next session. */
    fun setStageShare(share: Float, persist: Boolean) {
        val value = share.coerceIn(MIN_STAGE_SHARE, MAX_STAGE_SHARE)
        stageShareState.value = value
        if (persist) {
            getApplication<Application>().getSharedPreferences(EDITOR_PREFS, Context.MODE_PRIVATE)
                .edit().putFloat(STAGE_SHARE_KEY, value).apply()
        }
    }

    /** Replaces the multi-selection with [ids]. */
    fun setSelection(ids: Set<String>) {
        selectedNodeIds = ids
    }

    companion object {
        @JvmStatic
        fun loadDocument(host: StudioEditorViewModel, document: WidgetDocument) = host.loadDocument(document)
    }
}

private const val EDITOR_PREFS = "studio_editor"
private const val STAGE_SHARE_KEY = "stage_share"
private const val DEFAULT_STAGE_SHARE = 0.55f
private const val MIN_STAGE_SHARE = 0.25f
private const val MAX_STAGE_SHARE = 0.85f
