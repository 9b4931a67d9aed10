/*
 * Shows a dialog with a title and two buttons whose labels come from the constructor, and passes
 * each tap to a listener set through setClickListener. The texts are stored at construction and
 * put into the views in onCreate, which runs when the dialog is first shown. Taps do nothing until
 * a listener is set.
 */
package com.bravevik.bravevik.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravevik.bravevik.R;

/**
 * A question with a confirm and a cancel button; the listener decides what each does.
 */
public class ChooseDialog extends Dialog implements View.OnClickListener {

    private final String title;
    private final String confirmText;
    private final String cancelText;
    /**
     * Optional. The dialog never dismisses itself, so closing it on either choice is up to this
     * listener.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public ChooseDialog(Context context, String title, String confirmText, String cancelText) {
        super(context);
        this.title = title;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose);
        ((TextView) findViewById(R.id.choose_dialog_title)).setText(title);
        TextView confirm = (TextView) findViewById(R.id.choose_dialog_confirm);
        TextView cancel = (TextView) findViewById(R.id.choose_dialog_cancel);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    public void onClick(View v) {
        if (clickListenerInterface == null) {
            return;
        }
        // Any view other than the confirm button counts as cancel; only the two buttons carry this
        // listener.
        if (v.getId() == R.id.choose_dialog_confirm) {
            clickListenerInterface.doConfirm();
        } else {
            clickListenerInterface.doCancel();
        }
    }
}
