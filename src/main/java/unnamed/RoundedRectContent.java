/*
 * Builds a closed rounded-rectangle Path centred on an animated position, with animated size and
 * corner radius, and caches it until something changes. The constructor registers the three
 * animations with the layer and listens to each, so any value change clears pathValid and redraws
 * the drawable. setContents gathers type-1 trim paths and an optional corner-radius animation from
 * the contents drawn before this one. getPath rebuilds only when the cache is invalid: it draws
 * four edges and up to four corner arcs, then lets the trim helper cut the result.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for its own animations and for the trim paths it collects.
 */
public final class RoundedRectContent
   implements DrawingContent, KeyPathElement, PathContent {

  public final String name;
  public final boolean hidden;
  public final LottieDrawable drawable;
  public final BaseAnimation positionAnim;
  public final BaseAnimation sizeAnim;
  public final FloatAnimation cornerRadius;
  /**
   * Set by setContents from a preceding CornerRadiusItem; used only when the rectangle's own
   * radius is zero.
   */
  public BaseAnimation cornerRadiusAnim = null;
  public final Path path = new Path();
  public final RectF rect = new RectF();

  /**
   * Holds the collected trim paths, which are applied to the finished path on every rebuild.
   */
  public final TrimPathsHelper trimPaths = new TrimPathsHelper();
  /**
   * Cleared by onValueChanged and set after each rebuild, so repeated getPath calls reuse the same
   * Path object.
   */
  public boolean pathValid;

  public RoundedRectContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeData data) {
    name = data.name;
    hidden = data.hidden;
    drawable = lottieDrawable;

    positionAnim = data.position.create();
    sizeAnim = ((VariantTypeFactory) data.size).create();
    cornerRadius = data.cornerRadius.create();

    layer.addAnimation(positionAnim);
    layer.addAnimation(sizeAnim);
    layer.addAnimation(cornerRadius);

    positionAnim.addUpdateListener(this);
    sizeAnim.addUpdateListener(this);
    cornerRadius.addUpdateListener(this);
  }

  @Override public void onValueChanged() {
    pathValid = false;
    drawable.invalidateSelf();
  }

  @Override public void setContents(List contentsBefore, List contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = (Content) contentsBefore.get(i);
      // Only trim paths of type 1 are collected, and this object registers as their listener so a
      // trim change also invalidates the cached path.
      if (content instanceof TrimPath && ((TrimPath) content).type == 1) {
        TrimPath trimPath = (TrimPath) content;
        trimPaths.trims.add(trimPath);
        trimPath.addListener(this);
      } else if (content instanceof CornerRadiusItem) {
        cornerRadiusAnim = ((CornerRadiusItem) content).animation;
      }
    }
  }

  @Override public void addValueCallback(ColorFilter property, MediaController callback) {
    if (property == LottieProperty.RECTANGLE_SIZE) {
      sizeAnim.setValueCallback(callback);
    } else if (property == LottieProperty.POSITION) {
      positionAnim.setValueCallback(callback);
    } else if (property == LottieProperty.CORNER_RADIUS) {
      cornerRadius.setValueCallback(callback);
    }
  }

  @Override public void resolveKeyPath(
      KeyPath keyPath, int keyLevel, ArrayList accumulator, KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, keyLevel, accumulator, currentPartialKeyPath, this);
  }

  @Override public String getName() {
    return name;
  }

  @Override public Path getPath() {
    if (pathValid) {
      return path;
    }

    // The Path is reused between rebuilds, so the old geometry must be cleared first.
    path.reset();

    // A hidden shape caches an empty path, so later calls return it without reading any animation.
    if (hidden) {
      pathValid = true;
      return path;
    }

    PointF size = (PointF) sizeAnim.getValue();
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;
    float radius = cornerRadius == null ? 0f : cornerRadius.getFloatValue();
    // The borrowed radius is already capped at half the shorter side before the general cap below.
    if (radius == 0f && cornerRadiusAnim != null) {
      radius = Math.min(((Float) cornerRadiusAnim.getValue()).floatValue(), Math.min(halfWidth, halfHeight));
    }
    // The corner radius never exceeds half of the shorter side.
    float maxRadius = Math.min(halfWidth, halfHeight);
    if (radius > maxRadius) {
      radius = maxRadius;
    }

    PointF position = (PointF) positionAnim.getValue();
    // Starts on the right edge just below the top-right corner. Each arc is a 2r square tucked
    // into its corner, swept 90 degrees clockwise on screen. Example: size 100x40 with radius 30
    // gives halfWidth 50 and halfHeight 20, and the radius is capped to 20. The right edge then
    // collapses to a point, and the left and right ends become full semicircles.
    path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
    path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
    // With radius 0 the arcs are skipped and the lineTo calls alone trace a sharp rectangle.
    if (radius > 0) {
      rect.set(position.x + halfWidth - 2 * radius, position.y + halfHeight - 2 * radius,
          position.x + halfWidth, position.y + halfHeight);
      path.arcTo(rect, 0, 90, false);
    }
    path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);

    if (radius > 0) {
      rect.set(position.x - halfWidth, position.y + halfHeight - 2 * radius,
          position.x - halfWidth + 2 * radius, position.y + halfHeight);
      path.arcTo(rect, 90, 90, false);
    }
    path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);

    if (radius > 0) {
      rect.set(position.x - halfWidth, position.y - halfHeight,
          position.x - halfWidth + 2 * radius, position.y - halfHeight + 2 * radius);
      path.arcTo(rect, 180, 90, false);
    }
    path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
    if (radius > 0) {
      rect.set(position.x + halfWidth - 2 * radius, position.y - halfHeight,
          position.x + halfWidth, position.y - halfHeight + 2 * radius);
      path.arcTo(rect, 270, 90, false);
    }
    path.close();

    // Trimming runs on the finished outline, so trim offsets are measured along the whole rounded
    // perimeter.
    trimPaths.applyTo(path);
    pathValid = true;
    return path;
  }
}
