/*
 * Builds an HSV color picker inside an AlertDialog, with a vertical hue strip and a
 * saturation/value square, each marked by an arrow. The constructor splits initialColor into hue,
 * saturation and value, places both arrows and paints the old and new color swatches. Touch
 * listeners on the strip and the square change those fields, and computeColor turns them back into
 * a color int. The OK and cancel buttons receive this picker so they can reach its state. show()
 * must be called for anything to appear.
 */
package com.evlavan.ipholderlite;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

public class ColorPickerDialog {
    private static final String TAG = ColorPickerDialog.class
            .getSimpleName();

    /**
     * sizePx is the side of the strip and the square in pixels: maxHue units of the dimension
     * unitPx, so a unitPx of 1.5 gives 240 × 1.5 = 360 px.
     */
    float unitPx;
    float sizePx;
    ColorChangeListener listener;
    int selectedColor, initialColor;

    View hueView, oldColorView, newColorView;
    AmbilWarnaKotak satView;
    ImageView hueArrow, satArrow;
    AlertDialog dialog;

    float maxHue = 240.0F;

    float hue, saturation, value;

    /**
     * This scratch array is shared by the constructor and computeColor, and computeColor
     * overwrites it on each call.
     */
    float hsv[] = new float[3];

    public ColorPickerDialog(Context baseContext, int initialColor,
            ColorChangeListener listener) {
        this.listener = listener;
        this.selectedColor = this.initialColor = initialColor;

        Color.colorToHSV(initialColor, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        value = hsv[2];

        unitPx = baseContext.getResources().getDimension(
                R.dimen.ambilwarna_satudp);
        sizePx = maxHue * unitPx;

        Log.d(TAG, "satudp = " + unitPx + ", ukuranUiPx="
                + sizePx);
        LayoutInflater inflater = LayoutInflater
                .from(baseContext);
        View layout = inflater.inflate(
                R.layout.ambilwarna_dialog, null);
        hueView = layout.findViewById(R.id.ambilwarna_viewHue);
        satView = (AmbilWarnaKotak) layout
                .findViewById(R.id.ambilwarna_viewKotak);
        hueArrow = (ImageView) layout
                .findViewById(R.id.ambilwarna_panah);
        oldColorView = layout.findViewById(R.id.ambilwarna_warnaLama);
        newColorView = layout.findViewById(R.id.ambilwarna_warnaBaru);
        satArrow = (ImageView) layout
                .findViewById(R.id.ambilwarna_keker);

        updateHueArrow();
        updateSatArrow();
        // The square's base color follows the hue, so it is set from the initial hue before the
        // dialog is built.
        satView.setHue(hue);

        oldColorView.setBackgroundColor(initialColor);
        newColorView.setBackgroundColor(initialColor);
        hueView.setOnTouchListener(new HueTouchListener(this));
        satView.setOnTouchListener(new SaturationTouchListener(this));

        dialog = new AlertDialog.Builder(baseContext)
                .setView(layout)
                .setPositiveButton(R.string.ambilwarna_ok, new ColorDialogOkListener(this))
                .setNegativeButton(R.string.ambilwarna_cancel,
                        new ColorDialogCancelListener(this))
                .create();
    }

    // Builds the color from the picker's current hue, saturation and value
    static int computeColor(ColorPickerDialog picker) {
        picker.hsv[0] = picker.hue;
        picker.hsv[1] = picker.saturation;
        picker.hsv[2] = picker.value;
        return Color.HSVToColor(picker.hsv);
    }

    /**
     * Maps hue 0–360 onto the strip from bottom to top using y = sizePx − hue·sizePx/360. With
     * sizePx 360, a hue of 90 gives y 270. Hue 0 would give sizePx, the bottom, but it is moved to
     * 0, the same spot as hue 360. Then 4 px are added before the arrow's y is set.
     */
    protected final void updateHueArrow() {
        float y = this.sizePx
                - ((this.hue * this.sizePx) / 360.0f);
        if (y == this.sizePx) {
            y = 0.0f;
        }
        int y2 = (int) (y + 4.0f);

        // The arrow must sit in an AbsoluteLayout, because its params are cast to
        // AbsoluteLayout.LayoutParams.
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) hueArrow
                .getLayoutParams();
        layoutParams.y = y2;
        hueArrow.setLayoutParams(layoutParams);
    }

    protected final void updateSatArrow() {
        // Saturation runs left to right and value runs top to bottom, with value 1 at the top.
        // With sizePx 360, saturation 0.5 and value 0.25 give x 183 and y 273 after the 3 px
        // shift.
        int x = (int) ((this.saturation * this.sizePx) + 3.0f);
        int y = (int) ((this.sizePx * (1.0f - this.value)) + 3.0f);

        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) satArrow
                .getLayoutParams();
        layoutParams.x = x;
        layoutParams.y = y;
        satArrow.setLayoutParams(layoutParams);
    }

    public final void show() {
        this.dialog.show();
    }

}
