/*
 * Builds a dialog from a shared layout that holds a title, a custom content area and up to three
 * buttons, all configured through the arguments bundle. Setters and addArguments record settings
 * in that bundle. Once onCreate has looked up the views, the setters also update the views
 * directly. onStart then reapplies the title, content and buttons from the bundle each time the
 * dialog starts. Subclasses supply content through createContentView, which onCreate calls with
 * the custom content container; button clicks reach clickListener through dispatchClick, and
 * dismissGuard can keep the back key from closing the dialog.
 */
package com.solroria.util.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solroria.res.R;
import com.app.util.BundleBuilder;

public class ALSDialog extends AppCompatDialog {
    /**
     * Both constants are string resource ids, usable as button text, for example with
     * setPositiveButton.
     */
    public static final int ACTION_SET = R.string.Set;
    public static final int ACTION_DELETE = R.string.Delete;
    protected LinearLayout rootLayout = null;
    protected View buttonPanelSpacer = null;
    protected View buttonPanel = null;
    protected Button positiveButton = null;
    protected Button neutralButton = null;
    protected Button negativeButton = null;
    protected ViewGroup customPanel = null;
    protected ViewGroup customContent = null;
    /**
     * Holds every setting read back by the private getters; a missing resource key reads as 0 and
     * a missing text key reads as null.
     */
    Bundle arguments = new Bundle();
    /**
     * Only views passed to setContentView(View) land here; the view from createContentView stays
     * in a local in onCreate and is not stored, so onStart does not re-add it.
     */
    private View contentView = null;
    /**
     * Zero means no layout was given; a non-zero id is inflated again on every onStart, after any
     * stored view, so it wins when both are set.
     */
    private int contentLayoutResource = 0;
    public DialogInterface.OnClickListener clickListener;
    /**
     * When null, canDismiss returns true and the back key always closes the dialog.
     */
    Validatable dismissGuard;

    public ALSDialog(Context context) {
        super(context);
    }

    public ALSDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Applies the bundle to the arguments bundle
     *
     * @param args the bundle
     * @return this
     */
    public final ALSDialog addArguments(Bundle args) {
        // Keys already present are overwritten by those in args, so the latest value for a key
        // wins.
        arguments.putAll(args);
        return this;
    }

    public final ALSDialog putArgument(String key, Object value) {
        return addArguments(BundleBuilder.createBundle(key, value));
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle baseState = super.onSaveInstanceState();
        // Stored as one nested bundle so onRestoreInstanceState can take the whole argument set
        // back in one piece.
        baseState.putBundle("DIALOG_ARGS", arguments);
        return baseState;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Arguments are replaced before the base restore runs, so code run from that restore reads
        // the saved settings rather than those set earlier.
        arguments = savedInstanceState.getBundle("DIALOG_ARGS");
        super.onRestoreInstanceState(savedInstanceState);
    }

    private int getTitleResource() {
        return arguments.getInt("TitleTextResource", 0);
    }

    private CharSequence getTitleText() {
        return arguments.getCharSequence("TitleText");
    }

    private int getPositiveButtonTextResource() {
        return arguments.getInt("PositiveButtonTextResource", 0);
    }

    private int getNegativeButtonTextResource() {
        return arguments.getInt("NegativeButtonTextResource", 0);
    }

    private int getNeutralButtonTextResource() {
        return arguments.getInt("NeutralButtonTextResource", 0);
    }

    private CharSequence getPositiveButtonText() {
        return arguments.getCharSequence("PositiveButtonText");
    }

    private CharSequence getNegativeButtonText() {
        return arguments.getCharSequence("NegativeButtonText");
    }

    private CharSequence getNeutralButtonText() {
        return arguments.getCharSequence("NeutralButtonText");
    }

