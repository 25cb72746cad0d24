/*
 * Draws the debug overlay for a MotionLayout path: the polyline from draw, a diamond marker at
 * each intermediate key, dashed measurement guides with two-decimal fraction labels, and circles
 * at both ends. drawMotionPath is the entry point. It chooses guide styles from the mode and
 * keyTypes, then hands off to drawBoundingBox and the three measure helpers, which all treat the
 * first and last pair in draw as the path's start and end.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionPathDrawer {
    public final MotionLayout layout;
    public final Paint linePaint;
    public final Paint circlePaint;
    public final Paint measurePaint;
    public final Paint textPaint;
    /**
     * The constructor does not create this path, so it must be assigned before drawMotionPath,
     * which resets it for each key marker.
     */
    public Path path;
    public final Paint pathPaint;
    public final Rect textBounds;
    public final float[] cornerPoints;
    public final int touchRadius;
    public int pointCount;
    public final int[] keyTypes;
    /**
     * Flattened x,y pairs, with key i at [2i] and [2i + 1]; 100 floats hold 50 keys.
     */
    public final float[] keyPositions;
    /**
     * Consecutive x,y floats; drawLines consumes them in groups of four, one segment per group.
     */
    public float[] draw;

    public MotionPathDrawer(MotionLayout motionLayout) {
        this.layout = motionLayout;
        this.textBounds = new Rect();
        this.touchRadius = 1;
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setColor(-21965);
        this.linePaint.setStrokeWidth(2.0f);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setColor(-2067046);
        this.circlePaint.setStrokeWidth(2.0f);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.measurePaint = new Paint();
        this.measurePaint.setAntiAlias(true);
        this.measurePaint.setColor(-13391360);
        this.measurePaint.setStrokeWidth(2.0f);
        this.measurePaint.setStyle(Paint.Style.STROKE);
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(-13391360);
        this.textPaint.setTextSize(motionLayout.getContext().getResources().getDisplayMetrics().density * 12.0f);
        this.cornerPoints = new float[8];
        this.pathPaint = new Paint();
        this.pathPaint.setAntiAlias(true);
        this.measurePaint.setPathEffect(new DashPathEffect(new float[]{4.0f, 8.0f}, 0.0f));
        this.keyPositions = new float[100];
        this.keyTypes = new int[50];
    }

    /**
     * Mode 4 picks a guide per key from keyTypes (1 perpendicular, 2 position) and skips type 0
     * keys entirely. Mode 2 draws perpendicular guides, mode 3 horizontal guides with a bounding
     * box, and mode 6 position guides; other modes draw only the path, markers and end circles.
     * keyCount includes both endpoints, so keys 1 to keyCount - 2 are visited, each using type
     * index - 1.
     */
    public final void drawMotionPath(Canvas canvas, int mode, int keyCount, PathController controller) {
        int index;
        float y;
        int type;
        Paint paint;
        float x;
        int[] types = this.keyTypes;
        if (mode == 4) {
            boolean hasPerpendicular = false;
            boolean hasBox = false;
            // Only the first pointCount codes are scanned; any type 1 adds one dashed start-to-end
            // line and any type 0 adds the bounding box.
            for (index = 0; index < this.pointCount; ++index) {
                if (types[index] == 1) {
                    hasPerpendicular = true;
                }
                if (types[index] != 0) continue;
                hasBox = true;
            }
            if (hasPerpendicular) {
                canvas.drawLine(this.draw[0], this.draw[1], this.draw[this.draw.length - 2], this.draw[this.draw.length - 1], this.measurePaint);
            }
            if (hasBox) {
                this.drawBoundingBox(canvas);
            }
        }
        if (mode == 2) {
            canvas.drawLine(this.draw[0], this.draw[1], this.draw[this.draw.length - 2], this.draw[this.draw.length - 1], this.measurePaint);
        }
        if (mode == 3) {
            this.drawBoundingBox(canvas);
        }
        canvas.drawLines(this.draw, this.linePaint);
        int viewWidth = 0;
        int viewHeight = 0;
        // With no view both sizes stay 0, so position labels divide by the full layout size.
        if (controller.view != null) {
            viewWidth = controller.view.getWidth();
            viewHeight = controller.view.getHeight();
        }
        for (index = 1; index < keyCount - 1; ++index) {
            if (mode == 4 && types[index - 1] == 0) continue;
            int offset = index * 2;
            x = this.keyPositions[offset];
            y = this.keyPositions[offset + 1];
            // A key at (50, 40) gives corners (50, 50), (60, 40), (50, 30) and (40, 40).
            this.path.reset();
            this.path.moveTo(x, y + 10.0f);
            this.path.lineTo(x + 10.0f, y);
            this.path.lineTo(x, y - 10.0f);
            this.path.lineTo(x - 10.0f, y);
            this.path.close();
            KeyCycleData keyCycleData = (KeyCycleData)controller.pathPoints.get(index - 1);
            paint = this.pathPaint;
            if (mode == 4) {
                type = types[index - 1];
                if (type == 1) {
                    this.drawPerpendicularMeasure(canvas, x - 0.0f, y - 0.0f);
                } else if (type == 0) {
                    this.drawHorizontalMeasure(canvas, x - 0.0f, y - 0.0f);
                } else if (type == 2) {
                    this.drawPositionMeasure(canvas, x - 0.0f, y - 0.0f, viewWidth, viewHeight);
                }
                canvas.drawPath(this.path, paint);
            }
            if (mode == 2) {
                this.drawPerpendicularMeasure(canvas, x - 0.0f, y - 0.0f);
            }
            if (mode == 3) {
                this.drawHorizontalMeasure(canvas, x - 0.0f, y - 0.0f);
            }
            if (mode == 6) {
                this.drawPositionMeasure(canvas, x - 0.0f, y - 0.0f, viewWidth, viewHeight);
            }
            canvas.drawPath(this.path, paint);
        }
        if (this.draw.length > 1) {
            float startX = this.draw[0];
            float startY = this.draw[1];
            paint = this.circlePaint;
            canvas.drawCircle(startX, startY, 8.0f, paint);
            float endX = this.draw[this.draw.length - 2];
            float endY = this.draw[this.draw.length - 1];
            canvas.drawCircle(endX, endY, 8.0f, paint);
        }
    }

    /**
     * Draws the bottom edge at the larger y and the left edge at the smaller x of the start-end
     * rectangle. Start (10, 50) and end (110, 20) give (10, 50)-(110, 50) and (10, 20)-(10, 50).
     */
    public final void drawBoundingBox(Canvas canvas) {
        float startX = this.draw[0];
        float startY = this.draw[1];
        float endX = this.draw[this.draw.length - 2];
        float endY = this.draw[this.draw.length - 1];
        float minX = Math.min(startX, endX);
        float maxY = Math.max(startY, endY);
        float maxX = Math.max(startX, endX);
        float bottomY = Math.max(startY, endY);
        canvas.drawLine(minX, maxY, maxX, bottomY, this.measurePaint);
        canvas.drawLine(Math.min(startX, endX), Math.min(startY, endY), Math.min(startX, endX), Math.max(startY, endY), this.measurePaint);
    }

    /**
     * Labels the key's offset right of the left edge as a fraction of the start-end width, and its
     * offset up from the lower edge as a fraction of the height, each rounded to two decimals by
     * adding 0.5 before truncating. Start (0, 100), end (200, 0) and key (50, 40) give 50 * 100 /
     * 200 + 0.5, so 0.25, and 60 * 100 / 100 + 0.5, so 0.6.
     */
    public final void drawHorizontalMeasure(Canvas canvas, float x, float y) {
        float startX = this.draw[0];
        float startY = this.draw[1];
        float endX = this.draw[this.draw.length - 2];
        float endY = this.draw[this.draw.length - 1];
        float minX = Math.min(startX, endX);
        float maxY = Math.max(startY, endY);
        float toTheLeft = x - Math.min(startX, endX);
        float fromBottom = Math.max(startY, endY) - y;
        String horizontalString = "" + ((int)(toTheLeft * 100.0f / Math.abs(endX - startX) + 0.5)) / 100.0f;
        this.textPaint.getTextBounds(horizontalString, 0, horizontalString.length(), this.textBounds);
        float textX = toTheLeft / 2.0f - this.textBounds.width() / 2 + minX;
        float textY = y - 20.0f;
        canvas.drawText(horizontalString, textX, textY, this.textPaint);
        canvas.drawLine(x, y, Math.min(startX, endX), y, this.measurePaint);
        String verticalString = "" + ((int)(fromBottom * 100.0f / Math.abs(endY - startY) + 0.5)) / 100.0f;
        this.textPaint.getTextBounds(verticalString, 0, verticalString.length(), this.textBounds);
        canvas.drawText(verticalString, x + 5.0f, maxY - (fromBottom / 2.0f - this.textBounds.height() / 2), this.textPaint);
        canvas.drawLine(x, y, x, Math.max(startY, endY), this.measurePaint);
    }

    /**
     * Projects the key onto the line through start and end with t = (p - s)·d / |d|², then labels
     * the perpendicular distance as a fraction of the line length, truncated rather than rounded.
     * Start (0, 0), end (100, 0) and key (50, 30) give t = 0.5, projection (50, 0), distance 30
     * and label 0.3.
     */
    public final void drawPerpendicularMeasure(Canvas canvas, float x, float y) {
        float startX = this.draw[0];
        float startY = this.draw[1];
        float endX = this.draw[this.draw.length - 2];
        float endY = this.draw[this.draw.length - 1];
        float lineLength = (float)Math.hypot(startX - endX, startY - endY);
        float dx = endX - startX;
        float dy = endY - startY;
        float t = ((y - startY) * dy + (x - startX) * dx) / (lineLength * lineLength);
        float projX = dx * t + startX;
        float projY = t * dy + startY;
        Path projectionPath = new Path();
        projectionPath.moveTo(x, y);
        projectionPath.lineTo(projX, projY);
        float perpDistance = (float)Math.hypot(projX - x, projY - y);
        String distStr = "" + ((int)(perpDistance * 100.0f / lineLength)) / 100.0f;
        this.textPaint.getTextBounds(distStr, 0, distStr.length(), this.textBounds);
        // The label follows the key-to-projection path, centred along it and offset -20 from it.
        canvas.drawTextOnPath(distStr, projectionPath, perpDistance / 2.0f - this.textBounds.width() / 2, -20.0f, this.textPaint);
        canvas.drawLine(x, y, projX, projY, this.measurePaint);
    }

    /**
     * Labels the view centre's place within its free travel as (x - viewWidth / 2) / (layout width
     * - viewWidth), and likewise for y, to two decimals. A 1000 px layout, a 200 px view and x =
     * 300 give (300 - 100) * 100 / 800 + 0.5, so 0.25.
     */
    public final void drawPositionMeasure(Canvas canvas, float x, float y, int viewWidth, int viewHeight) {
        String label = "" + ((int)(((x - (float)(viewWidth / 2)) * 100.0f / (float)(this.layout.getWidth() - viewWidth)) + 0.5)) / 100.0f;
        this.textPaint.getTextBounds(label, 0, label.length(), this.textBounds);
        canvas.drawText(label, x / 2.0f - this.textBounds.width() / 2 + 0.0f, y - 20.0f, this.textPaint);
        // The guides run from the key to x 0 and to y 1.
        float minX = Math.min(0.0f, 1.0f);
        canvas.drawLine(x, y, minX, y, this.measurePaint);
        label = "" + ((int)(((y - (float)(viewHeight / 2)) * 100.0f / (float)(this.layout.getHeight() - viewHeight)) + 0.5)) / 100.0f;
        this.textPaint.getTextBounds(label, 0, label.length(), this.textBounds);
        canvas.drawText(label, x + 5.0f, 0.0f - (y / 2.0f - this.textBounds.height() / 2), this.textPaint);
        canvas.drawLine(x, y, x, Math.max(0.0f, 1.0f), this.measurePaint);
    }
}
