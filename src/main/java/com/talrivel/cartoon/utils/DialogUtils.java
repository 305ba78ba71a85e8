/*
 * Wraps AlertDialog.Builder so each setter forwards its value and returns this wrapper, letting
 * calls chain down to show(), which builds and displays the dialog in one step.
 */
package com.talrivel.cartoon.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    /**
     * A plain alert: title, message, a negative and a positive button. Either button closes the
     * dialog after its listener runs.
     */
    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /**
         * AlertDialog.Builder.show() creates a dialog from the values set so far and shows it;
         * setters called afterwards do not reach that dialog, and a second show() makes another
         * one.
         */
        public AlertDialog show() {
            return builder.show();
        }
    }
}
