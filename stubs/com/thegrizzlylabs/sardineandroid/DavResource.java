// Stands in for sardine-android's DavResource (not served): one entry of a WebDAV folder listing.
package com.thegrizzlylabs.sardineandroid;

import java.util.Date;

public class DavResource {
    private final String name;
    private final String displayName;
    private final Date modified;
    private final boolean directory;

    public DavResource(String name, String displayName, Date modified, boolean directory) {
        this.name = name;
        this.displayName = displayName;
        this.modified = modified;
        this.directory = directory;
    }

    /** A folder (its resource type is a collection). */
    public boolean isDirectory() {
        return directory;
    }

    /** The last segment of the entry's path. */
    public String getName() {
        return name;
    }

    /** The server's display name, or the name when it gives none. */
    public String getDisplayName() {
        return displayName;
    }

    public Date getModified() {
        return modified;
    }
}
