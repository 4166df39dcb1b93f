/*
 * Shows a progress dialog from a layout with a transparent style that users cannot cancel, so only
 * the calling code can close it by dismissing the fragment.
 */
package de.rennetra.dalnevia.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ch.css.active365.R;

public class CircleProgressDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog_Transparent_Dialog);
        builder.setView(R.layout.dialog_circle_progress);
        builder.setCancelable(false);
        // DialogFragment applies its own cancelable flag to its dialog, so it is also cleared here
        // to stop back presses from closing it.
        setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
