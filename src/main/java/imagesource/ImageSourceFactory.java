package imagesource;

import com.davemorrissey.labs.subscaleview.ImageSource;

import source.PdfSource;

/** The zoomable view's source for a decrypted line-art file, decoded in tiles. */
public class ImageSourceFactory {
    public static ImageSource create(String path) {
        return ImageSource.uri(PdfSource.uri(path).uri).tilingEnabled();
    }
}
