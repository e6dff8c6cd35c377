/*
 * Shows a full-screen dialog for entering or editing a text overlay. The user picks a font from a
 * horizontal list, a color from a color bar and a size from a rotated seek bar. The caller passes
 * an EditTextModel through show(), which writes its fields into the arguments Bundle, and
 * onViewCreated reads them back into the widgets and into static fields. Either Done button builds
 * a new EditTextModel from the current widget state and passes it to DoneCallback.onDone.
 * Dismissal always calls DoneCallback.onDismiss, so a callback must be set with
 * setOnTextEditorListener before the dialog closes.
 */
package com.qp.videoeditor.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.qp.videoeditor.R;
import com.qp.videoeditor.ui.adapter.FontPickerAdapter;
import com.qp.videoeditor.ui.editor.ColorSeekBar;
import com.qp.videoeditor.ui.model.EditTextModel;
import com.qp.videoeditor.ui.utils.Constants;
import com.qp.videoeditor.ui.utils.EmojiFilter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/*
 * Editor Dialog Fragment, for adding text on view.
 * Also support font-family and font size selector
 */
public class TextEditorDialogFragment extends DialogFragment implements FontPickerAdapter.OnFontSelectListener {

    public static final String TAG = "TextEditorDialogFragment";
    /**
     * Argument keys. show() writes them and onViewCreated reads them, so both sides must use the
     * same constants.
     */
    public static final String EXTRA_INPUT_TEXT = "extra_input_text";
    public static final String EXTRA_COLOR_CODE = "extra_color_code";
    public static final String SELECTED_POSITION = "extra_selected_position";
    public static final String TEXT_SIZE = "text_size";
    public static final String TEXT_ID = "text_id";
    public static final String EDIT_ENABLE = "edit_enable";
    public static final String POSITION_X = "position_x";
    public static final String POSITION_Y = "position_y";
    public static final String ROTATION = "rotation";
    public static final String SIZE_PROGRESS = "size_progress";
    public AppCompatEditText editText;
    public InputMethodManager inputMethodManager;
    public RecyclerView fontRecyclerView;
    public SeekBar sizeSeekBar;
    public DoneCallback doneCallback;
    /**
     * As an ARGB int, -1 is opaque white (0xFFFFFFFF). It is also the value used when no color
     * string was passed.
     */
    public int colorCode = -1;
    public int selectedFontPosition = -1;
    /**
     * Font position used by the font Done button. onFontSelection updates it, and it starts at 1
     * until the user picks a font.
     */
    public int fontIndex = 1;
    /**
     * These fields are static, so every instance shares them. They are reset to false or 0 after a
     * successful Done and, for selectedPosition, on dismiss.
     */
    public static int selectedPosition, textId;
    public static boolean editEnabled;
    public static float positionX, positionY, rotation;


