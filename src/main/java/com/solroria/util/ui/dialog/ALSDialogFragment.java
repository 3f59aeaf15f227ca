package com.solroria.util.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.util.BundleBuilder;
import com.app.util.Log2;

/**
 * A dialog fragment that creates the dialog class named by the "DialogClass" argument and hands
 * its arguments on to the {@link ALSDialog}.
 * <p/>
 * Button clicks go to the target fragment or the activity when it is a
 * {@link DialogResultListener}; otherwise the dialog is dismissed.
 */
public class ALSDialogFragment extends DialogFragment implements DialogResultListener {
    protected Button neutralButton = null;
    protected View dialogView;

    /**
     * Plain ALSDialog is the default; a later "DialogClass" argument replaces it.
     */
    public ALSDialogFragment() {
        putArguments("DialogClass", ALSDialog.class);
    }

    public static ALSDialogFragment newInstance(Class dialogClass) {
        ALSDialogFragment af = new ALSDialogFragment();
        af.putArguments("DialogClass", dialogClass);
        return af;
    }

    /**
     * Creates a new instance of an {@link ALSDialogFragment} with the dialog set to the specified
     * class and the target of this fragment set appropriately.
     *
     * @param dialogClass must have a constructor taking a {@link Context} and an {@code int} theme
     * @param requestCode the dialog id
     * @return a new {@link ALSDialogFragment} instance with just the dialogClass and the targetted
     * fragment set appropriately
     */
    public static ALSDialogFragment newInstanceForTarget(Class dialogClass, int requestCode) {
        ALSDialogFragment af = new ALSDialogFragment();
        af.putArguments("DialogClass", dialogClass);
        // A null target sends callbacks to the activity; the override also stores the request code
        // as "DialogID".
        af.setTargetFragment(null, requestCode);
        return af;
    }

    /**
     * If the {@code fragment} already has arguments, {@code args} are merged into them.
     * Otherwise the fragment gets a clone of {@code args}, or an empty bundle.
     *
     * @param fragment the fragment
     * @param args     the arguments to merge with
     * @return the fragment
     */
    private static ALSDialogFragment mergeArguments(ALSDialogFragment fragment, Bundle args) {
        // Existing arguments are changed in place; a first set uses a clone, so the caller's
        // bundle is not shared.
        Bundle fragmentArgs = fragment.getArguments();
        if (fragmentArgs != null) {
            if (args != null) fragmentArgs.putAll(args);
        } else {
            if (args != null) fragment.setArguments((Bundle) args.clone());
            else fragment.setArguments(new Bundle());
        }
        return fragment;
    }

    public final ALSDialogFragment putArguments(Object... args) {
        return mergeArguments(this, BundleBuilder.createBundle(args));
    }


    public final ALSDialogFragment putArgument(String key, Object value) {
        return mergeArguments(this, BundleBuilder.createBundle(key, value));
    }

    @Override
    public void setTargetFragment(Fragment fragment, int requestCode) {
        // Kept in the arguments so getDialogId can read it from there first.
        putArgument("DialogID", requestCode);
        super.setTargetFragment(fragment, requestCode);
    }

    public final int getDialogId() {
        // "DialogID" takes precedence over the target request code; the constructor guarantees the
        // arguments are non-null.
        return getArguments().containsKey("DialogID") ? getArguments().getInt("DialogID") : getTargetRequestCode();
    }

    /**
     * Sets the appropriate argument to put into the {@link #getArguments()} bundle.
     *
     * @param positiveButtonTextResource the positive button's text string resource id
     * @return {@code this}
     * @see #getArguments()
     * @see #setPositiveButtonText(CharSequence)
     */
    public final ALSDialogFragment setPositiveButtonTextResource(int positiveButtonTextResource) {
        return putArgument("PositiveButtonTextResource", positiveButtonTextResource);
    }

    public final ALSDialogFragment setNegativeButtonTextResource(int negativeButtonTextResource) {
        return putArgument("NegativeButtonTextResource", negativeButtonTextResource);
    }

    public final ALSDialogFragment setPositiveButtonText(CharSequence positiveButtonText) {
        return putArgument("PositiveButtonText", positiveButtonText);
    }

    public final ALSDialogFragment setPositiveButtonToOk() {
        return setPositiveButtonTextResource(android.R.string.ok);
    }

    public final ALSDialogFragment setNegativeButtonToCancel() {
        return setNegativeButtonTextResource(android.R.string.cancel);
    }

