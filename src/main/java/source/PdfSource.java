package source;

import android.net.Uri;

import java.io.File;

/** Where a line-art page is read from. */
public class PdfSource {
    public final Uri uri;

    private PdfSource(Uri uri) {
        this.uri = uri;
    }

    public static PdfSource uri(String path) {
        return new PdfSource(Uri.fromFile(new File(path)));
    }
}
