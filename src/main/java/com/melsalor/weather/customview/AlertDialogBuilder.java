/*
 * Builds a custom dialog from an inflated layout, with an optional title, message and buttons. The
 * constructor only caches the display. create() must run before any setter because it inflates the
 * view, hides every part and makes the Dialog that the setters and show() use. Setters fill in
 * text and raise the has flags, and show() calls updateButtons() to reveal the flagged parts and
 * choose button backgrounds before the dialog appears.
 */
package com.melsalor.weather.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsalor.weather.R;

public class AlertDialogBuilder {

    private Context context;
    private Dialog dialog;
    private Display display;
    /**
     * Set to true once show() has displayed the dialog.
     */
    private boolean shown;

    private EditText codeEditText;
    private LinearLayout bgLayout;
    private TextView titleText;
    private TextView msgText;
    private Button positiveButton;
    private Button negativeButton;
    private ImageView lineImage;
    /**
     * Raised by the setters and read only in updateButtons() at show time to decide which parts
     * become visible.
     */
    private boolean hasTitle = false;
    private boolean hasMsg = false;

    private boolean hasPositive = false;
    private boolean hasNegative = false;

    public AlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Its width sets the dialog background to 85% of the screen width in create().
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Runs after create() has hidden every part, so it only turns parts visible. With neither
     * title nor message it shows an empty title. With no buttons it shows an empty positive button
     * that only dismisses. Two buttons get the left and right selectors plus the divider line, and
     * a lone button gets the single selector.
     */
    private void updateButtons() {
        if (!hasTitle && !hasMsg) {
            titleText.setText("");
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasMsg) {
            msgText.setVisibility(View.VISIBLE);
        }
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
            positiveButton.setOnClickListener(this::dismissOnClick);
        }
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
            lineImage.setVisibility(View.VISIBLE);
        }
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    /**
     * Inflates with a null parent, so the layout's root parameters are replaced by the FrameLayout
     * params set below.
     */
    public AlertDialogBuilder create() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
        // 225 of 255 leaves the layout background slightly translucent.
        view.getBackground().setAlpha(225);
        bgLayout = view.findViewById(R.id.lLayout_bg);
        titleText = view.findViewById(R.id.txt_title);
        // Each optional part starts GONE so that only what the setters asked for appears.
        titleText.setVisibility(View.GONE);
        msgText = view.findViewById(R.id.txt_msg);
        msgText.setVisibility(View.GONE);
        negativeButton = view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        lineImage = view.findViewById(R.id.img_line);
        lineImage.setVisibility(View.GONE);
        codeEditText = view.findViewById(R.id.code_et);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // For example, a 1080 px wide display gives (int)(1080 * 0.85) = 918 px. The cast
        // truncates any fraction.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85),
                ViewGroup.LayoutParams.MATCH_PARENT);
        bgLayout.setLayoutParams(params);
        return this;
    }

    /**
     * Forwards to the Dialog, so create() must already have run.
     */
    public AlertDialogBuilder setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * The listener must not be null, because onNegativeClick calls it without a check.
     */
    public AlertDialogBuilder setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;
        if ("".equals(text)) {
            negativeButton.setText("");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(view -> onNegativeClick(listener,view));
        return this;
    }

    /**
     * Only the text is set here. The title stays hidden until show() sees hasTitle.
     */
    public AlertDialogBuilder setTitle(String title) {
        hasTitle = true;
        if ("".equals(title)) {
            titleText.setText("");
        } else {
            titleText.setText(title);
        }
        return this;
    }

    /**
     * updateButtons() has to run before dialog.show() so the dialog opens with its final
     * visibility and backgrounds.
     */
    public AlertDialogBuilder show() {
        updateButtons();
        dialog.show();
        shown = true;
        return this;
    }

    /**
     * Runs the caller's listener while the dialog is still showing, then dismisses it.
     */
    void onNegativeClick(View.OnClickListener listener,View v) {
        listener.onClick(v);
        dialog.dismiss();
    }

    /**
     * Listener for the fallback button that updateButtons() adds when no button was set.
     */
    void dismissOnClick(View v) {
        dialog.dismiss();
    }

}
