package background;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Paper texture (shade) behind the picture: the bitmap tiled over the viewport, moving and
 * zooming with the picture.
 */
public class BackgroundDrawer {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final BitmapShader shader;

    public BackgroundDrawer(Bitmap bitmap) {
        shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(shader);
    }

    public void draw(Canvas canvas, RectF viewport, Matrix matrix) {
        shader.setLocalMatrix(matrix);
        canvas.drawRect(viewport, paint);
    }
}