    /**
     * The color is stored as a decimal string and parsed back in onViewCreated. The text size is
     * truncated to an int, so 31.9 becomes 31. The dialog cannot be cancelled, so it closes only
     * through its buttons.
     */
    public static TextEditorDialogFragment show(@NonNull final FragmentActivity context, @NonNull final EditTextModel editTextModel) {
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, editTextModel.getText());
        args.putString(EXTRA_COLOR_CODE, String.valueOf(editTextModel.getTextColor()));
        args.putInt(SELECTED_POSITION, editTextModel.getFontPosition());
        args.putInt(TEXT_SIZE, (int) editTextModel.getTextSize());
        args.putInt(TEXT_ID, editTextModel.getId());
        args.putBoolean(EDIT_ENABLE, editTextModel.isEdit());
        args.putFloat(POSITION_X, editTextModel.getPositionX());
        args.putFloat(POSITION_Y, editTextModel.getPositionY());
        args.putFloat(ROTATION, editTextModel.getRotation());
        args.putInt(SIZE_PROGRESS, editTextModel.getSizeProgress());
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        fragment.show(context.getSupportFragmentManager(), TAG);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_text_dialog, container, false);
    }

    /**
     * Resets the shared font position so the next dialog does not inherit it. doneCallback is
     * called without a null check, so it must be set before dismissal.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        selectedPosition = 0;
        dismiss();
        doneCallback.onDismiss();
    }

    /**
     * Keeps all three position fields in step with the adapter's choice. The position is also used
     * as the index into the default font id list, so it must be within that list.
     */
    @Override
    public void onFontSelection(int position) {
        selectedFontPosition = position;
        fontIndex = position;
        selectedPosition = position;
        fontRecyclerView.scrollToPosition(position);
        Typeface typeface = ResourcesCompat.getFont(requireContext(), Constants.INSTANCE.getDefaultsFontIds().get(fontIndex));
        editText.setTypeface(typeface);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the font directory with FFmpegKit each time the dialog starts, before the
        // window is resized: the export copies the fonts into the editor's external folder.
        List<String> fontPathList = Collections.singletonList(String.valueOf(requireContext().getExternalFilesDir(Constants.VIDEO_EDITOR_FOLDER)));
        FFmpegKitConfig.setFontDirectoryList(requireContext(), fontPathList, Collections.emptyMap());
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to full screen. ColorDrawable(0) is fully transparent,
            // so the layout's own background shows through.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText = view.findViewById(R.id.add_text_edit_text);
        inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        TextView addTextDoneTextView = view.findViewById(R.id.add_text_done_tv);
        TextView fontDoneTextTextView = view.findViewById(R.id.qp_creator_dialog_done);
        TextView fontCancelTextView = view.findViewById(R.id.qp_creator_dialog_cancel);
        sizeSeekBar = view.findViewById(R.id.font_size_seekbar);
        ColorSeekBar colorSeekBar = view.findViewById(R.id.color_seek_bar);
        ImageView restImage = view.findViewById(R.id.video_editor_color_reset);
        fontRecyclerView = view.findViewById(R.id.reyFonts);
        LinearLayout colorLayout = view.findViewById(R.id.video_editor_color_layout);

        //get locale
        Configuration configuration = getResources().getConfiguration();

        // Turns the horizontal seek bar vertical. For Arabic the direction is reversed (-270
        // instead of 270), so the bar grows the same visual way in a right-to-left layout. The
        // check needs API 24, which is where getLocales appeared; below that the bar stays
        // unrotated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            if ("ar".equals(configuration.getLocales().get(0).getLanguage())){
                sizeSeekBar.setRotation(-270.0f);
            }else {
                sizeSeekBar.setRotation(270.0f);
            }
        }

        restImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewInstrumentation.onClick(v);
                colorSeekBar.reset();
            }
        });
        // Default size, used only when no arguments are present. Otherwise the restored seek bar
        // progress replaces it.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 31);//starting font size in SP
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        fontRecyclerView.setLayoutManager(linearLayoutManager);
        fontRecyclerView.setHasFixedSize(true);


        Bundle bundle = getArguments();

        if (getArguments() != null) {
            selectedPosition = bundle.getInt(SELECTED_POSITION);
            textId = bundle.getInt(TEXT_ID);
            editEnabled = bundle.getBoolean(EDIT_ENABLE);
            // A missing color string falls back to -1 (white). A string that is not a number would
            // throw NumberFormatException.
            colorCode = bundle.getString(EXTRA_COLOR_CODE) != null ? Integer.parseInt(bundle.getString(EXTRA_COLOR_CODE)) : -1;
            editText.setText(bundle.getString(EXTRA_INPUT_TEXT));
            editText.setTextColor(colorCode);
            sizeSeekBar.setProgress(bundle.getInt(SIZE_PROGRESS));
            // the text size follows the restored progress of the size seekbar
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSeekBar.getProgress());
            positionX = bundle.getFloat(POSITION_X);
            positionY = bundle.getFloat(POSITION_Y);
            rotation = bundle.getFloat(ROTATION);
        }
        // selectedFontPosition is still -1 here unless onFontSelection has already run on this
        // instance.
        FontPickerAdapter fontPickerAdapter = new FontPickerAdapter(requireContext(), selectedPosition,
                requireContext().getResources().getStringArray(R.array.video_fonts), selectedFontPosition, this);

        fontRecyclerView.scrollToPosition(selectedPosition);
        fontRecyclerView.setAdapter(fontPickerAdapter);
        // Applies the restored font at once, so the preview matches before the user touches the
        // picker.
        Typeface typeface = ResourcesCompat.getFont(requireContext(), Constants.INSTANCE.getDefaultsFontIds().get(selectedPosition));
        editText.setTypeface(typeface);
        // Forces the soft keyboard open. The window's soft input state is also set to visible, so
        // the keyboard stays up while the dialog has focus.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        if (getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        editText.requestFocus();
        colorSeekBar.setOnColorChangeListener(color -> {
            colorCode = color;
            editText.setTextColor(color);
        });

        // Progress maps one-to-one to sp. For example, progress 40 gives 40 sp text, the same rule
        // used when restoring from the arguments.
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The dialog closes whether or not the text is empty. onDone fires only for non-empty text
        // with a callback set. The text size passed is getTextSize(), which is in pixels, while
        // the size progress carries the sp value.
        addTextDoneTextView.setOnClickListener(v -> {
            ViewInstrumentation.onClick(v);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            dismiss();
            String inputText = String.valueOf(editText.getText());
            if (!TextUtils.isEmpty(inputText) && doneCallback != null) {
                doneCallback.onDone(new EditTextModel(editEnabled, inputText, colorCode, (int) editText.getTextSize(), textId, fontPickerAdapter.getSelectedPosition(), positionX, positionY, sizeSeekBar.getProgress(), rotation));
                editEnabled = false;
                selectedPosition = 0;
            }
        });

        // Same as the text Done button, but first re-applies the font at fontIndex. The model
        // still takes its font position from the adapter.
        fontDoneTextTextView.setOnClickListener(v -> {
            ViewInstrumentation.onClick(v);
            Typeface typeface1 = ResourcesCompat.getFont(requireContext(), Constants.INSTANCE.getDefaultsFontIds().get(fontIndex));
            editText.setTypeface(typeface1);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            dismiss();
            String inputText = String.valueOf(editText.getText());
            if (!TextUtils.isEmpty(inputText) && doneCallback != null) {
                doneCallback.onDone(new EditTextModel(editEnabled, inputText, colorCode, (int) editText.getTextSize(), textId, fontPickerAdapter.getSelectedPosition(), positionX, positionY, sizeSeekBar.getProgress(), rotation));
                editEnabled = false;
                selectedPosition = 0;
            }
        });

        // Closes without building a model. Only onDismiss reaches the callback.
        fontCancelTextView.setOnClickListener(v -> {
            ViewInstrumentation.onClick(v);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            dismiss();
        });

        //Make a Filter to restrict the Emojis & length limit
        editText.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(50)});
    }

    public void setOnTextEditorListener(DoneCallback doneCallback) {
        this.doneCallback = doneCallback;
    }

    /**
     * Convenience entry for new text. Edit mode is off, the color is the white resource, and the
     * float font size is rounded (for example, 31.6 becomes 32).
     */
    public static TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity,
                                                int selectedFontPosition, @NonNull String inputText,
                                                float fontSize, int id, float positionX,
                                                float positionY, int sizeProgress,
                                                float rotation) {
        return show(appCompatActivity, new EditTextModel(
                false, inputText,
                ContextCompat.getColor(appCompatActivity, R.color.white),
                Math.round(fontSize), id, selectedFontPosition, positionX,positionY,
                sizeProgress, rotation));
    }

    /**
     * onDone receives the finished model only when the text is non-empty. onDismiss fires on every
     * dismissal.
     */
    public interface DoneCallback {
        void onDone(EditTextModel editTextModel);

        void onDismiss();
    }
}
