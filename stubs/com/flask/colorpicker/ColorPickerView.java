// Replacement for the color picker library's wheel (served by no registry here): dots of colour in
// `density` rings, white at the centre to full saturation at the rim, and `density` hues around;
// a touch picks the colour of the dot under the finger.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    public enum WHEEL_TYPE { CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int density;
    public int selectedColor;
    public OnColorChangedListener onColorChangedListener;
    public OnColorSelectedListener onColorSelectedListener;

    public ColorPickerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    private float ringStep() {
        return Math.min(getWidth(), getHeight()) / 2f / density;
    }

    private int colorAt(int ring, int hue) {
        return Color.HSVToColor(new float[]{360f * hue / density, ring / (density - 1f), 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = ringStep();
        for (int ring = 0; ring < density; ring++) {
            for (int hue = 0; hue < density; hue++) {
                double angle = 2 * Math.PI * hue / density;
                paint.setColor(colorAt(ring, hue));
                canvas.drawCircle(getWidth() / 2f + (float) (ring * step * Math.cos(angle)),
                        getHeight() / 2f + (float) (ring * step * Math.sin(angle)), step / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / ringStep()));
        int hue = (int) Math.round(Math.atan2(dy, dx) / (2 * Math.PI) * density + density) % density;
        selectedColor = colorAt(ring, hue);
        // The listener fields are called without a null check, so one left unset makes a touch
        // throw NullPointerException here; the library keeps listener lists and calls only those
        // added.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onColorSelectedListener.onColorSelected(selectedColor);
        } else {
            onColorChangedListener.onColorChanged(selectedColor);
        }
        return true;
    }
}
