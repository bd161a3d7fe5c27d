// Replacement for the color picker library (served by no registry here): hears the colour under the finger.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
