// Stand-in for React Native's DialogModule: only the UI-thread body that shows an alert.
package com.facebook.react.modules.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.react.bridge.Callback;

import unnamed.DialogFragmentHelper;

public final class DialogModule {
    private DialogModule() {
    }

    /** Shows the alert; the callback gets ("buttonClicked", which) or ("dismissed"). */
    public static void showAlert(DialogFragmentHelper helper, Bundle args, Callback callback) {
        Activity activity = helper.activity;
        // With no activity, or one that is finishing, the callback never fires; React Native
        // reports that case through its error callback.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogInterface.OnClickListener click = (dialog, which) -> callback.invoke("buttonClicked", which);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setCancelable(args.getBoolean("cancelable", true))
                .setOnCancelListener(dialog -> callback.invoke("dismissed"));
        if (args.containsKey("buttonPositive")) {
            builder.setPositiveButton(args.getString("buttonPositive"), click);
        }
        if (args.containsKey("buttonNegative")) {
            builder.setNegativeButton(args.getString("buttonNegative"), click);
        }
        if (args.containsKey("buttonNeutral")) {
            builder.setNeutralButton(args.getString("buttonNeutral"), click);
        }
        builder.show();
    }
}