    /**
     * Sets the text resource of the positive button. A resource of 0 hides the button.
     *
     * @param positiveButtonTextResource The string resource for this button
     * @return this
     */
    public final ALSDialog setPositiveButton(int positiveButtonTextResource) {
        putArgument("PositiveButtonTextResource", positiveButtonTextResource);
        // Null until onCreate has looked up the views; before that only the argument is stored and
        // onStart applies it.
        if (positiveButton != null) {
            positiveButton.setVisibility(positiveButtonTextResource == 0 ? View.GONE : View.VISIBLE);
            // With 0, the button is hidden and its text falls back to OK, so setText is never
            // given a zero id.
            positiveButton.setText(positiveButtonTextResource == 0 ? android.R.string.ok : positiveButtonTextResource);
        }
        return this;
    }

    /**
     * Sets the negative button to the {@link android.R.string#cancel} string and shows it.
     *
     * @return this
     */
    public final ALSDialog setNegativeButtonToCancel() {
        putArgument("NegativeButtonTextResource", android.R.string.cancel);
        if (negativeButton != null) {
            negativeButton.setText(android.R.string.cancel);
            negativeButton.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public final ALSDialog setPositiveButtonToOk() {
        setPositiveButton(android.R.string.ok);
        if (positiveButton != null) {
            positiveButton.setText(android.R.string.ok);
        }
        return this;
    }

    @Override
    public void setContentView(View view) {
        // Kept so onStart can put the view back; before onCreate the container is null and only
        // this assignment takes effect.
        contentView = view;
        if (customContent != null) {
            customContent.removeAllViews();
            customContent.addView(view);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        contentLayoutResource = layoutResId;
        if (customContent != null) {
            customContent.removeAllViews();
            // Inflated with attach set, so the new views become children of the custom content
            // directly.
            getLayoutInflater().inflate(layoutResId, customContent, true);
        }
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Extra content views are refused; content goes in only through setContentView or
        // createContentView.
        throw new UnsupportedOperationException();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Checked before the base layout is set, and the title is dropped only when this returns false.
        if (!showsWindowTitle()) {
            supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Calls the base method directly, because this class's override would try to put the base
        // layout into customContent, which is still null here.
        super.setContentView(R.layout.als_dialog);

        rootLayout = (LinearLayout) findViewById(R.id.rootPanel);
        buttonPanelSpacer = findViewById(R.id.buttonPanelMissingFooter);
        buttonPanel = findViewById(R.id.buttonPanel);
        positiveButton = (Button) findViewById(R.id.PositiveButton);
        neutralButton = (Button) findViewById(R.id.NeutralButton);
        negativeButton = (Button) findViewById(R.id.NegativeButton);
        customPanel = (ViewGroup) findViewById(R.id.customPanel);
        customContent = (ViewGroup) findViewById(R.id.customContent);

        // A subclass that inflates with attach set returns a view that already has a parent, and
        // the check below keeps it from being added a second time, which Android rejects with an
        // exception.
        View contentView = createContentView(getLayoutInflater(), customContent);
        if (contentView != null && contentView.getParent() == null) {
            customContent.addView(contentView);
        }
    }

    /**
     * Returns the content view of this dialog; it may add it into the custom panel
     *
     * @param layoutInflater the layout inflater to use if the view is needed to be inflated
     * @param parent         the custom panel
     * @return the content view for this dialog
     */
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup parent) {
        // Returning null adds nothing, so only views given to setContentView fill the container.
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The resource title is set first and the text title second, so when both arguments exist
        // the text wins.
        if (getTitleResource() != 0) {
            setTitle(getTitleResource());
        }
        if (getTitleText() != null) {
            setTitle(getTitleText());
        }
        // Each start clears the container before putting the stored view back, which also removes
        // the view added from createContentView in onCreate.
        if (customContent != null && contentView != null) {
            customContent.removeAllViews();
            customContent.addView(contentView);
        }

        // Runs after the stored view is placed, so with both set only the inflated layout remains;
        // e.g. setContentView(view) then setContentView(id) shows just the layout.
        if (customContent != null && contentLayoutResource != 0) {
            customContent.removeAllViews();
            getLayoutInflater().inflate(contentLayoutResource, customContent, true);
        }

        if (positiveButton != null) {
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    dispatchClick(BUTTON_POSITIVE);
                }
            });
            // Button text is chosen in this order: a text argument, then a non-zero resource
            // argument, else the button is hidden with OK as placeholder text; the neutral and
            // negative buttons below follow the same order.
            if (getPositiveButtonText() != null) {
                positiveButton.setText(getPositiveButtonText());
                CharSequence positiveButtonText = getPositiveButtonText();
                putArgument("PositiveButtonText", positiveButtonText);
                if (positiveButton != null) {
                    positiveButton.setVisibility(positiveButtonText == null ? View.GONE : View.VISIBLE);
                    positiveButton.setText(positiveButtonText == null ? "" : positiveButtonText);
                }
                positiveButton.setVisibility(View.VISIBLE);
            } else if (getPositiveButtonTextResource() != 0) {
                setPositiveButton(getPositiveButtonTextResource());
                positiveButton.setText(getPositiveButtonTextResource());
                positiveButton.setVisibility(View.VISIBLE);
            } else {
                positiveButton.setText(android.R.string.ok);
                positiveButton.setVisibility(View.GONE);
            }
        }

        if (neutralButton != null) {
            neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    dispatchClick(BUTTON_NEUTRAL);
                }
            });
            if (getNeutralButtonText() != null) {
                neutralButton.setText(getNeutralButtonText());
                neutralButton.setVisibility(View.VISIBLE);
            } else if (getNeutralButtonTextResource() != 0) {
                neutralButton.setText(getNeutralButtonTextResource());
                neutralButton.setVisibility(View.VISIBLE);
            } else {
                neutralButton.setText(android.R.string.ok);
                neutralButton.setVisibility(View.GONE);
            }
        }

        if (negativeButton != null) {
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    dispatchClick(BUTTON_NEGATIVE);
                }
            });
            if (getNegativeButtonText() != null) {
                negativeButton.setText(getNegativeButtonText());
                negativeButton.setVisibility(View.VISIBLE);
            } else if (getNegativeButtonTextResource() != 0) {
                negativeButton.setText(getNegativeButtonTextResource());
                negativeButton.setVisibility(View.VISIBLE);
            } else {
                negativeButton.setText(android.R.string.ok);
                negativeButton.setVisibility(View.GONE);
            }
        }

        // The panel stays only when at least one button is visible; e.g. with only a negative
        // resource set, the panel shows and the spacer is removed.
        if (buttonPanel != null) {
            boolean hasAtLeastOneButton = false;
            hasAtLeastOneButton |= positiveButton != null && positiveButton.getVisibility() == View.VISIBLE;
            hasAtLeastOneButton |= neutralButton != null && neutralButton.getVisibility() == View.VISIBLE;
            hasAtLeastOneButton |= negativeButton != null && negativeButton.getVisibility() == View.VISIBLE;

            buttonPanel.setVisibility(hasAtLeastOneButton ? View.VISIBLE : View.GONE);
            // With no buttons the spacer is made invisible rather than gone, so it still takes up
            // its space in the layout.
            buttonPanelSpacer.setVisibility(hasAtLeastOneButton ? View.GONE : View.INVISIBLE);
        }
    }

    public final boolean hasTitle() {
        // A title counts when either a non-zero resource or any text argument is present.
        return getTitleResource() != 0 || getTitleText() != null;
    }

    public boolean showsWindowTitle() {
        // In small mode the window title is dropped even when a title exists.
        boolean smallMode = getContext().getResources().getBoolean(R.bool.dialog_small_mode);
        return hasTitle() && !smallMode;
    }

    /**
     * This will dispatch the click to its listener (if available).
     *
     * @param which this must be one of {@link #BUTTON_NEGATIVE}, {@link #BUTTON_POSITIVE},
     *              {@link #BUTTON_NEUTRAL}
     */
    public final void dispatchClick(int which) {
        // With no listener set, a click does nothing and the dialog stays open.
        if (clickListener != null) {
            clickListener.onClick(this, which);
        }
    }

    public final boolean canDismiss() {
        // With a guard set, its answer decides; without one, dismissing is always allowed.
        return dismissGuard == null || dismissGuard.isValid();
    }

    @Override
    public void onBackPressed() {
        // When the guard refuses, the back key is swallowed and the dialog stays open.
        if (canDismiss()) {
            super.onBackPressed();
        }
    }
}
