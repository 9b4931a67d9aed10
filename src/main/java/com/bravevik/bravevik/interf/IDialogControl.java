/*
 * Declares how a screen shows a wait dialog, using a default, resource-id or text message, and
 * hides it again.
 */
package com.bravevik.bravevik.interf;

import android.app.ProgressDialog;

public interface IDialogControl {

    ProgressDialog showWaitDialog();

    ProgressDialog showWaitDialog(int resid);

    ProgressDialog showWaitDialog(String text);

    void hideWaitDialog();
}
