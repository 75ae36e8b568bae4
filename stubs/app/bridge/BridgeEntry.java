// Stand-in for a Firebase internal: LibraryVersion (a library name and its version).
package app.bridge;

public final class BridgeEntry {
}
