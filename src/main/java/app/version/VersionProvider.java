package app.version;

/**
 * Source of the library versions registered while the app runs, kept by a LibraryVersionSet beside
 * the versions it was built with.
 */
public final class VersionProvider {
}
