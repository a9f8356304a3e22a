/*
 * Inflates fragment_ai_text_process and keeps the page's top bar, model selector, editor with its
 * counter, and the clean, paste and generate controls. The private constructor looks each view up
 * itself, so inflate is the one entry.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;
import com.draritia.genie.presentation.widget.AiFunctionTopBar;
import com.product.base.ui.FontTextView;

/**
 * The text-processing page (fragment_ai_text_process): proofread, summary and remove-AI-flavour.
 */
public final class AiTextProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AiFunctionTopBar topBar;

  @NonNull
  public final LinearLayout modelSelectLayout;

  @NonNull
  public final FontTextView modelValueText;

  @NonNull
  public final FontTextView editTitle;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatTextView counterView;

  @NonNull
  public final TextView cleanButton;

  @NonNull
  public final TextView pasteButton;

  @NonNull
  public final FontTextView generateButton;

  private AiTextProcessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.topBar = rootView.findViewById(R.id.top_bar);
    // Field names differ from several ids: modelSelectLayout reads btModelSelect, modelValueText
    // tvModelValue, cleanButton editCleanBtn, pasteButton editPasteBtn and generateButton
    // btn_generate; search by id when tracing into the XML.
    this.modelSelectLayout = rootView.findViewById(R.id.btModelSelect);
    this.modelValueText = rootView.findViewById(R.id.tvModelValue);
    this.editTitle = rootView.findViewById(R.id.editTitle);
    this.editText = rootView.findViewById(R.id.editText);
    this.counterView = rootView.findViewById(R.id.counterView);
    this.cleanButton = rootView.findViewById(R.id.editCleanBtn);
    this.pasteButton = rootView.findViewById(R.id.editPasteBtn);
    this.generateButton = rootView.findViewById(R.id.btn_generate);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiTextProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is cast to LinearLayout, so the layout's top element must stay a
    // LinearLayout; with no parent its layout_ attributes are not applied.
    return new AiTextProcessBinding((LinearLayout) inflater.inflate(R.layout.fragment_ai_text_process, null, false));
  }
}
