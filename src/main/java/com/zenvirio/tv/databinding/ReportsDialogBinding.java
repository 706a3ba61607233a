/*
 * Gives typed access to the report dialog layout: two Buttons, four CheckBoxes, two Guidelines and
 * seven TextViews under a ConstraintLayout root. inflate builds the tree from reports_dialog and
 * passes it to bind. bind resolves fifteen ids one after another and hands them to the private
 * constructor in the same order. A caller that already has an inflated tree can call bind on it
 * directly; the result is only ever a fully populated holder or a thrown exception.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class ReportsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox chSound;

  @NonNull
  public final CheckBox chSubtitle;

  @NonNull
  public final CheckBox chVideo;

  @NonNull
  public final CheckBox chlabel;

  @NonNull
  public final Guideline guideline59;

  @NonNull
  public final Guideline guideline67;

  @NonNull
  public final TextView lblBlurry;

  @NonNull
  public final TextView lblCheck;

  @NonNull
  public final TextView lblResponse;

  @NonNull
  public final TextView lblSoundHard;

  @NonNull
  public final TextView lblSubtitleMissing;

  @NonNull
  public final TextView lblWhatHappening;

  @NonNull
  public final TextView lblWrongTitle;

  /**
   * The parameter order must match the argument list in bind exactly. Several parameters share a
   * type, so swapping two CheckBoxes or TextViews would compile and mislabel fields.
   */
  private ReportsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnSend, @NonNull CheckBox chSound, @NonNull CheckBox chSubtitle,
      @NonNull CheckBox chVideo, @NonNull CheckBox chlabel, @NonNull Guideline guideline59,
      @NonNull Guideline guideline67, @NonNull TextView lblBlurry, @NonNull TextView lblCheck,
      @NonNull TextView lblResponse, @NonNull TextView lblSoundHard,
      @NonNull TextView lblSubtitleMissing, @NonNull TextView lblWhatHappening,
      @NonNull TextView lblWrongTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.chSound = chSound;
    this.chSubtitle = chSubtitle;
    this.chVideo = chVideo;
    this.chlabel = chlabel;
    this.guideline59 = guideline59;
    this.guideline67 = guideline67;
    this.lblBlurry = lblBlurry;
    this.lblCheck = lblCheck;
    this.lblResponse = lblResponse;
    this.lblSoundHard = lblSoundHard;
    this.lblSubtitleMissing = lblSubtitleMissing;
    this.lblWhatHappening = lblWhatHappening;
    this.lblWrongTitle = lblWrongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to the parent.
    // The explicit addView that follows is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.reports_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsDialogBinding bind(@NonNull View rootView) {
    // id is written before every lookup so that, after a break, it identifies which view was
    // absent.
    int id;
    // Views are resolved in field declaration order, and the block is left at the first null. A
    // layout missing chVideo and lblCheck reports chVideo, and lblCheck is never looked up.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chSound;
      CheckBox chSound = rootView.findViewById(id);
      if (chSound == null) {
        break missingId;
      }

      id = R.id.chSubtitle;
      CheckBox chSubtitle = rootView.findViewById(id);
      if (chSubtitle == null) {
        break missingId;
      }

      id = R.id.chVideo;
      CheckBox chVideo = rootView.findViewById(id);
      if (chVideo == null) {
        break missingId;
      }

      id = R.id.chlabel;
      CheckBox chlabel = rootView.findViewById(id);
      if (chlabel == null) {
        break missingId;
      }

      id = R.id.guideline59;
      Guideline guideline59 = rootView.findViewById(id);
      if (guideline59 == null) {
        break missingId;
      }

      id = R.id.guideline67;
      Guideline guideline67 = rootView.findViewById(id);
      if (guideline67 == null) {
        break missingId;
      }

      id = R.id.lblBlurry;
      TextView lblBlurry = rootView.findViewById(id);
      if (lblBlurry == null) {
        break missingId;
      }

      id = R.id.lblCheck;
      TextView lblCheck = rootView.findViewById(id);
      if (lblCheck == null) {
        break missingId;
      }

      id = R.id.lblResponse;
      TextView lblResponse = rootView.findViewById(id);
      if (lblResponse == null) {
        break missingId;
      }

      id = R.id.lblSoundHard;
      TextView lblSoundHard = rootView.findViewById(id);
      if (lblSoundHard == null) {
        break missingId;
      }

      id = R.id.lblSubtitleMissing;
      TextView lblSubtitleMissing = rootView.findViewById(id);
      if (lblSubtitleMissing == null) {
        break missingId;
      }

      id = R.id.lblWhatHappening;
      TextView lblWhatHappening = rootView.findViewById(id);
      if (lblWhatHappening == null) {
        break missingId;
      }

      id = R.id.lblWrongTitle;
      TextView lblWrongTitle = rootView.findViewById(id);
      if (lblWrongTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast to ConstraintLayout throws
      // ClassCastException if the layout's root is of another type.
      return new ReportsDialogBinding((ConstraintLayout) rootView, btnClose, btnSend, chSound,
          chSubtitle, chVideo, chlabel, guideline59, guideline67, lblBlurry, lblCheck, lblResponse,
          lblSoundHard, lblSubtitleMissing, lblWhatHappening, lblWrongTitle);
    }
    // getResourceName maps the numeric id back to its package:id/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, in line with the NonNull contract the fields
    // would otherwise break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
