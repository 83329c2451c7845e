/*
 * Lazily created singleton that shows confirm/cancel alert dialogs through the material-dialogs
 * AlertDialogWrapper builder. Each method sets title, message and button labels, wires the confirm
 * button to a DialogTrueCallBack, and shows the dialog immediately. The variants differ in how the
 * cancel button and the message are supplied.
 */
package com.bm.ybk.common.util;

import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.AlertDialogWrapper;

public class DialogHelp {
    private static DialogHelp dialog;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static synchronized DialogHelp getInstance(){
        if (dialog==null){
            synchronized (DialogHelp.class){
                if (dialog == null) {
                    dialog = new DialogHelp();
                }
            }
        }
        return dialog;
    }

    /**
     * 正常的对话框
     */
     public void nornalTrueAndCancelDialog(Context context, int title, int content, int trues, int cancel,final DialogTrueCallBack dialogTrueCallBack){
        // Title, message and button labels are string resource ids; the cancel button gets no
        // listener, so only confirming reaches a callback. The callback is used only on click, so
        // it must be non-null by then.
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(trues,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogTrueCallBack.dialogTrueCallBackListener();
                    }
                })
                .setNegativeButton(cancel, null);
        builder.show();
    }

    /**
     * Same dialog, but pressing cancel also calls dialogCancelCallBack; both callbacks are read
     * only when their button is pressed.
     */
    public void nornalTrueAndCancelDialog(Context context, int title, int content, int trues, int cancel,final DialogTrueCallBack dialogTrueCallBack,final DialogCancelCallBack dialogCancelCallBack){
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(trues,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogTrueCallBack.dialogTrueCallBackListener();
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogCancelCallBack.dialogCancelCallBackListener();
                    }
                });
        builder.show();
    }

    /**
     * Like the first variant, except the message is a ready-made string, not a resource id.
     */
    public void nornalCallDialog(Context context, int title, String content, int trues, int cancel,final DialogTrueCallBack dialogTrueCallBack ){
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(trues,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogTrueCallBack.dialogTrueCallBackListener();
                    }
                })
                .setNegativeButton(cancel, null);
        builder.show();
    }

    /**
     * Implemented by callers to react to the confirm button.
     */
    public interface DialogTrueCallBack{
        void dialogTrueCallBackListener();
    }

    public interface DialogCancelCallBack{
        void dialogCancelCallBackListener();
    }
}
