package decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Size;

import com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Decodes the line art: the first page of a PDF file, or (when the file is not a PDF) a plain
 * image. Used whole by the view model and by regions (tiles) by the zoomable view.
 */
public class PdfPageDecoder implements ImageRegionDecoder {

    /** Size of the page in its own units (PDF points or image pixels). */
    public Size page;
    private final float renderScale;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private PdfRenderer.Page pdfPage;
    private Bitmap image;

    public PdfPageDecoder() {
        this.renderScale = 1.0f;
    }

    public PdfPageDecoder(Uri uri, float renderScale) {
        this.renderScale = renderScale;
        try {
            open(uri);
        } catch (Exception e) {
            close();
        }
    }

    private synchronized void open(Uri uri) throws Exception {
        File file = new File(uri.getPath());
        if (isPdf(file)) {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            pdfPage = renderer.openPage(0);
            page = new Size((int) (pdfPage.getWidth() * renderScale), (int) (pdfPage.getHeight() * renderScale));
        } else {
            image = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (image == null) {
                throw new IllegalArgumentException("cannot decode " + file);
            }
            page = new Size(image.getWidth(), image.getHeight());
        }
    }

    private static boolean isPdf(File file) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            return in.read(head) == 4 && head[0] == '%' && head[1] == 'P' && head[2] == 'D' && head[3] == 'F';
        } catch (Exception e) {
            return false;
        }
    }

    /** Renders the whole page at width x height on a transparent bitmap. */
    public Bitmap render(int width, int height) {
        return renderRegion(new Rect(0, 0, page == null ? 0 : page.getWidth(), page == null ? 0 : page.getHeight()), width, height);
    }

    private synchronized Bitmap renderRegion(Rect region, int width, int height) {
        if (page == null || width <= 0 || height <= 0 || region.isEmpty()) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        if (pdfPage != null) {
            float sx = width / (float) region.width();
            float sy = height / (float) region.height();
            matrix.setScale(renderScale, renderScale);
            matrix.postTranslate(-region.left, -region.top);
            matrix.postScale(sx, sy);
            pdfPage.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        } else if (image != null) {
            Bitmap part = Bitmap.createBitmap(image, region.left, region.top, region.width(), region.height());
            Bitmap scaled = Bitmap.createScaledBitmap(part, width, height, true);
            if (scaled == image) {
                // The whole page at its own size comes back as image itself, which close() recycles.
                scaled = image.copy(image.getConfig(), false);
            }
            if (part != image && part != scaled) {
                part.recycle();
            }
            return scaled;
        }
        return bitmap;
    }

    public synchronized void close() {
        if (pdfPage != null) {
            pdfPage.close();
            pdfPage = null;
        }
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (Exception ignored) {
            }
            descriptor = null;
        }
        if (image != null) {
            image.recycle();
            image = null;
        }
    }

    @Override
    public Point init(Context context, Uri uri) throws Exception {
        open(uri);
        return new Point(page.getWidth(), page.getHeight());
    }

    @Override
    public Bitmap decodeRegion(Rect sRect, int sampleSize) {
        return renderRegion(sRect, Math.max(1, sRect.width() / sampleSize), Math.max(1, sRect.height() / sampleSize));
    }

    @Override
    public synchronized boolean isReady() {
        return pdfPage != null || image != null;
    }

    @Override
    public void recycle() {
        close();
    }
}
