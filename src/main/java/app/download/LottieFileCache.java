/*
 * Stores downloaded bytes as files in a fixed subfolder of the app cache directory. writeToCache
 * names the file with buildFileName in its temporary form, finds the folder with
 * getCacheDirectory, then copies the input stream into it.
 */
package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import appcontext.AppContextHolder;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;

public class LottieFileCache {
    public final LottieNetworkCacheProvider context;

    public LottieFileCache(LottieNetworkCacheProvider context) {
        this.context = context;
    }

    public File writeToCache(String responseUrl, InputStream stream, CacheFileType extension) throws IOException {
        String tempFileName = buildFileName(responseUrl, extension, true);
        File tempFile = new File(this.getCacheDirectory(), tempFileName);

        // Copies in 1 KB chunks until read returns -1. The outer finally closes the input stream
        // even if the output file cannot be opened. An existing file of the same name is
        // overwritten.
        try {
            FileOutputStream output = new FileOutputStream(tempFile);

            try {
                byte[] buffer = new byte[1024];

                while(true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        output.flush();
                        break;
                    }

                    output.write(buffer, 0, read);
                }
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }

        return tempFile;
    }

    public final File getCacheDirectory() {
        // The provider must actually be an AppContextHolder, or this cast throws
        // ClassCastException. A plain file holding the folder name is removed so the directory can
        // be created.
        File cacheDirectory = new File(((AppContextHolder)this.context).context.getCacheDir(), "lottie_network_cache");
        if (cacheDirectory.isFile()) {
            cacheDirectory.delete();
        }

        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }

        return cacheDirectory;
    }

    public static String buildFileName(String url, CacheFileType extension, boolean isTemp) {
        // \W+ strips every run of non-word characters: for the url a-b/c.d with JSON and isTemp
        // true, the name is lottie_cache_abcd.temp.json.
        StringBuilder fileName = (new StringBuilder("lottie_cache_")).append(url.replaceAll("\\W+", ""));
        String extensionToUse = isTemp ? ".temp" + extension.extension : extension.extension;
        fileName.append(extensionToUse);
        return fileName.toString();
    }
}
