/*
 * Turns a pair of shape keyframes into one Android Path for a given progress. getValue first
 * blends the start and end ShapeData point by point into tempShapeData, then walks the blended
 * curves to rebuild tempPath. Each segment becomes a straight line where its control points sit on
 * its endpoints, and a cubic otherwise. Both scratch objects last as long as the animation and are
 * overwritten on every call, so each call returns the same Path instance, holding only the latest
 * frame.
 */
package com.airbnb.lottie.animation.keyframe;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation {
  /**
   * Scratch shape reused across calls; its curve list grows or shrinks to match the current
   * keyframes.
   */
  public final ShapeData tempShapeData;
  public final Path tempPath;

  public ShapeKeyframeAnimation(List<Keyframe> keyframes) {
    super(keyframes);
    this.tempShapeData = new ShapeData();
    this.tempPath = new Path();
  }

  @Override
  public final Object getValue(Keyframe keyframe, final float progress) {
    ShapeData startValue = (ShapeData) keyframe.startValue;
    ShapeData endValue = (ShapeData) keyframe.endValue;

    // Interpolate the shape between the start and end keyframes.
    if (tempShapeData.initialPoint == null) {
      tempShapeData.initialPoint = new PointF();
    }
    tempShapeData.closed = startValue.closed || endValue.closed;
    ArrayList startCurves = startValue.curves;
    ArrayList endCurves = endValue.curves;
    // A mismatch only logs a warning; the blend then uses the shorter list, so the extra curves of
    // the longer shape are dropped.
    if (startCurves.size() != endCurves.size()) {
      Logger.warning("Curves must have the same number of control points. Shape 1: "
          + startCurves.size() + "\tShape 2: " + endCurves.size());
    }
    int points = Math.min(startCurves.size(), endCurves.size());
    ArrayList curves = tempShapeData.curves;
    // Resizes the reused list to exactly points entries, for example from 5 curves down to 3 by
    // removing two from the end, so the loops below touch no stale curves.
    if (curves.size() < points) {
      for (int i = curves.size(); i < points; i++) {
        curves.add(new CubicCurveData());
      }
    } else if (curves.size() > points) {
      for (int i = curves.size() - 1; i >= points; i--) {
        curves.remove(curves.size() - 1);
      }
    }
    PointF initialStart = startValue.initialPoint;
    PointF initialEnd = endValue.initialPoint;
    tempShapeData.initialPoint.set(
        MiscUtils.lerp(initialStart.x, initialEnd.x, progress),
        MiscUtils.lerp(initialStart.y, initialEnd.y, progress));
    for (int i = curves.size() - 1; i >= 0; i--) {
      CubicCurveData start = (CubicCurveData) startCurves.get(i);
      CubicCurveData end = (CubicCurveData) endCurves.get(i);
      CubicCurveData target = (CubicCurveData) curves.get(i);
      target.controlPoint1.set(
          MiscUtils.lerp(start.controlPoint1.x, end.controlPoint1.x, progress),
          MiscUtils.lerp(start.controlPoint1.y, end.controlPoint1.y, progress));
      target.controlPoint2.set(
          MiscUtils.lerp(start.controlPoint2.x, end.controlPoint2.x, progress),
          MiscUtils.lerp(start.controlPoint2.y, end.controlPoint2.y, progress));
      target.vertex.set(
          MiscUtils.lerp(start.vertex.x, end.vertex.x, progress),
          MiscUtils.lerp(start.vertex.y, end.vertex.y, progress));
    }

    // Build the path from the interpolated shape.
    tempPath.reset();
    PointF initialPoint = tempShapeData.initialPoint;
    tempPath.moveTo(initialPoint.x, initialPoint.y);
    // Shared scratch point that tracks where the pen is; it starts at the initial point and moves
    // to each vertex in turn.
    PointF currentPoint = MiscUtils.pathFromDataCurrentPoint;
    currentPoint.set(initialPoint.x, initialPoint.y);
    for (int i = 0; i < curves.size(); i++) {
      CubicCurveData curve = (CubicCurveData) curves.get(i);
      PointF controlPoint1 = curve.controlPoint1;
      PointF controlPoint2 = curve.controlPoint2;
      PointF vertex = curve.vertex;
      // PointF equality is exact on x and y, so a straight segment is drawn only when control
      // point 1 equals the previous vertex and control point 2 equals this vertex.
      if (controlPoint1.equals(currentPoint) && controlPoint2.equals(vertex)) {
        tempPath.lineTo(vertex.x, vertex.y);
      } else {
        tempPath.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y,
            vertex.x, vertex.y);
      }
      currentPoint.set(vertex.x, vertex.y);
    }
    if (tempShapeData.closed) {
      tempPath.close();
    }

    return tempPath;
  }
}
