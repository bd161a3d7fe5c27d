// Replacement for the color picker library's dialog builder (served by no registry here), written
// from ColorFillActivity's calls: a dialog holding the wheel, with a title and two buttons.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final ColorPickerView view;

    private ColorPickerDialogBuilder(Context context) {
        view = new ColorPickerView(context);
        builder = new AlertDialog.Builder(context).setView(view);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        view.selectedColor = initialColor;
        return this;
    }

    /** The wheel has one type, CIRCLE. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        // The argument is ignored in this stub; in the library it selects the wheel renderer,
        // FLOWER or CIRCLE.
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        view.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorChangedListener(OnColorChangedListener listener) {
        view.onColorChangedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        view.onColorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, view.selectedColor, new Integer[]{view.selectedColor});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** There is no colour edit field to show. */
    public ColorPickerDialogBuilder showColorEdit(boolean showEdit) {
        // The flag is ignored in this stub; in the library, true adds a text field for typing a
        // colour.
        return this;
    }

    public AlertDialog build() {
        return builder.create();
    }
}
