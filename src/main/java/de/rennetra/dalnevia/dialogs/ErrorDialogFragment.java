/*
 * Shows an error alert whose title, message and OK action come from the fragment arguments. The OK
 * press is reported to whichever host implements DialogFragmentListener, along with the tag stored
 * in the arguments.
 */
package de.rennetra.dalnevia.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ch.css.active365.R;

public class ErrorDialogFragment extends DialogFragment {
    public interface DialogFragmentListener {
        void onConfirmed(String dialogTag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
        Bundle args = getArguments();
        // Without arguments the dialog has no title, message or button, so handleOkClick can only
        // run when arguments exist.
        if (args != null) {
            builder.setTitle(args.getString("arg_reason", ""));
            builder.setMessage(args.getString("arg_description", ""));
            builder.setPositiveButton(android.R.string.ok, this::handleOkClick);
        }
        return builder.create();
    }

    public <T> T findHost(Class<T> klass) {
        Fragment parent = getParentFragment();
        // Checks the parent fragment, then the target fragment, then the activity, and returns the
        // first that is an instance of klass; null candidates fail isInstance.
        for (Object candidate : new Object[] { parent, getTargetFragment(), getActivity() }) {
            if (klass.isInstance(candidate)) {
                return klass.cast(candidate);
            }
        }
        return null;
    }

    private void handleOkClick(DialogInterface dialog, int which) {
        DialogFragmentListener listener = findHost(DialogFragmentListener.class);
        if (listener != null) {
            listener.onConfirmed(getArguments().getString("arg_tag", null));
        } else {
            requireDialog().cancel();
            dismiss();
        }
    }
}
