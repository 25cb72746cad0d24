/*
 * Draws a gradient band along the segment from (startX, startY) to the line's (b, c) point. The
 * band starts as a local rectangle as long as the segment and i units high, sitting just above the
 * x axis. The translate and rotate then move it onto the segment.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class LinearShadowDrawable extends cS0 {
    public final aS0 line;
    public final float startX;
    public final float startY;

    public LinearShadowDrawable(aS0 line, float startX, float startY) {
        this.line = line;
        this.startX = startX;
        this.startY = startY;
    }

    public final float computeAngle() {
        aS0 end = this.line;
        // When end.b equals startX and the rise is non-zero, the float division gives an infinity
        // and atan returns 90 or -90 degrees.
        return (float) Math.toDegrees(Math.atan((end.c - this.startY) / (end.b - this.startX)));
    }

    @Override
    public final void a(Matrix matrix, KR0 renderer, int i, Canvas canvas) {
        aS0 end = this.line;
        float endY = end.c;
        float y = this.startY;
        float endX = end.b;
        float x = this.startX;
        RectF rectF = new RectF(0.0f, 0.0f, (float) Math.hypot(endY - y, endX - x), 0.0f);
        Matrix matrix2 = this.a;
        matrix2.set(matrix);
        matrix2.preTranslate(x, y);
        matrix2.preRotate(computeAngle());
        renderer.getClass();
        rectF.bottom += i;
        rectF.offset(0.0f, -i);
        // KR0.i is a shared array, so the three renderer colors are written into it right before
        // the shader is built from it.
        int[] colors = KR0.i;
        colors[0] = renderer.c;
        colors[1] = renderer.b;
        colors[2] = renderer.a;
        Paint paint = (Paint) renderer.f;
        float left = rectF.left;
        paint.setShader(new LinearGradient(left, rectF.top, left, rectF.bottom, colors, KR0.j, Shader.TileMode.CLAMP));
        // save and restore bracket the concat, so the transform does not carry over to later
        // drawing on the canvas.
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }
}
