/*
 * Holds the debug screen's root ConstraintLayout and its sixteen buttons, found by id after
 * activity_debug is inflated. inflate looks up each view and passes it to the public constructor,
 * and callers then read the final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draritia.genie.R;

/** The debug screen's buttons. */
public final class ActivityDebugBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; inflate casts the inflated root to it, so
   * activity_debug must keep a ConstraintLayout on top or inflate throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btAdvanced;

  @NonNull
  public final AppCompatButton btAsrMode;

  @NonNull
  public final AppCompatButton btChat;

  @NonNull
  public final AppCompatButton btContentType;

  @NonNull
  public final AppCompatButton btCopyWritingExtractor;

  @NonNull
  public final AppCompatButton btDesiredContent;

  @NonNull
  public final AppCompatButton btEssay;

  @NonNull
  public final AppCompatButton btIntensity;

  @NonNull
  public final AppCompatButton btLanguage;

  @NonNull
  public final AppCompatButton btModelSelect;

  @NonNull
  public final AppCompatButton btNovelStyle;

  @NonNull
  public final AppCompatButton btNovelType;

  @NonNull
  public final AppCompatButton btReportType;

  @NonNull
  public final AppCompatButton btStudent;

  @NonNull
  public final AppCompatButton btTextSpanTest;

  @NonNull
  public final AppCompatButton btTone;

  /**
   * All sixteen buttons share one type, so swapping two arguments still compiles but wires each
   * field to the other button; the order here must match the order in inflate.
   */
  public ActivityDebugBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btAdvanced, @NonNull AppCompatButton btAsrMode, @NonNull AppCompatButton btChat, @NonNull AppCompatButton btContentType, @NonNull AppCompatButton btCopyWritingExtractor, @NonNull AppCompatButton btDesiredContent, @NonNull AppCompatButton btEssay, @NonNull AppCompatButton btIntensity, @NonNull AppCompatButton btLanguage, @NonNull AppCompatButton btModelSelect, @NonNull AppCompatButton btNovelStyle, @NonNull AppCompatButton btNovelType, @NonNull AppCompatButton btReportType, @NonNull AppCompatButton btStudent, @NonNull AppCompatButton btTextSpanTest, @NonNull AppCompatButton btTone) {
    this.rootView = rootView;
    this.btAdvanced = btAdvanced;
    this.btAsrMode = btAsrMode;
    this.btChat = btChat;
    this.btContentType = btContentType;
    this.btCopyWritingExtractor = btCopyWritingExtractor;
    this.btDesiredContent = btDesiredContent;
    this.btEssay = btEssay;
    this.btIntensity = btIntensity;
    this.btLanguage = btLanguage;
    this.btModelSelect = btModelSelect;
    this.btNovelStyle = btNovelStyle;
    this.btNovelType = btNovelType;
    this.btReportType = btReportType;
    this.btStudent = btStudent;
    this.btTextSpanTest = btTextSpanTest;
    this.btTone = btTone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes from the XML are not applied;
    // the view is sized by whatever it is later set into or added to.
    View root = inflater.inflate(R.layout.activity_debug, null, false);
    // findViewById returns null for an id missing from the layout, and nothing here checks it, so
    // a renamed id surfaces later as a null field despite the NonNull marking.
    return new ActivityDebugBinding((ConstraintLayout) root,
        root.findViewById(R.id.btAdvanced),
        root.findViewById(R.id.btAsrMode),
        root.findViewById(R.id.btChat),
        root.findViewById(R.id.btContentType),
        root.findViewById(R.id.btCopyWritingExtractor),
        root.findViewById(R.id.btDesiredContent),
        root.findViewById(R.id.btEssay),
        root.findViewById(R.id.btIntensity),
        root.findViewById(R.id.btLanguage),
        root.findViewById(R.id.btModelSelect),
        root.findViewById(R.id.btNovelStyle),
        root.findViewById(R.id.btNovelType),
        root.findViewById(R.id.btReportType),
        root.findViewById(R.id.btStudent),
        root.findViewById(R.id.btTextSpanTest),
        root.findViewById(R.id.btTone));
  }
}
