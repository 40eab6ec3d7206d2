/*
 * A dialog that shows an error message with an OK button and a contact-support button, which opens
 * a chooser for an email draft. The draft's subject carries the app name, version name and build
 * number. Its body holds the error text, unless it is the general error, followed by the subject
 * and a device line built from the manufacturer, model and Android release.
 */
package com.fentator.android.coupleshoroscope.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.fentator.android.coupleshoroscope.R;
import com.fentator.android.coupleshoroscope.persistence.PersistenceManager;

public class ErrorDialogFragment extends DialogFragment {

    private static final String ARG_ERROR = "arg_error";
    private static final String SUPPORT_EMAIL = "support@mail.example";
    private static final String MAILTO = "mailto";

    /**
     * The message is kept in the arguments bundle so it is still present when the framework
     * recreates the fragment.
     */
    public static ErrorDialogFragment getInstance(String errorMsg) {
        ErrorDialogFragment dialog = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ERROR, errorMsg);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Falls back to the general error text when no message was stored.
        final String message = getArguments().getString(ARG_ERROR,
                getString(R.string.error_general));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setTitle(R.string.error_dialog_title)
                .setNegativeButton(R.string.contact_support,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                final String appName = getString(R.string.app_name);
                                // The general error tells support nothing, so it is compared
                                // case-insensitively and dropped; any other message is wrapped in
                                // the contact template.
                                final String errorMsg = (getString(R.string.error_general)
                                        .equalsIgnoreCase(message)) ? null : getString(
                                        R.string.contact_error_template, message);
                                final Intent intent = getContactIntent(appName, errorMsg);
                                startActivity(Intent.createChooser(intent,
                                        getString(R.string.contact_support)));
                            }
                        }
                )
                .setPositiveButton(R.string.okay, null);

        return builder.create();
    }

    public static Intent getContactIntent(String appName, String errorMsg) {
        final String version = PersistenceManager.getAppVersionName();
        final String build = String.valueOf(PersistenceManager.getAppVersion());
        // Example: app name "Horoscope", version "1.2" and build 12 give "Horoscope - 1.2 (12)".
        String subject = appName + " - " + version + " (" + build + ")";
        String device = getDeviceName() + " (Android " + Build.VERSION.RELEASE + ")";

        // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(MAILTO, SUPPORT_EMAIL, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, generateText(errorMsg, subject, device));
        return intent;
    }

    /**
     * A null or empty errorMsg makes the body start with the blank line, followed by the subject
     * and device lines.
     */
    private static String generateText(String errorMsg, String subject, String device) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(errorMsg)) sb.append(errorMsg);
        sb.append("\n\n");
        sb.append(subject);
        sb.append("\n");
        sb.append(device);

        return sb.toString();
    }

    /**
     * When the model already begins with the manufacturer, the manufacturer is not repeated:
     * manufacturer "abc" with model "abc 5" gives "Abc 5", while model "Z5" gives "Abc Z5". Any
     * exception leaves the empty string.
     */
    private static String getDeviceName() {
        String device = "";
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            if (model.startsWith(manufacturer)) {
                device = capitalize(model);
            } else {
                device = capitalize(manufacturer) + " " + model;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return device;
    }

    /**
     * Upper-cases only the first character; null or empty input gives "", as does any exception.
     */
    private static String capitalize(String s) {
        try {
            if (s == null || s.length() == 0) {
                return "";
            }
            char first = s.charAt(0);
            if (Character.isUpperCase(first)) {
                return s;
            } else {
                return Character.toUpperCase(first) + s.substring(1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
