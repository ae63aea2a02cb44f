// Stand-in for the jwchuang colour picker dialog (not served here): told of the picked colour and of the dialog closing.
package com.jwchuang.colorpickerdialog;

public interface ColorPickerDialogListener {

    void onColorSelected(int dialogId, int color);

    void onDialogDismissed(int dialogId);
}
