/*
 * Static helpers: delayed main-thread work, a two-color gradient painted into a TextView's text,
 * and an hours-minutes-seconds formatter. The methods share no state.
 */
package app.vpn.core.extentions;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public abstract class CommonExtKt {
    // Runs the action on the main thread after the given delay in milliseconds.
    public static final void runAfter(final long delayMillis, final Function0 action) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> action.invoke(), delayMillis);
    }

    /**
     * Sizes the gradient to the text as it is now (width from measureText, height from descent
     * minus ascent); later text changes keep the old size.
     */
    public static final void setGradientText(TextView textView, int firstColorRes, int secondColorRes) {
        int firstColor = textView.getContext().getColor(firstColorRes);
        int secondColor = textView.getContext().getColor(secondColorRes);
        Paint paint = textView.getPaint();
        float textWidth = paint.measureText(textView.getText().toString());
        float textHeight = paint.descent() - paint.ascent();
        Matrix matrix = new Matrix();
        // Rotating 180 degrees about the text centre maps start (100,0) to (width-100,height) and
        // end to (0,0), so firstColor lands top-left.
        matrix.setRotate(180.0f, textWidth / 2, textHeight / 2);
        LinearGradient linearGradient = new LinearGradient(100.0f, 0.0f, textWidth, textHeight, new int[]{secondColor, firstColor}, null, Shader.TileMode.CLAMP);
        linearGradient.setLocalMatrix(matrix);
        paint.setShader(linearGradient);
    }

    // Formats a number of seconds as "HH : MM : SS".
    public static final String toTimeString(long seconds) {
        // Example: 3725 gives 1, 125/60 = 2 and 5, so "01 : 02 : 05"; hours never wrap, so 90000
        // gives "25 : 00 : 00".
        return String.format("%02d : %02d : %02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
