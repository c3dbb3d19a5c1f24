// Stand-in for the update library: version manager (the app only constructs it).
package com.common.lib.update;

public class VersionManager {
    public VersionManager() {
    }
}
