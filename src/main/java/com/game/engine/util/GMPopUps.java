/*
 * Static helpers that build Android alert dialogs, toasts and progress dialogs, taking titles and
 * button labels from GMMessages. The five showErrorDialog and showMsgDialog variants build the
 * dialog on the calling thread and then post only show() to the UI thread through runOnUiThread.
 * For that, they cast the context to GameEngineMainActivity, so any other context type fails with
 * a ClassCastException. The remaining methods create and show their dialogs or toasts directly on
 * the calling thread, so they are meant to be called from the UI thread.
 */
package com.game.engine.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.game.engine.GameEngineMainActivity;
import com.game.engine.constants.GMMessages;

import org.andengine.ui.activity.SimpleBaseGameActivity;

public class GMPopUps {

	/**
	 * Tapping OK finishes the given activity, so this error also closes that screen. Unlike
	 * showErrorDialog, it shows on the caller's thread.
	 */
	public static void showFatalErrorDialog(final Activity activity, String message) {
		
		final AlertDialog.Builder errDialog = new AlertDialog.Builder(activity)
				.setTitle(GMMessages.TITLE_ERROR).setMessage(message)
				.setPositiveButton(GMMessages.TXT_OK, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						activity.finish();
					}
				});
		errDialog.show();
	}

	/**
	 * 
	 * @param pContext
	 *            - Context Reference
	 * @param message
	 *            - show message
	 */
	public static void showToastLong(Context pContext, String message) {
		// The long toast duration is used here; showToastShort is the same call with the short
		// duration.
		Toast.makeText(pContext, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 
	 * @param pContext
	 *            - Context Reference
	 * @param message
	 *            - show message
	 */
	public static void showToastShort(Context pContext, String message) {
		Toast.makeText(pContext, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Show Error Dialog
	 * 
	 * @param pContext
	 *            - Context Reference
	 * @param message
	 *            - show message
	 */
	public static void showErrorDialog(Context pContext, String message) {
		// The OK listener does nothing, so tapping OK only dismisses the dialog. pContext must be
		// a GameEngineMainActivity because of the cast below.
		final AlertDialog.Builder errDialog = new AlertDialog.Builder(pContext)
				.setTitle(GMMessages.TITLE_ERROR).setMessage(message)
				.setPositiveButton(GMMessages.TXT_OK, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
		((GameEngineMainActivity) pContext).runOnUiThread(new Runnable() {
			public void run() {
				errDialog.show();
			}
		});
	}

	/**
	 * The given Runnable runs when OK is tapped, on the UI thread where click callbacks arrive. It
	 * must not be null, or the tap throws.
	 */
	public static void showErrorDialog(Context pContext, String message,
			final Runnable runable) {
		final AlertDialog.Builder errDialog = new AlertDialog.Builder(pContext)
				.setTitle(GMMessages.TITLE_ERROR).setMessage(message)
				.setPositiveButton(GMMessages.TXT_OK, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						runable.run();
					}
				});
		((GameEngineMainActivity) pContext).runOnUiThread(new Runnable() {
			public void run() {
				errDialog.show();
			}
		});
	}

	/**
	 * 
	 * @param pContext
	 *            Context Reference
	 * @param message
	 *            - show message
	 */
	public static void showMsgDialog(Context pContext, String message) {
		// With a null listener, OK simply dismisses the message.
		final AlertDialog.Builder errDialog = new AlertDialog.Builder(pContext)
				.setTitle(GMMessages.TITLE_MSG).setMessage(message)
				.setPositiveButton(GMMessages.TXT_OK, null);
		((GameEngineMainActivity) pContext).runOnUiThread(new Runnable() {
			public void run() {
				errDialog.show();
			}
		});
	}

	/**
	 * Retry is the positive button and Cancel the negative one. Each caller listener receives the
	 * dialog and the button that was pressed.
	 */
	public static void showErrorDialog(Context pContext, String message,
			final DialogInterface.OnClickListener retryListner,
			final DialogInterface.OnClickListener cancelListner) {
		final AlertDialog.Builder errDialog = new AlertDialog.Builder(pContext)
				.setTitle(GMMessages.TITLE_ERROR).setMessage(message)
				.setPositiveButton(GMMessages.TXT_RETRY, retryListner)
				.setNegativeButton(GMMessages.TXT_CANCEL, cancelListner);
		((GameEngineMainActivity) pContext).runOnUiThread(new Runnable() {
			public void run() {
				errDialog.show();
			}
		});
	}

	/**
	 * This works the same as the retry/cancel showErrorDialog, except that the caller supplies the
	 * title instead of the fixed error title.
	 */
	public static void showMsgDialog(Context pContext, String title,
			String message, final DialogInterface.OnClickListener retryListner,
			final DialogInterface.OnClickListener cancelListner) {
		final AlertDialog.Builder errDialog = new AlertDialog.Builder(pContext)
				.setTitle(title).setMessage(message)
				.setPositiveButton(GMMessages.TXT_RETRY, retryListner)
				.setNegativeButton(GMMessages.TXT_CANCEL, cancelListner);
		((GameEngineMainActivity) pContext).runOnUiThread(new Runnable() {
			public void run() {
				errDialog.show();
			}
		});
	}

	/**
	 * @param pContext
	 * @param message
	 * @return Progress Bar Show on Specific context with Message
	 */
	public static ProgressDialog showLoadingProgressDialog(Context pContext,
			String message) {
		// The final true makes the spinner indeterminate. The dialog is returned so that the
		// caller can dismiss it once loading finishes.
		return ProgressDialog
				.show(pContext, GMMessages.TITLE_LOADING, message, true);
	}

	/**
	 * @param pContext
	 * @param message
	 * @return Progress Bar Show on Specific context with Message
	 */
	public static ProgressDialog showSyncProgressDialog(Context pContext,
			String message) {
		// An empty title leaves only the message beside the spinner.
		return ProgressDialog.show(pContext, "", message, true);
	}

	/**
	 * The message is always the fixed text "Retry", whatever exception is passed in.
	 */
	public static void retryCancelDialog(GameEngineMainActivity mMain,
			Exception ex, DialogInterface.OnClickListener retry,
			DialogInterface.OnClickListener cancel) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mMain);
		builder.setMessage("Retry").setPositiveButton(GMMessages.TXT_RETRY, retry)
				.setNegativeButton(GMMessages.TXT_CANCEL, cancel);
		AlertDialog alert = builder.create();
		alert.show();
	}

	public static void showMessageDialog(GameEngineMainActivity mMain,
			String message, DialogInterface.OnClickListener retry,
			String buttonText) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mMain);
		// Because the dialog is not cancelable, the back key cannot dismiss it, and only the
		// single button, placed in the negative slot, closes it.
		builder.setMessage(message).setCancelable(false)
				.setNegativeButton(buttonText, retry);
		AlertDialog alert = builder.create();
		alert.show();
	}

	public static void retryCancelAbortDialog(GameEngineMainActivity mMain,
			Exception ex, DialogInterface.OnClickListener retry,
			DialogInterface.OnClickListener cancel,
			DialogInterface.OnClickListener abort) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mMain);
		// Retry fills the positive slot, Cancel the negative slot, and Abort the neutral slot.
		builder.setMessage("Retry").setPositiveButton(GMMessages.TXT_RETRY, retry)
				.setNegativeButton(GMMessages.TXT_CANCEL, cancel)
				.setNeutralButton("Abort", abort);
		AlertDialog alert = builder.create();
		alert.show();
	}

	public static void userConfirmationDialog(
			SimpleBaseGameActivity mMain,
			String backAlert,
			android.content.DialogInterface.OnClickListener yes,
			String yesBtnText,
			android.content.DialogInterface.OnClickListener no,
			String noBtnText) {
		// With a null activity nothing is shown, and neither listener ever runs.
		if (mMain != null) {
			// failures while building or showing the dialog are ignored
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(mMain);
				// Because the dialog is not cancelable, the user has to pick yes or no to close
				// it.
				builder.setMessage(backAlert).setCancelable(false)
						.setPositiveButton(yesBtnText, yes)
						.setNegativeButton(noBtnText, no);
				AlertDialog alert = builder.create();
				alert.show();
			} catch (Exception er) {
			}
		}
	}
}
