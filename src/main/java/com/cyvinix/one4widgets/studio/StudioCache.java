/*
 * Keeps the widget studio's SQLite store: projects with a draft and an optional published design,
 * home-widget instances bound to projects, restored instances, pin requests, per-project state,
 * component versions, folders, installed packs and checkpoints. Most public methods are
 * synchronized on the helper, and multi-step writes are handed to runInTransaction as lambdas so
 * they commit or roll back as one. Reads walk a cursor, map each row through WidgetDesignCodec or
 * JsonMapper and mostly return unmodifiable lists. Access checks combine the published design's
 * pro status, the shared HomeWidgetStore's home check and a slot count kept in the
 * rewarded_widget_access preferences.
 */
package com.cyvinix.one4widgets.studio;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.google.android.gms.internal.ads.Xp;

import blocks.DatabaseLambda;
import json.JsonMapper;
import app.lazylist.DispatchLambda;
import publish.PublishLambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class StudioCache extends SQLiteOpenHelper {
  public static volatile StudioCache instance;
  /**
   * Shared by every StudioCache object, so credential and home-widget lookups see the same store
   * whichever helper calls them.
   */
  public static final HomeWidgetStore homeWidgetStore = new HomeWidgetStore();
  /**
   * The application context is kept, so the helper never holds a shorter-lived context such as an
   * activity.
   */
  public final Context app;

  public StudioCache(Context context) {
    // Opens studio.db at schema version 4; a file made at a lower version goes through onUpgrade
    // before first use.
    super(context, "studio.db", null, 4);
    app = context.getApplicationContext();
  }

  @Override public final void onCreate(SQLiteDatabase db) {
    // instances.project_id is UNIQUE, so a project is bound to at most one widget id, which
    // loadProject's join relies on.
    db.execSQL("CREATE TABLE projects (id TEXT PRIMARY KEY,"
      + " draft TEXT NOT NULL, published TEXT, revision INTEGER NOT NULL DEFAULT 0, updated INTEGER NOT NULL,"
      + " collection_id TEXT)");
    db.execSQL("CREATE TABLE instances (widget_id INTEGER PRIMARY KEY,"
      + " project_id TEXT NOT NULL UNIQUE REFERENCES projects(id), provider TEXT NOT NULL,"
      + " created INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE restored_instances (old_id INTEGER PRIMARY KEY,"
      + " project_id TEXT NOT NULL REFERENCES projects(id), provider TEXT NOT NULL,"
      + " created INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE pin_requests (token TEXT PRIMARY KEY,"
      + " document TEXT NOT NULL, provider TEXT NOT NULL, old_ids TEXT NOT NULL,"
      + " created INTEGER NOT NULL, bound_id INTEGER)");
    // widget_state, pack_designs and checkpoints cascade on delete only because onConfigure turns
    // foreign keys on for each connection.
    db.execSQL("CREATE TABLE IF NOT EXISTS widget_state (project_id TEXT NOT NULL REFERENCES"
      + " projects(id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL,"
      + " PRIMARY KEY(project_id,name))");
    db.execSQL("CREATE TABLE IF NOT EXISTS component_versions (id TEXT NOT NULL,"
      + " version INTEGER NOT NULL, json TEXT NOT NULL, updated INTEGER NOT NULL,"
      + " PRIMARY KEY(id,version))");
    db.execSQL("CREATE TABLE IF NOT EXISTS collections (id TEXT PRIMARY KEY,json TEXT NOT NULL,"
      + "updated INTEGER NOT NULL)");
    db.execSQL("CREATE INDEX IF NOT EXISTS project_collection ON projects(collection_id)");
    db.execSQL("CREATE TABLE IF NOT EXISTS installed_packs (id TEXT PRIMARY KEY,"
      + "json TEXT NOT NULL,package TEXT NOT NULL,certificate TEXT NOT NULL,"
      + "updated INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS pack_designs (pack_id TEXT NOT NULL REFERENCES"
      + " installed_packs(id) ON DELETE CASCADE,design_id TEXT NOT NULL,json TEXT NOT NULL,"
      + "position INTEGER NOT NULL,PRIMARY KEY(pack_id,design_id))");
    db.execSQL("CREATE TABLE IF NOT EXISTS checkpoints (id TEXT PRIMARY KEY,"
      + " project_id TEXT NOT NULL REFERENCES projects(id) ON DELETE CASCADE,"
      + " name TEXT NOT NULL, document TEXT NOT NULL, created INTEGER NOT NULL,"
      + " automatic INTEGER NOT NULL DEFAULT 0)");
    db.execSQL("CREATE INDEX IF NOT EXISTS checkpoint_project ON checkpoints("
      + "project_id,created)");
  }

  @Override public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Each block is keyed to the version it came in, so a file at version 1 runs all three; the IF
    // NOT EXISTS forms make re-creating the same tables harmless.
    if (oldVersion < 4) {
      db.execSQL("CREATE TABLE IF NOT EXISTS checkpoints (id TEXT PRIMARY KEY,"
        + " project_id TEXT NOT NULL REFERENCES projects(id) ON DELETE CASCADE,"
        + " name TEXT NOT NULL, document TEXT NOT NULL, created INTEGER NOT NULL,"
        + " automatic INTEGER NOT NULL DEFAULT 0)");
      db.execSQL("CREATE INDEX IF NOT EXISTS checkpoint_project ON checkpoints("
        + "project_id,created)");
    }
    if (oldVersion < 2) {
      db.execSQL("CREATE TABLE IF NOT EXISTS widget_state (project_id TEXT NOT NULL REFERENCES"
        + " projects(id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL,"
        + " PRIMARY KEY(project_id,name))");
      db.execSQL("CREATE TABLE IF NOT EXISTS component_versions (id TEXT NOT NULL,"
        + " version INTEGER NOT NULL, json TEXT NOT NULL, updated INTEGER NOT NULL,"
        + " PRIMARY KEY(id,version))");
    }
    if (oldVersion < 3) {
      // ADD COLUMN is not guarded by IF NOT EXISTS and runs only when the file predates version 3,
      // when projects has no collection_id yet.
      db.execSQL("ALTER TABLE projects ADD COLUMN collection_id TEXT");
      db.execSQL("CREATE TABLE IF NOT EXISTS collections (id TEXT PRIMARY KEY,json TEXT NOT NULL,"
        + "updated INTEGER NOT NULL)");
      db.execSQL("CREATE INDEX IF NOT EXISTS project_collection ON projects(collection_id)");
      db.execSQL("CREATE TABLE IF NOT EXISTS installed_packs (id TEXT PRIMARY KEY,"
        + "json TEXT NOT NULL,package TEXT NOT NULL,certificate TEXT NOT NULL,"
        + "updated INTEGER NOT NULL)");
      db.execSQL("CREATE TABLE IF NOT EXISTS pack_designs (pack_id TEXT NOT NULL REFERENCES"
        + " installed_packs(id) ON DELETE CASCADE,design_id TEXT NOT NULL,json TEXT NOT NULL,"
        + "position INTEGER NOT NULL,PRIMARY KEY(pack_id,design_id))");
    }
  }

  @Override public final void onConfigure(SQLiteDatabase db) {
    // SQLite leaves foreign keys off on each new connection, so this must run per connection,
    // before the REFERENCES checks and ON DELETE CASCADE rules take effect.
    db.setForeignKeyConstraintsEnabled(true);
  }

  public synchronized WidgetDocument createProject(WidgetDocument doc, String name) {
    return (WidgetDocument) runInTransaction(new CreateProjectLambda(name, this, doc));
  }

  public synchronized WidgetDocument restoreDocument(WidgetDocument source) {
    // loadProject's widgetId is set only when an instances row joins to the project.
    StudioProject existing = loadProject(source.getId());
    // Only documents that are bound or restored to a home widget get their own source copies
    if ((existing == null || existing.widgetId == null) && !restoresHomeWidget(source.getId())) {
      return source;
    }
    return copySourceCredentials(source);
  }

  private boolean restoresHomeWidget(String projectId) {
    SQLiteDatabase db = getReadableDatabase();
    String sql = "SELECT 1 FROM restored_instances WHERE project_id=? LIMIT 1";
    String[] args = new String[]{projectId};
    try (Cursor cursor = db.rawQuery(sql, args)) {
      return cursor.moveToFirst();
    }
  }

  /**
   * Makes an independent copy of the document and, for each original source whose copy (matched by
   * key) has a different id, copies its stored credential and its studio_source_cache entries onto
   * the new id. Original entries stay in place, and sources with no match by key or with an
   * unchanged id are skipped.
   */
  public WidgetDocument copySourceCredentials(WidgetDocument document) {
    WidgetDocument copy = document.independentCopy();
    Iterable<StudioSource> originals = document.getSources();
    Iterable<StudioSource> copies = copy.getSources();
    SharedPreferences cache = app.getSharedPreferences("studio_source_cache", Context.MODE_PRIVATE);
    for (StudioSource source : originals) {
      StudioSource match = null;
      for (StudioSource candidate : copies) {
        if (Objects.equals(candidate.getKey(), source.getKey())) {
          match = candidate;
          break;
        }
      }
      if (match == null || Objects.equals(match.getId(), source.getId())) continue;
      String value = homeWidgetStore.loadCredential(app, source.getId());
      if (value != null) {
        homeWidgetStore.saveCredential(app, match.getId(), value);
      }
      SharedPreferences.Editor editor = cache.edit();
      Map<String, ?> all = cache.getAll();
      Map<String, Object> cached = new LinkedHashMap<>();
      for (Map.Entry<String, ?> entry : all.entrySet()) {
        // The ":" in the prefix keeps ids that merely start with this id, such as "ab" against
        // "abc", from matching.
        if (entry.getKey().startsWith(source.getId() + ":")) {
          cached.put(entry.getKey(), entry.getValue());
        }
      }
      // Cached entries are keyed "<source id>:<name>"; re-key them for the copied source
      for (Map.Entry<String, Object> entry : cached.entrySet()) {
        String key = entry.getKey();
        Object cachedValue = entry.getValue();
        int start = key.indexOf(source.getId());
        // For a source id "abc" and key "abc:color", start is 0 and suffix is ":color", which is
        // joined with the copy's id to build the new key.
        String suffix = start < 0 ? key : key.substring(start + source.getId().length());
        String newKey = Xp.o(match.getId(), suffix);
        // Only String and Long values are carried over; entries of other types are not written
        // under the new key.
        if (cachedValue instanceof String) {
          editor.putString(newKey, (String) cachedValue);
          continue;
        }
        if (cachedValue instanceof Long) {
          editor.putLong(newKey, ((Number) cachedValue).longValue());
        }
      }
      // One editor is applied per source, after all of that source's entries are queued.
      editor.apply();
    }
    return copy;
  }

  /**
   * Writes the encoded draft as an upsert: an update first, an insert only if no row matched. A
   * new row takes revision 0 and null published and collection_id; an existing row keeps those
   * columns.
   */
  public synchronized void saveDocument(WidgetDocument doc) {
    String encoded = WidgetDesignCodec.encodeDesign(doc);
    ContentValues values = new ContentValues();
    values.put("id", doc.getId());
    values.put("draft", encoded);
    values.put("updated", System.currentTimeMillis());
    SQLiteDatabase db = getWritableDatabase();
    int changed = db.update("projects", values, "id=?", new String[]{doc.getId()});
    if (changed == 0) db.insertOrThrow("projects", null, values);
  }

  public synchronized boolean canCreateInstance(WidgetDocument document, boolean fonts, boolean onHome) {
    boolean pro = StudioProFeatures.hasProFeatures(document);
    // Counts bound, non-pro published instances whose widget the home store does not report, using
    // the same filter as listAccessibleInstances.
    int freeInstances = listAccessibleInstances().size();
    int extraSlots = kotlin.ranges.RangesKt.coerceIn(
      app.getSharedPreferences("rewarded_widget_access", 0)
        .getInt("studio_extra_slots", 0), 0, 3
    );
    // For a stored studio_extra_slots of 5 the value is clamped to 3, so maxFree is 4; with none
    // stored maxFree is 1.
    int maxFree = 1 + kotlin.ranges.RangesKt.coerceIn(extraSlots, 0, 3);
    // A true fonts flag always allows; otherwise a pro design is refused and a non-pro one passes
    // if onHome is set or fewer than maxFree free instances exist.
    return fonts || !pro && (onHome || freeInstances < maxFree);
  }

  /**
   * Stores [document] as a checkpoint named [documentPurchase] in one transaction (PurchaseSyncLambda
   * kind 6: the name is trimmed, manual checkpoints are capped at 20 per project, an automatic one
   * replaces the project's earlier automatic one) and returns the new checkpoint's id.
   */
  public synchronized String saveCheckpoint(WidgetDocument document, String documentPurchase,
      boolean entitlements) {
    return (String) runInTransaction(
      new app.dispatch.PurchaseSyncLambda(documentPurchase, entitlements, this, document, 6)
    );
  }

  public synchronized boolean hasAccess(int widgetId, boolean fonts) {
    // A true fonts flag grants access before any lookup, even for widgets with no project.
    if (fonts) return true;
    StudioProject project = loadProjectForWidget(widgetId);
    WidgetDocument document = project == null ? null : project.published;
    if (document == null) return false;
    boolean listed = homeWidgetStore.isWidgetOnHome(app, widgetId);
    int slot = -1;
    int count = 0;
    // slot is this widget's index in listAccessibleInstances, which follows the created,widget_id
    // order of loadInstances; it stays -1 if the widget is not in that list.
    for (StudioInstance instance : listAccessibleInstances()) {
      if (instance.widgetId == widgetId) {
        slot = count;
        break;
      }
      count++;
    }
    boolean pro = StudioProFeatures.hasProFeatures(document);
    int extraSlots = kotlin.ranges.RangesKt.coerceIn(
      app.getSharedPreferences("rewarded_widget_access", 0).getInt("studio_extra_slots", 0),
      0, 3
    );
    // With 2 extra slots freeSlots is 3, so an unlisted widget at slot 0, 1 or 2 passes and one at
    // slot 3 is refused.
    int freeSlots = 1 + kotlin.ranges.RangesKt.coerceIn(extraSlots, 0, 3);
    // Pro designs are refused; others need an unlocked widget or one of the free slots
    return !(pro || !listed && (slot < 0 || slot >= freeSlots));
  }

  public synchronized void setCollectionId(String id, String collection) {
    // A null collection takes the project out of any folder; a non-null one must name a saved
    // folder.
    if (collection != null && findCollection(collection) == null) {
      throw new IllegalArgumentException("Project folder is missing");
    }
    SQLiteDatabase db = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("collection_id", collection);
    // An id with no project row changes nothing and raises no error.
    db.update("projects", values, "id=?", new String[]{id});
  }

  /** The drafts of the saved projects whose title holds [query], in any case; all of them for a blank query. */
  public synchronized List<WidgetDocument> search(String query) {
    // Locale.ROOT keeps case folding the same on every device locale; results follow loadProjects'
    // newest-first order.
    String needle = query.trim().toLowerCase(java.util.Locale.ROOT);
    List<WidgetDocument> found = new ArrayList<>();
    for (StudioProject project : loadProjects()) {
      if (needle.isEmpty() || project.draft.getTitle().toLowerCase(java.util.Locale.ROOT).contains(needle)) {
        found.add(project.draft);
      }
    }
    return found;
  }

  /** Deletes folder [id]; its projects stay, out of any folder. */
  public synchronized void deleteCollection(String id) {
    SQLiteDatabase db = getWritableDatabase();
    ContentValues values = new ContentValues();
    // projects.collection_id has no foreign key, so the projects are cleared by this update before
    // the folder row is removed.
    values.putNull("collection_id");
    db.update("projects", values, "collection_id=?", new String[]{id});
    db.delete("collections", "id=?", new String[]{id});
  }

  public synchronized StudioProject createInstance(
      int widgetId,
      String projectId,
      WidgetDocument document,
      boolean fonts
  ) {
    return (StudioProject) runInTransaction(
      new InstanceLambda(this, widgetId, document, fonts, projectId)
    );
  }

  /**
   * Not synchronized itself, but it only calls synchronized readers, which lock this helper one at
   * a time.
   */
  public ArrayList<StudioInstance> listAccessibleInstances() {
    ArrayList<StudioInstance> result = new ArrayList<>();
    for (StudioInstance instance : loadInstances()) {
      // Instances the home store reports are left out, as are projects that are gone, unpublished
      // or use pro features.
      if (homeWidgetStore.isWidgetOnHome(app, instance.widgetId)) continue;
      StudioProject project = loadProject(instance.projectId);
      if (project == null) continue;
      WidgetDocument published = project.published;
      if (published != null && !StudioProFeatures.hasProFeatures(published)) {
        result.add(instance);
      }
    }
    return result;
  }

  /**
   * Designs come back in their stored position order; a row that fails to parse throws out of the
   * method.
   */
  public synchronized List<WidgetDocument> loadPackDesigns(String id) {
    List<WidgetDocument> designs = new ArrayList<>();
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT json FROM pack_designs WHERE pack_id=? ORDER BY position", new String[]{id})) {
      while (cursor.moveToNext()) {
        designs.add(WidgetDesignCodec.parseDesign(cursor.getString(0)));
      }
    }
    return Collections.unmodifiableList(designs);
  }

  public synchronized StudioProject loadProject(String id) {
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT p.draft,p.published,p.revision,p.updated,i.widget_id,p.collection_id FROM projects p LEFT JOIN instances i ON i.project_id=p.id WHERE p.id=?",
        new String[]{id})) {
      // Returns null for an unknown id; a draft or published design that fails to parse throws,
      // and loadProjects relies on that to skip the project.
      if (!cursor.moveToFirst()) return null;
      WidgetDocument draft = WidgetDesignCodec.parseDesign(cursor.getString(0));
      WidgetDocument published = cursor.isNull(1)
        ? null
        : WidgetDesignCodec.parseDesign(cursor.getString(1));
      int revision = cursor.getInt(2);
      long updated = cursor.getLong(3);
      Integer widgetId = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
      String collectionId = cursor.isNull(5) ? null : cursor.getString(5);
      return new StudioProject(draft, published, revision, updated, widgetId, collectionId);
    }
  }

  public synchronized StudioProject loadProjectForWidget(int widgetId) {
    StudioInstance instance = findInstance(widgetId);
    return instance != null ? loadProject(instance.projectId) : null;
  }

  /**
   * Loads projects newest-updated first, one loadProject call per id; the lock is re-entrant, so
   * that nested synchronized call does not block.
   */
  public synchronized List<StudioProject> loadProjects() {
    List<StudioProject> projects = new ArrayList<>();
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT p.id FROM projects p ORDER BY p.updated DESC", null)) {
      while (cursor.moveToNext()) {
        StudioProject project;
        try {
          project = loadProject(cursor.getString(0));
        } catch (Throwable error) {
          // Projects that fail to load are left out of the list
          project = null;
        }
        if (project != null) {
          projects.add(project);
        }
      }
    }
    return Collections.unmodifiableList(projects);
  }

  public synchronized int publishDocument(WidgetDocument document, boolean force) {
    // The change notice is sent only after the transaction has committed; if the block throws, no
    // notice goes out.
    int result = ((Number) runInTransaction(new PublishLambda(document, force, this))).intValue();
    app.getContentResolver().notifyChange(
      Uri.parse("content://" + app.getPackageName() + ".themeconfig"), null);
    return result;
  }

  public synchronized void saveCollection(StudioCollection collection) {
    // Validation runs before anything is written, so a collection that fails it never reaches the
    // table.
    StudioDocuments.validateCollection(collection);
    SQLiteDatabase db = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("id", collection.getId());
    values.put("json", new JsonMapper().toJson(collection));
    values.put("updated", System.currentTimeMillis());
    // CONFLICT_REPLACE overwrites a folder with the same id and refreshes updated, which moves it
    // to the front of loadCollections.
    db.insertWithOnConflict("collections", null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }

  /**
   * Builds one value per declared state of the document, keyed "state.<key>". A stored value wins
   * over the declared default: a global "count" with stored "5" yields "state.count" parsed from
   * "5". Stored rows with no matching global are ignored.
   */
  public synchronized Map<String, FormulaValue> loadWidgetState(WidgetDocument document) {
    Map<String, String> stored = new LinkedHashMap<>();
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT name,value FROM widget_state WHERE project_id=?", new String[]{document.getId()})) {
      while (cursor.moveToNext()) {
        stored.put(cursor.getString(0), cursor.getString(1));
      }
    }
    Map<String, FormulaValue> values = new LinkedHashMap<>();
    for (StudioGlobal global : document.getStates()) {
      try {
        String name = "state." + global.getKey();
        GlobalType type = global.getType();
        String literal = stored.get(global.getKey());
        if (literal == null) {
          literal = global.getValue().getLiteral();
        }
        FormulaValue value = StudioEditorHelpers.parseGlobalValue(type, literal);
        values.put(name, value);
      } catch (Throwable error) {
        // States whose value cannot be parsed are left out
      }
    }
    return values;
  }

  /**
   * Runs block with the writable database inside one transaction and returns what it returns.
   * setTransactionSuccessful is reached only if block returns normally; if it throws,
   * endTransaction rolls back and the exception reaches the caller. Callers hold the helper's
   * lock; this method does not take it.
   */
  public final Object runInTransaction(kotlin.jvm.functions.Function1 block) {
    SQLiteDatabase db = getWritableDatabase();
    db.beginTransaction();
    Object result;
    try {
      result = block.invoke(db);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return result;
  }

  public synchronized boolean applyTap(WidgetDocument document, StudioTap tap) {
    return (Boolean) runInTransaction(new DatabaseLambda(26, document, this, tap));
  }

  public synchronized StudioComponent saveComponent(StudioComponent component, WidgetDocument document) {
    return (StudioComponent) runInTransaction(new DatabaseLambda(27, this, component, document));
  }

  /**
   * Checkpoints come newest first, and rowid breaks ties between equal created times, so the later
   * insert comes first; the stored document is not read here.
   */
  public synchronized List<StudioCheckpoint> loadCheckpoints(String projectId) {
    List<StudioCheckpoint> checkpoints = new ArrayList<>();
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT id,name,created,automatic FROM checkpoints WHERE project_id=? ORDER BY created DESC,rowid DESC",
        new String[]{projectId})) {
      while (cursor.moveToNext()) {
        String id = cursor.getString(0);
        String name = cursor.getString(1);
        long created = cursor.getLong(2);
        boolean automatic = cursor.getInt(3) != 0;
        checkpoints.add(new StudioCheckpoint(created, id, name, automatic));
      }
    }
    return Collections.unmodifiableList(checkpoints);
  }

  /**
   * Scans every saved folder, so a folder that fails to parse or validate makes this throw even
   * when it is not the one asked for.
   */
  public synchronized StudioCollection findCollection(String id) {
    for (StudioCollection collection : loadCollections()) {
      if (Objects.equals(collection.getId(), id)) {
        return collection;
      }
    }
    return null;
  }

  public synchronized List<StudioCollection> loadCollections() {
    List<StudioCollection> collections = new ArrayList<>();
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT json FROM collections ORDER BY updated DESC", null)) {
      while (cursor.moveToNext()) {
        StudioCollection collection = (StudioCollection) new JsonMapper()
          .fromJson(StudioCollection.class, cursor.getString(0));
        StudioDocuments.validateCollection(collection);
        collections.add(collection);
      }
    }
    return Collections.unmodifiableList(collections);
  }

  /**
   * With a null id, every version of every component comes back, newest-updated first; with an id,
   * that component's versions come back, highest version first. Rows that fail to parse are
   * skipped.
   */
  public synchronized List<StudioComponent> loadComponentVersions(String id) {
    List<StudioComponent> components = new ArrayList<>();
    try (Cursor cursor = getReadableDatabase().rawQuery(
        id == null
          ? "SELECT json FROM component_versions ORDER BY updated DESC"
          : "SELECT json FROM component_versions WHERE id=? ORDER BY version DESC",
        id != null ? new String[]{id} : null)) {
      while (cursor.moveToNext()) {
        StudioComponent component;
        try {
          component = (StudioComponent) new JsonMapper()
            .fromJson(StudioComponent.class, cursor.getString(0));
        } catch (Throwable error) {
          // Versions that fail to parse are skipped
          component = null;
        }
        if (component != null) {
          components.add(component);
        }
      }
    }
    return Collections.unmodifiableList(components);
  }

  public synchronized void removeInstances(int[] widgetIds) {
    runInTransaction(new app.widget.callbacks.SwitchLambda(25, widgetIds));
  }

  public synchronized boolean installPack(StudioPack pack, String packageName, String certificate) {
    return (Boolean) runInTransaction(new DispatchLambda(pack, this, packageName, certificate, 9));
  }

  public synchronized List<InstalledPack> loadInstalledPacks() {
    List<InstalledPack> packs = new ArrayList<>();
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT json,package,certificate,updated FROM installed_packs ORDER BY updated DESC",
        null)) {
      while (cursor.moveToNext()) {
        // Unlike component versions, a manifest that fails to parse throws out of the whole list.
        StudioPackManifest manifest = (StudioPackManifest) new JsonMapper()
          .fromJson(StudioPackManifest.class, cursor.getString(0));
        String packageName = cursor.getString(1);
        String certificate = cursor.getString(2);
        long updated = cursor.getLong(3);
        packs.add(new InstalledPack(manifest, packageName, certificate, updated));
      }
    }
    return Collections.unmodifiableList(packs);
  }

  /**
   * Linear scan over loadInstances; null when no row has this widget id.
   */
  public synchronized StudioInstance findInstance(int widgetId) {
    for (StudioInstance instance : loadInstances()) {
      if (instance.widgetId == widgetId) {
        return instance;
      }
    }
    return null;
  }

  public synchronized List<StudioInstance> loadInstances() {
    List<StudioInstance> instances = new ArrayList<>();
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT widget_id,project_id,provider,created FROM instances ORDER BY created,widget_id",
        null)) {
      while (cursor.moveToNext()) {
        int widgetId = cursor.getInt(0);
        String projectId = cursor.getString(1);
        String provider = cursor.getString(2);
        long created = cursor.getLong(3);
        instances.add(new StudioInstance(widgetId, created, projectId, provider));
      }
    }
    return Collections.unmodifiableList(instances);
  }

  public synchronized StudioProject bindInstance(String oldId, int widgetId, String provider,
      boolean fonts) {
    return (StudioProject) runInTransaction(
      new InstanceLambda(this, oldId, provider, widgetId, fonts)
    );
  }

  public synchronized void deletePinRequest(String token) {
    // A request that already has a bound_id is kept; only unbound ones are removed.
    getWritableDatabase().delete("pin_requests", "token=? AND bound_id IS NULL", new String[]{token});
  }

  public synchronized StudioPinRequest findPendingPinRequest() {
    // Only unbound requests from the last ten minutes are still pending
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT token FROM pin_requests WHERE bound_id IS NULL AND created>=? ORDER BY created LIMIT 1",
        new String[]{String.valueOf(System.currentTimeMillis() - 600000)})) {
      if (cursor.moveToFirst()) {
        return loadPinRequest(cursor.getString(0));
      }
      return null;
    }
  }

  public synchronized StudioPinRequest loadPinRequest(String token) {
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT token,document,provider,old_ids,created,bound_id FROM pin_requests WHERE token=?",
        new String[]{token})) {
      if (!cursor.moveToFirst()) return null;
      String storedToken = cursor.getString(0);
      WidgetDocument document = WidgetDesignCodec.parseDesign(cursor.getString(1));
      String provider = cursor.getString(2);
      String oldIdsText = cursor.getString(3);
      List<Integer> parsed = new ArrayList<>();
      // The -1 limit keeps empty entries, which fail parsing and are skipped: "12,,7,12" yields
      // 12, 7, 12, and an empty string yields no ids.
      for (String part : oldIdsText.split(",", -1)) {
        try {
          parsed.add(Integer.parseInt(part));
        } catch (NumberFormatException ignored) {
          // Entries that are not numbers are skipped
        }
      }
      // The LinkedHashSet drops repeats but keeps first-seen order, so 12, 7, 12 becomes {12, 7}.
      Set<Integer> oldIds = new LinkedHashSet<>(parsed);
      long created = cursor.getLong(4);
      Integer boundId = cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5));
      return new StudioPinRequest(storedToken, document, provider, oldIds, created, boundId);
    }
  }
}