    /**
     * This expects a class passed to an argument named "DialogClass" in arguments
     * {@link #getArguments()}. The class found will be used in calling the appropriate
     * constructor.
     *
     * @param savedInstanceState the instance saved state
     * @return the newly created dialog
     * @see #getArguments()
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            // The class needs a public (Context, int) constructor; it gets the activity and this
            // fragment's theme.
            Class dialogClass = (Class) getArguments().getSerializable("DialogClass");
            if (dialogClass != null) {
                return (Dialog) dialogClass.getConstructor(Context.class, int.class).newInstance(getActivity(), getTheme());
            }
        } catch (Exception e) {
            // Reflection failures are logged, and like a missing class they end in the
            // IllegalStateException below.
            Log2.logException(e);
        }
        throw new IllegalStateException("Could not instantiate the dialog class " + getArguments().getSerializable("DialogClass"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists here and is not yet shown, so the listeners and arguments set
        // below are in place when its onCreate and onStart run.
        Dialog d = getDialog();
        if (d instanceof ALSDialog) {
            ALSDialog dialog = (ALSDialog) d;
            dialog.clickListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            onNegativeClicked();
                            break;
                        case DialogInterface.BUTTON_POSITIVE:
                            onPositiveClicked();
                            break;
                        case DialogInterface.BUTTON_NEUTRAL:
                            onNeutralClicked();
                            break;
                    }
                }
            };
            if (d instanceof ALSDialogList) {
                ((ALSDialogList) d).multiChoiceListener = new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (getCallbackListener() instanceof ListDialogResultListener) {
                            getDialogId();
                            ((ListDialogResultListener) getCallbackListener()).onItemClicked(ALSDialogFragment.this, which, isChecked);
                        }
                    }
                };
            }
            // Back presses in the dialog ask canDismiss below, which always returns true.
            dialog.dismissGuard = new Validatable() {
                @Override
                public final boolean isValid() {
                    return canDismiss();
                }
            };
            neutralButton = dialog.neutralButton;
            // Fragment arguments overwrite keys already set on the dialog.
            dialog.addArguments(getArguments());
        }
        // With a null view DialogFragment sets no content view, so the dialog keeps its own
        // layout.
        dialogView = null;
        return dialogView;
    }

    public final boolean canDismiss() {
        if (getCallbackListener() != null) {
            getDialogId();
        }
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (getCallbackListener() != null) {
            getDialogId();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        DialogResultListener listener = getCallbackListener();
        if (listener != null) {
            getDialogId();
            listener.onCancelled();
        }
    }

    /**
     * Without a listener the click dismisses; with one, the listener decides whether to dismiss.
     */
    protected void onPositiveClicked() {
        DialogResultListener c = getCallbackListener();
        if (c != null) {
            getDialogId();
            c.onPositiveClicked(this);
        } else {
            dismiss();
        }
    }

    protected final void onNeutralClicked() {
        DialogResultListener c = getCallbackListener();
        if (c != null) {
            getDialogId();
            c.onNeutralClicked(this);
        } else {
            dismiss();
        }
    }

    protected void onNegativeClicked() {
        DialogResultListener c = getCallbackListener();
        if (c != null) {
            getDialogId();
            c.onNegativeClicked(this);
        } else {
            dismiss();
        }
    }

    /**
     * Returns the listener. This is the target fragment if it is a listener, otherwise the
     * activity if it is one.
     *
     * @return Returns the dialog listener if it exists, {@code null} otherwise
     */
    protected final DialogResultListener getCallbackListener() {
        // The target fragment wins; the activity is used only when the target is not a listener.
        DialogResultListener result = null;
        Fragment target = getTargetFragment();
        if (target instanceof DialogResultListener) {
            result = (DialogResultListener) target;
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof DialogResultListener) {
                result = (DialogResultListener) activity;
            }
        }
        return result;
    }

    /**
     * Displays the dialog.
     * <p/>
     * This uses the target fragment if it is not null. Otherwise it attempts to use the activity,
     * failing which, it throws an {@link IllegalStateException}.
     */
    public final void showDialog() {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            // The tag comes from the dialog id, e.g. id 5 gives "Dialog 5".
            super.show(targetFragment.getFragmentManager(), getDialogTag(getDialogId()));
        } else {
            FragmentActivity activity = getActivity();
            // getActivity is null until the fragment is attached, so a new fragment without a
            // target ends here.
            if (activity == null) {
                throw new IllegalStateException("Set target fragment or use an appropriate activity");
            }

            super.show(activity.getSupportFragmentManager(), getDialogTag(getDialogId()));
        }
    }

    public final void showInManager(FragmentManager fm) {
        super.show(fm, getDialogTag(getDialogId()));
    }

    public static String getDialogTag(int dialogId) {
        return "Dialog " + dialogId;
    }

    @Override
    public void dismiss() {
        // only dismiss while attached to a fragment manager
        if (getFragmentManager() != null) super.dismiss();
    }

    /**
     * When this fragment is its own listener every button just dismisses and a cancel does
     * nothing.
     */
    @Override
    public final void onPositiveClicked(ALSDialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }

    @Override
    public final void onNegativeClicked(ALSDialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }

    @Override
    public final void onNeutralClicked(ALSDialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }

    @Override
    public final void onCancelled() {
    }
}
