/*
 * Enumerates the two cache file suffixes; toString yields the suffix itself, dot included.
 */
package app.download;

public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return this.extension;
    }
}
