/*
 * Turns a constraint widget's dimension behaviours into Android measure specs, measures the
 * widget's backing view, and writes the resulting width, height and baseline into a Measure
 * record. The caller must set the padding fields and the parent's width and height specs before
 * calling measureChild, because every child reads them. When FormatUtils.hasFlag reports flag 256
 * in the layout's B value, an earlier measurement is reused if the view still matches the widget
 * and makeMeasureSpec finds the new specs compatible with the old ones. Otherwise the view is
 * measured, clamped to the widget's min and max sizes and adjusted for a dimension ratio. If any
 * of those steps changed a side, the view is measured again with an exact spec.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChildMeasurer {
    public final ConstraintLayout owner;
    public final ConstraintLayout layout;
    /**
     * Added to paddingBottom to form the vertical padding that getChildMeasureSpec receives for
     * heights.
     */
    public int paddingTop;
    public int paddingBottom;
    /**
     * Passed unchanged as the horizontal padding to getChildMeasureSpec; unlike the vertical side
     * it is a single value, not a sum.
     */
    public int paddingWidth;
    public int paddingHeight;
    /**
     * Parent width spec from which specs for ordinals 1 to 3 are derived; it must be set before
     * measureChild runs.
     */
    public int layoutWidthSpec;
    /**
     * Parent height spec; it plays the same role as layoutWidthSpec on the vertical axis.
     */
    public int layoutHeightSpec;

    public ChildMeasurer(ConstraintLayout layout, ConstraintLayout owner) {
        this.layout = layout;
        this.owner = owner;
    }

    /**
     * Fills measure for one child. A null child, a visible child with a null parent, or a null
     * view returns early and leaves the record with whatever it already held.
     */
    public final void measureChild(ConstraintWidget child, Measure measure) {
        int widthSpec;
        int heightSpec;
        boolean isMeasureSpecCompatible;
        if (child == null) {
            return;
        }
        // A child with visibility 8 is reported as zero by zero with baseline 0, and its view is
        // never measured.
        if (child.visibility == 8) {
            measure.measuredWidth = 0;
            measure.measuredHeight = 0;
            measure.baseline = 0;
        } else if (child.parent == null) {
        } else {
            DimensionBehaviour horizontalBehavior = measure.horizontalBehavior;
            DimensionBehaviour verticalBehavior = measure.verticalBehavior;
            int availableWidth = measure.availableWidth;
            int availableHeight = measure.availableHeight;
            int verticalPadding = this.paddingTop + this.paddingBottom;
            int horizontalPadding = this.paddingWidth;
            View view = child.view;
            // Ordinal 0 forces an exact width of availableWidth, ordinals 1 to 3 derive a spec
            // from layoutWidthSpec, and any other ordinal gives spec 0.
            int ordinal = horizontalBehavior.ordinal();
            if (ordinal != 0) {
                ConstraintAnchor rightAnchor = child.rightAnchor;
                ConstraintAnchor leftAnchor = child.leftAnchor;
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        // Starts from a WRAP_CONTENT spec (child dimension -2), which may be
                        // replaced by an exact one below.
                        int childMeasureSpec = ViewGroup.getChildMeasureSpec(this.layoutWidthSpec, horizontalPadding, -2);
                        boolean doWrap = child.horizontalMode == 1;
                        int measureMode = measure.measureMode;
                        if (measureMode == 1 || measureMode == 2) {
                            boolean heightStable = view.getMeasuredHeight() == child.getHeight();
                            // The exact widget width is used when measureMode is 2, when
                            // horizontalMode is not 1, when the view's measured height already
                            // equals the widget height, or when the widget is resolved
                            // horizontally. Only a mode-1 wrap child whose height changed keeps
                            // the wrap spec.
                            if (measureMode == 2 || !doWrap || (doWrap && heightStable) || child.isResolvedHorizontally()) {
                                childMeasureSpec = View.MeasureSpec.makeMeasureSpec(child.getWidth(), 1073741824);
                            }
                        }
                        widthSpec = childMeasureSpec;
                    } else if (ordinal != 3) {
                        // A spec of 0 decodes as UNSPECIFIED with size 0.
                        widthSpec = 0;
                    } else {
                        int margin = leftAnchor != null ? leftAnchor.margin : 0;
                        // Child dimension -1 is MATCH_PARENT. The margins count as extra padding,
                        // so padding 16 with margins 8 and 4 hands getChildMeasureSpec 28.
                        widthSpec = ViewGroup.getChildMeasureSpec(this.layoutWidthSpec, horizontalPadding + (rightAnchor != null ? margin + rightAnchor.margin : margin), -1);
                    }
                } else {
                    widthSpec = ViewGroup.getChildMeasureSpec(this.layoutWidthSpec, horizontalPadding, -2);
                }
            } else {
                // 1073741824 is MeasureSpec.EXACTLY.
                widthSpec = View.MeasureSpec.makeMeasureSpec(availableWidth, 1073741824);
            }
            int ordinal2 = verticalBehavior.ordinal();
            // Same dispatch as for the width, but built from layoutHeightSpec and the summed
            // vertical padding.
            if (ordinal2 != 0) {
                ConstraintAnchor rightAnchor = child.rightAnchor;
                ConstraintAnchor leftAnchor = child.leftAnchor;
                if (ordinal2 == 1) {
                    heightSpec = ViewGroup.getChildMeasureSpec(this.layoutHeightSpec, verticalPadding, -2);
                } else if (ordinal2 == 2) {
                    heightSpec = ViewGroup.getChildMeasureSpec(this.layoutHeightSpec, verticalPadding, -2);
                    boolean doWrap = child.verticalMode == 1;
                    int measureMode = measure.measureMode;
                    if (measureMode == 1 || measureMode == 2) {
                        boolean widthStable = view.getMeasuredWidth() == child.getWidth();
                        // Mirrors the width rule, with the view's measured width used as the
                        // stability check for the height.
                        if (measureMode == 2 || !doWrap || (doWrap && widthStable) || child.isResolvedVertically()) {
                            heightSpec = View.MeasureSpec.makeMeasureSpec(child.getHeight(), 1073741824);
                        }
                    }
                } else if (ordinal2 != 3) {
                    heightSpec = 0;
                } else {
                    int margin = leftAnchor != null ? child.topAnchor.margin : 0;
                    heightSpec = ViewGroup.getChildMeasureSpec(this.layoutHeightSpec, verticalPadding + (rightAnchor != null ? margin + child.bottomAnchor.margin : margin), -1);
                }
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(availableHeight, 1073741824);
            }
            // The parent is known to be non-null here. It must be a ConstraintWidgetContainer, or
            // the cast throws.
            ConstraintWidgetContainer container = (ConstraintWidgetContainer) child.parent;
            if (container != null) {
                ConstraintLayout constraintLayout = this.layout;
                // Reuse the previous measurement when the view still matches the widget
                if (FormatUtils.hasFlag(constraintLayout.B, 256)) {
                    // Reuse requires that, on both axes, the view's measured size equals the
                    // widget's and is strictly smaller than the container's. The baseline must
                    // also match, and no measure request may be pending.
                    if (view.getMeasuredWidth() == child.getWidth() && view.getMeasuredWidth() < container.getWidth() && view.getMeasuredHeight() == child.getHeight() && view.getMeasuredHeight() < container.getHeight() && view.getBaseline() == child.baseline && !child.isMeasureRequested()) {
                        isMeasureSpecCompatible = true;
                    } else {
                        isMeasureSpecCompatible = false;
                    }
                    if (isMeasureSpecCompatible) {
                        int lastWidthSpec = child.lastWidthSpec;
                        // Each axis's new spec must be compatible with the spec the widget was
                        // last measured with.
                        if (makeMeasureSpec(lastWidthSpec, widthSpec, child.getWidth()) && makeMeasureSpec(child.lastHeightSpec, heightSpec, child.getHeight())) {
                            measure.measuredWidth = child.getWidth();
                            measure.measuredHeight = child.getHeight();
                            measure.baseline = child.baseline;
                            // Returning here skips view.measure and leaves hasBaseline and
                            // measuredChanged as they were.
                            return;
                        }
                    }
                }
            }
            boolean horizontalMatchConstraint = false;
            boolean verticalMatchConstraint = false;
            if (horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                horizontalMatchConstraint = true;
            }
            if (verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                verticalMatchConstraint = true;
            }
            boolean verticalFixed = false;
            DimensionBehaviour dimensionBehaviour = DimensionBehaviour.MATCH_PARENT;
            // An axis that is MATCH_PARENT or FIXED counts as fixed, and only a fixed axis lets a
            // ratio derive the other side.
            if (verticalBehavior == dimensionBehaviour || verticalBehavior == DimensionBehaviour.FIXED) {
                verticalFixed = true;
            }
            boolean horizontalFixed = horizontalBehavior == dimensionBehaviour || horizontalBehavior == DimensionBehaviour.FIXED;
            // A ratio applies only to a MATCH_CONSTRAINT axis whose dimensionRatio is positive.
            boolean horizontalRatio = horizontalMatchConstraint && child.dimensionRatio > 0.0f;
            boolean verticalRatio = verticalMatchConstraint && child.dimensionRatio > 0.0f;
            if (view == null) {
                return;
            }
            // The layout params must be ConstraintParams; their needsBaseline is read at the end.
            ConstraintParams constraintParams = (ConstraintParams) view.getLayoutParams();
            int width = 0;
            int height = 0;
            int baseline = 0;
            // When measureMode is neither 1 nor 2 and both axes are MATCH_CONSTRAINT with modes 0,
            // the view is not measured and width, height and baseline stay 0.
            if (!(measure.measureMode == 1 || measure.measureMode == 2) && horizontalMatchConstraint && child.horizontalMode == 0 && verticalMatchConstraint && child.verticalMode == 0) {
            } else {
                // A virtual layout view paired with a virtual layout widget is measured through
                // its own onMeasure overload, which also receives the widget.
                if ((view instanceof VirtualLayoutView) && (child instanceof VirtualLayout)) {
                    ((VirtualLayoutView) view).onMeasure((VirtualLayout) child, widthSpec, heightSpec);
                } else {
                    view.measure(widthSpec, heightSpec);
                }
                // Recording the specs lets the reuse check compare against them on the next pass.
                child.lastWidthSpec = widthSpec;
                child.lastHeightSpec = heightSpec;
                child.measureDirty = false;
                int measuredWidth = view.getMeasuredWidth();
                int measuredHeight = view.getMeasuredHeight();
                baseline = view.getBaseline();
                width = measuredWidth;
                int minWidth = child.minWidth;
                if (minWidth > 0) {
                    // Min is applied before max, so max wins when they conflict: minWidth 50,
                    // maxWidth 40 and a measured width of 30 give 40.
                    width = Math.max(minWidth, measuredWidth);
                }
                int maxWidth = child.maxWidth;
                if (maxWidth > 0) {
                    width = Math.min(maxWidth, width);
                }
                height = measuredHeight;
                int minHeight = child.minHeight;
                if (minHeight > 0) {
                    height = Math.max(minHeight, measuredHeight);
                }
                int maxHeight = child.maxHeight;
                if (maxHeight > 0) {
                    height = Math.min(maxHeight, height);
                }
                // Apply the dimension ratio unless optimization flag 1 is set
                if (!FormatUtils.hasFlag(this.layout.B, 1)) {
                    if (horizontalRatio && verticalFixed) {
                        // Width follows height: height 100 with ratio 1.5 gives (int)(150 + 0.5) =
                        // 150. The height branch divides instead, so width 200 gives (int)(133.3 +
                        // 0.5) = 133.
                        width = (int) ((((float) height) * child.dimensionRatio) + 0.5f);
                    } else if (verticalRatio && horizontalFixed) {
                        height = (int) ((((float) width) / child.dimensionRatio) + 0.5f);
                    }
                }
                // Only a side that clamping or the ratio changed gets a new exact spec; the other
                // side keeps its first spec for the second measure.
                if (measuredWidth != width || measuredHeight != height) {
                    if (measuredWidth != width) {
                        widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                    }
                    if (measuredHeight != height) {
                        heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                    }
                    view.measure(widthSpec, heightSpec);
                    child.lastWidthSpec = widthSpec;
                    child.lastHeightSpec = heightSpec;
                    child.measureDirty = false;
                    // The final size comes from the second measurement, so it can still differ
                    // from the clamped value if the view reports another size.
                    width = view.getMeasuredWidth();
                    height = view.getMeasuredHeight();
                    baseline = view.getBaseline();
                }
            }
            // getBaseline returns -1 when there is no baseline, but needsBaseline forces
            // hasBaseline to true even then.
            boolean hasBaseline = baseline != -1;
            // False only when both sides equal the available sizes the caller supplied.
            measure.measuredChanged = (width == measure.availableWidth && height == measure.availableHeight) ? false : true;
            if (constraintParams.needsBaseline) {
                hasBaseline = true;
            }
            // A real baseline that differs from the widget's stored one also counts as a change.
            if (hasBaseline && baseline != -1 && child.baseline != baseline) {
                measure.measuredChanged = true;
            }
            measure.measuredWidth = width;
            measure.measuredHeight = height;
            measure.hasBaseline = hasBaseline;
            measure.baseline = baseline;
        }
    }

    /**
     * Tells whether a measurement taken under lastSpec still holds for spec. Identical specs
     * match; otherwise spec must be EXACTLY with a size equal to size, and lastSpec must be
     * AT_MOST (Integer.MIN_VALUE) or UNSPECIFIED (0). Example: last spec AT_MOST 300 with new spec
     * EXACTLY 120 and size 120 gives true, while EXACTLY 150 gives false.
     */
    public static boolean makeMeasureSpec(int lastSpec, int spec, int size) {
        if (lastSpec == spec) {
            return true;
        }
        int lastMode = View.MeasureSpec.getMode(lastSpec);
        int specMode = View.MeasureSpec.getMode(spec);
        int specSize = View.MeasureSpec.getSize(spec);
        if (specMode != 1073741824) {
            return false;
        }
        return (lastMode == Integer.MIN_VALUE || lastMode == 0) && size == specSize;
    }
}
